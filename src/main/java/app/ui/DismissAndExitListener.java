/*
 * Dialog click handler that dismisses the clicked dialog first and then finishes the activity,
 * whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.daldania.at800.MainActivity;

public class DismissAndExitListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }

    public DismissAndExitListener(MainActivity activity) {
        this.activity = activity;
    }
}
