/*
 * Shows a non-cancelable, square dialog whose text holds two clickable links, with cancel and
 * confirm buttons below. onCreate builds the views and wires each button and link to a listener
 * class that keeps this dialog. Those classes read the public listener fields through the static
 * getters and cast them to concrete types to reach an activity. The fields must be set before the
 * user taps anything; a null field makes the matching action skip its activity step.
 */
package app.copyright;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daldania.at800.R;

/**
 * 版权协议弹窗
 */
public class BleStateHolder extends Dialog {

    public TextView contentText;

    public TextView cancelButton;

    public TextView confirmButton;

    public ConfirmListener confirmClickListener;

    public CancelListener cancelClickListener;

    /**
     * AgreementSpan reads this field when its link is clicked.
     */
    public PrivacyListener privacySpan;

    /**
     * PrivacySpan reads this field when its link is clicked.
     */
    public AgreementListener agreementSpan;

    public BleStateHolder(Context context) {
        super(context);
    }


    public static CancelListener getCancelClickListener(BleStateHolder dialog) {
        return dialog.cancelClickListener;
    }

    public static ConfirmListener getConfirmClickListener(BleStateHolder dialog) {
        return dialog.confirmClickListener;
    }

    public static PrivacyListener getPrivacySpan(BleStateHolder dialog) {
        return dialog.privacySpan;
    }

    public static AgreementListener getAgreementSpan(BleStateHolder dialog) {
        return dialog.agreementSpan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.copy_right_dialog_layout);

        // With cancelable set to false, the Back key cannot close the dialog, so the two buttons
        // are left to close it.
        this.setCancelable(false);

        contentText=findViewById(R.id.tv_dialog_content);
        cancelButton=findViewById(R.id.tv_dialog_cancel);
        confirmButton=findViewById(R.id.tv_dialog_confirm);

        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        SpannableStringBuilder builder=new SpannableStringBuilder();

        String content=getContext().getString(R.string.copy_right_dialog_content);

        // The first opening and closing markers bound the first link, and the last pair bounds the
        // second; if the text holds only one pair, both links cover the same range.
        int first_Start=content.indexOf("\u300a");
        int first_End=content.indexOf("\u300b");
        int second_Start=content.lastIndexOf("\u300a");
        int second_End=content.lastIndexOf("\u300b");


        builder.append(content);

        //设置可点击内容

        AgreementSpan agreementLink=new AgreementSpan(this);

        PrivacySpan privacyLink= new PrivacySpan(this);

        // The end index is the closing marker's position, so each span runs from the opening
        // marker up to but not including the closing one; a missing marker gives -1, and setSpan
        // rejects that range.
        builder.setSpan(agreementLink,first_Start,first_End, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        builder.setSpan(privacyLink,second_Start,second_End,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        //重写颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")),first_Start,first_End,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")),second_Start,second_End,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick methods; without
        // it the links do not respond.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(builder);


        Window dialogWindow=this.getWindow();

        WindowManager.LayoutParams params=dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.CENTER);

        // For example, a screen 1080 pixels wide gives 864, and the next lines make the window 864
        // by 864.
        int width=(int)(getContext().getResources().getDisplayMetrics().widthPixels*0.8);

        params.width=width;
        params.height=params.width;

        dialogWindow.setAttributes(params);

    }


    /**
     * These four interfaces declare no methods; the listener classes cast whatever object is
     * stored to a concrete type to reach its activity.
     */
    public interface  ConfirmListener{

    }

    public interface  CancelListener{

    }

    public interface PrivacyListener{

    }

    public interface AgreementListener{

    }
}
