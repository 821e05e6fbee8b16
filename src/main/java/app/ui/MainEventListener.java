package app.ui;

import app.ble.BleStateHolder;

import com.daldania.at800.MainActivity;

/**
 * Links BleStateHolder event callbacks to the given MainActivity.
 */
public class MainEventListener implements BleStateHolder.OnEventListener {
    public final MainActivity activity;

    public MainEventListener(MainActivity activity) {
        this.activity = activity;
    }
}
