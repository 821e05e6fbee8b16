/*
 * Registers the main activity with BleStateHolder as its CancelListener and keeps the activity
 * reference passed at construction.
 */
package app.ui;

import app.copyright.BleStateHolder;

import com.daldania.at800.MainActivity;

public class MainStateListener implements BleStateHolder.CancelListener {
    public final MainActivity activity;

    public MainStateListener(MainActivity activity) {
        this.activity = activity;
    }
}
