/*
 * Dismisses the dialog on click and nothing more; the activity passed to the constructor is not
 * kept.
 */
package app.home;

import android.content.DialogInterface;

import com.daldania.at800.home.HomeActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(HomeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
