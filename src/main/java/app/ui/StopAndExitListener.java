package app.ui;

import android.content.DialogInterface;

import com.daldania.at800.MainActivity;

public class StopAndExitListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Disconnects through the BLE service, when it is bound, before finishing, so the link is
        // dropped first.
        if (MainActivity.getBleService(this.activity) != null)
            MainActivity.getBleService(this.activity).disconnect();
        this.activity.finish();
    }

    public StopAndExitListener(MainActivity activity) {
        this.activity = activity;
    }
}
