/*
 * Dialog click handler that only dismisses the clicked dialog, whichever button was pressed, and
 * leaves the activity running.
 */
package app.ui;

import android.content.DialogInterface;

import com.daldania.at800.MainActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissDialogListener(MainActivity activity) {
    }
}
