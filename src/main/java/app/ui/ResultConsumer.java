package app.ui;

import app.result.ResultData;

import com.daldania.at800.MainActivity;

import lib.rx.ValueConsumer;

public class ResultConsumer implements ValueConsumer {
    public final MainActivity activity;

    @Override
    public void accept(Object resultData) {
        // The value must be a ResultData, or the cast throws ClassCastException.
        MainActivity.handleBleStateFor(this.activity, (ResultData) resultData);
    }

    public ResultConsumer(MainActivity activity) {
        this.activity = activity;
    }
}
