package app.ui;

import app.ble.BleStateHolder;

import com.daldania.at800.MainActivity;

/**
 * Links BleStateHolder status callbacks to the given MainActivity.
 */
public class MainStatusListener implements BleStateHolder.OnStatusListener {
    public final MainActivity activity;

    public MainStatusListener(MainActivity activity) {
        this.activity = activity;
    }
}
