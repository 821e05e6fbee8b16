/*
 * Main settings screen. It shows the installed app version and opens the unit, alarm point, work
 * mode, agreement and privacy screens. onCreate fills the version text and sends the clicks of
 * five views to this activity. onClick chooses the target activity by the clicked view's id.
 */
package com.daldania.at800.setting;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.binding.SettingsBaseBinding;
import app.setting.ui.SettingBackClickListener;

import com.daldania.at800.App;
import com.daldania.at800.R;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    public SettingsBaseBinding binding;
    public TextView mVersionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setTitle(getString(R.string.setting));
        binding.toolbar.toolbar.setNavigationOnClickListener(new SettingBackClickListener(this));
        mVersionView = binding.versionText;
        // The version name comes from the package info of App.instance. If the package lookup
        // throws, the stack trace is printed and the version view shows an empty string.
        PackageManager packageManager = App.instance.getPackageManager();
        String version = "";
        try {
            version = packageManager.getPackageInfo(App.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mVersionView.setText(version);
        // All five views share this activity as their listener, so onClick must tell them apart by
        // id.
        binding.unitSettingLayout.setOnClickListener(this);
        binding.alarmPointLayout.setOnClickListener(this);
        binding.workModeLayout.setOnClickListener(this);
        binding.agreementText.setOnClickListener(this);
        binding.privacyText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each matching case starts its screen with an explicit intent. A view whose id matches no
        // case is ignored.
        switch (v.getId()) {
            case R.id.unit_setting_layout:
                intent = new Intent(SettingActivity.this, UnitSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.alarm_point_setting_layout:
                intent = new Intent(SettingActivity.this, AlarmPointSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.work_mode_setting_layout:
                intent = new Intent(SettingActivity.this, WorkModeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_agreement:
                intent = new Intent(SettingActivity.this, AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                intent = new Intent(SettingActivity.this, PrivacyActivity.class);
                startActivity(intent);
                break;
        }
    }
}
