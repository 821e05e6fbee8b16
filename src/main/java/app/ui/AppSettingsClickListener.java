/*
 * Dialog button handler that opens the system app-details settings screen for this app.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.daldania.at800.MainActivity;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI is built from the activity's own package name, and it decides which
        // app's page opens.
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        // Request code 17 lets the activity recognise this result when it comes back.
        this.activity.startActivityForResult(intent, 17);
    }

    public AppSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
