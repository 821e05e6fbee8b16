package app.copyright;

import android.app.Activity;
import android.view.View;

import app.ui.MainStateListener;

/**
 * 关闭点击动作
 */
public class CancelClickListener implements View.OnClickListener {

    /**
     * Dialog whose cancel callback, if set, supplies the activity to close.
     */
    public final BleStateHolder dialog;

    public CancelClickListener(BleStateHolder dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss first; a set cancel callback must be a MainStateListener or this cast
        // throws.
        dialog.dismiss();
        if(BleStateHolder.getCancelClickListener(dialog)!=null){
            Activity activity=((MainStateListener)BleStateHolder.getCancelClickListener(dialog)).activity;
            activity.finish();
        }
    }
}
