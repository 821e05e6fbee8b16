/*
 * Handles the confirm button: it closes the dialog and records consent in shared preferences. When
 * a confirm callback is set, it then binds the Bluetooth service and starts the loading view on
 * that callback's activity.
 */
package app.copyright;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.ui.MainEventListener;

import com.daldania.at800.MainActivity;

/**
 * 同意点击动作
 */
public class ConfirmClickListener implements View.OnClickListener{

    public final BleStateHolder dialog;

    public ConfirmClickListener(BleStateHolder dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SharedPreferences sp=dialog.getContext().getSharedPreferences("at800_sp_date",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        // Stores true under "isFirst" in the "at800_sp_date" file, and apply writes it
        // asynchronously.
        editor.putBoolean("isFirst",true);
        editor.apply();

        if(BleStateHolder.getConfirmClickListener(dialog)!=null){
            // The callback must be a MainEventListener or this cast throws.
            MainEventListener callback=(MainEventListener)BleStateHolder.getConfirmClickListener(dialog);
            // The service is bound before the loading view starts, and both use the callback's
            // activity.
            MainActivity.bindBleService(callback.activity);
            MainActivity.startLoadView(callback.activity);
        }

    }
}
