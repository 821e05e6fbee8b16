/*
 * Click handler for the agreement screen: every click finishes the activity passed to the
 * constructor, whatever view was clicked.
 */
package app.setting.ui;

import android.view.View;

import com.daldania.at800.setting.AgreementActivity;

public class AgreementBackClickListener implements View.OnClickListener {

    public final AgreementActivity activity;

    public AgreementBackClickListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
