/*
 * Registers the main activity with BleStateHolder as its ConfirmListener and keeps the activity
 * reference passed at construction.
 */
package app.ui;

import app.copyright.BleStateHolder;

import com.daldania.at800.MainActivity;

public class MainEventListener implements BleStateHolder.ConfirmListener {
    public final MainActivity activity;

    public MainEventListener(MainActivity activity) {
        this.activity = activity;
    }
}
