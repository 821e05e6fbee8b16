package app.ui;

import android.content.DialogInterface;

import com.daldania.at800.MainActivity;

public class StopAndExitListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Disconnects through the BLE service before finishing, so the link is dropped first.
        MainActivity.getBleService(this.activity).disconnect();
        this.activity.finish();
    }

    public StopAndExitListener(MainActivity activity) {
        this.activity = activity;
    }
}
