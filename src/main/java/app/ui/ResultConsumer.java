package app.ui;


import com.daldania.at800.MainActivity;

import b.d.a.a_2;
import io.reactivex.functions.Consumer;

public class ResultConsumer implements Consumer {
    public final MainActivity activity;

    @Override
    public void accept(Object resultData) {
        // The value must be an a_2, or the cast throws ClassCastException.
        MainActivity.handleBleState(this.activity, (a_2) resultData);
    }

    public ResultConsumer(MainActivity activity) {
        this.activity = activity;
    }
}
