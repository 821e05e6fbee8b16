/*
 * Dialog click handler that finishes the activity on any button press without dismissing the
 * dialog itself.
 */
package app.ui;

import android.content.DialogInterface;

import com.daldania.at800.MainActivity;

public class ExitActivityListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

    public ExitActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
