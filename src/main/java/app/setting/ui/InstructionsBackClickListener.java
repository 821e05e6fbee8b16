/*
 * Click handler for the instructions screen; each click finishes the stored activity, and the
 * clicked view is not looked at.
 */
package app.setting.ui;

import android.view.View;

import com.daldania.at800.setting.InstructionsActivity;

public class InstructionsBackClickListener implements View.OnClickListener {

    public final InstructionsActivity activity;

    public InstructionsBackClickListener(InstructionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
