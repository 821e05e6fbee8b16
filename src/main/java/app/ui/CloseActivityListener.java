/*
 * Dialog click handler that finishes the owning activity whichever button was pressed; it does not
 * dismiss the dialog itself.
 */
package app.ui;

import android.content.DialogInterface;

import com.daldania.at800.MainActivity;

public class CloseActivityListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

    public CloseActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
