/*
 * Click handler for the instructions details screen: each click calls finish on the activity
 * passed to the constructor, regardless of which view fired.
 */
package app.setting.ui;

import android.view.View;

import com.daldania.at800.setting.InstructionsDetailsActivity;

public class InstructionsDetailsBackClickListener implements View.OnClickListener {

    public final InstructionsDetailsActivity activity;

    public InstructionsDetailsBackClickListener(InstructionsDetailsActivity instructionsDetailsActivity) {
        this.activity = instructionsDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
