/*
 * Click handler for the privacy screen: every click finishes the activity passed to the
 * constructor, whatever view was clicked.
 */
package app.setting.ui;

import android.view.View;

import com.daldania.at800.setting.PrivacyActivity;

public class PrivacyBackClickListener implements View.OnClickListener {

    public final PrivacyActivity activity;

    public PrivacyBackClickListener(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
