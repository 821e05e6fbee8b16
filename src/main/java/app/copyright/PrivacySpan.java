/*
 * Makes a span of the dialog text clickable and opens PrivacyActivity from an activity that the
 * dialog supplies.
 */
package app.copyright;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.MainUpdateListener;

import com.daldania.at800.setting.PrivacyActivity;

/**
 * 隐私政策点击监听器
 */
public class PrivacySpan extends ClickableSpan {

    public final BleStateHolder dialog;

    public PrivacySpan(BleStateHolder dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(View widget) {
        // The check and the cast both use the dialog's agreementSpan field, which must hold a
        // MainUpdateListener; while that field is null, the click does nothing.
        if(BleStateHolder.getAgreementSpan(dialog)!=null){
            Activity activity=((MainUpdateListener)BleStateHolder.getAgreementSpan(dialog)).activity;
            Intent intent=new Intent(widget.getContext(), PrivacyActivity.class);
            activity.startActivity(intent);
        }
    }
}
