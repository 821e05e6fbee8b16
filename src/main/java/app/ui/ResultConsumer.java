package app.ui;


import com.daldania.at800.MainActivity;

import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.functions.Consumer;

public class ResultConsumer implements Consumer {
    public final MainActivity activity;

    @Override
    public void accept(Object resultData) {
        // The value must be a Permission, or the cast throws ClassCastException.
        MainActivity.handleBleState(this.activity, (Permission) resultData);
    }

    public ResultConsumer(MainActivity activity) {
        this.activity = activity;
    }
}
