/*
 * Dialog click handler that opens the system location-source settings screen and then finishes the
 * activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.daldania.at800.MainActivity;

public class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // Request code 19 tags this launch. finish runs straight after it and does not wait for a
        // result.
        this.activity.startActivityForResult(intent, 19);
        this.activity.finish();
    }

    public LocationSettingsListener(MainActivity activity) {
        this.activity = activity;
    }
}
