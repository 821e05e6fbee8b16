/*
 * Registers the main activity with BleStateHolder as its AgreementListener and keeps the activity
 * reference passed at construction.
 */
package app.ui;

import app.copyright.BleStateHolder;

import com.daldania.at800.MainActivity;

public class MainUpdateListener implements BleStateHolder.AgreementListener {
    public final MainActivity activity;

    public MainUpdateListener(MainActivity activity) {
        this.activity = activity;
    }
}
