/*
 * Dialog click handler that asks the main activity to request location permission again, whichever
 * button was pressed, leaving the dialog as it is.
 */
package app.ui;

import android.content.DialogInterface;

import com.daldania.at800.MainActivity;

public class ReconnectClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.requestLocationPermission(this.activity);
    }

    public ReconnectClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
