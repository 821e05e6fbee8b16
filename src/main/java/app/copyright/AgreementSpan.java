/*
 * Makes a span of the dialog text clickable and opens AgreementActivity from an activity that the
 * dialog supplies.
 */
package app.copyright;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.MainStatusListener;

import com.daldania.at800.setting.AgreementActivity;

/**
 * 用户协议点击监听器
 */
public class AgreementSpan extends ClickableSpan {

    public final BleStateHolder dialog;

    public AgreementSpan(BleStateHolder dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(View widget) {
        // The check and the cast both use the dialog's privacySpan field, which must hold a
        // MainStatusListener; while that field is null, the click does nothing.
        if(BleStateHolder.getPrivacySpan(dialog)!=null){
            Activity activity=((MainStatusListener)BleStateHolder.getPrivacySpan(dialog)).activity;
            Intent intent=new Intent(widget.getContext(), AgreementActivity.class);
            activity.startActivity(intent);
        }
    }
}
