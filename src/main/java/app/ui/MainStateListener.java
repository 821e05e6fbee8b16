package app.ui;

import app.ble.BleStateHolder;

import com.daldania.at800.MainActivity;

/**
 * Links BleStateHolder state callbacks to the given MainActivity.
 */
public class MainStateListener implements BleStateHolder.OnStateListener {
    public final MainActivity activity;

    public MainStateListener(MainActivity activity) {
        this.activity = activity;
    }
}
