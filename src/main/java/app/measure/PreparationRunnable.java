/*
 * Starts the loading animation on the preparation screen's loading view whenever it is run.
 */
package app.measure;

import com.daldania.at800.measure.PreparationActivity;

public class PreparationRunnable implements Runnable {

    public final PreparationActivity activity;

    public PreparationRunnable(PreparationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PreparationActivity.getBinding(activity).loadingView.startLoading();
    }
}
