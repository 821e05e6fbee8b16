/*
 * Registers the main activity with BleStateHolder as its PrivacyListener and keeps the activity
 * reference passed at construction.
 */
package app.ui;

import app.copyright.BleStateHolder;

import com.daldania.at800.MainActivity;

public class MainStatusListener implements BleStateHolder.PrivacyListener {
    public final MainActivity activity;

    public MainStatusListener(MainActivity activity) {
        this.activity = activity;
    }
}
