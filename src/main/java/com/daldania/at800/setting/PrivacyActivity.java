/*
 * Shows the privacy policy screen. It inflates the layout, sets the title text from a string
 * resource and routes the toolbar's navigation button to a PrivacyBackClickListener bound to this
 * activity.
 */
package com.daldania.at800.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.setting.ui.PrivacyBackClickListener;

import com.daldania.at800.R;

public class PrivacyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        TextView titleText = findViewById(R.id.title_tv);
        titleText.setText(getString(R.string.privacy_policy));
        Toolbar title = findViewById(R.id.toolbar);
        title.setNavigationOnClickListener(new PrivacyBackClickListener(this));
    }

}
