/*
 * Holds the preparation activity for the loading view's animation-end callback; the reference is
 * fixed at construction.
 */
package app.measure;

import com.daldania.at800.measure.PreparationActivity;
import com.daldania.at800.widget.PreparationLoading;

public class PreparationLoadingListener implements PreparationLoading.AnimatorEndListener {

    public final PreparationActivity activity;

    public PreparationLoadingListener(PreparationActivity activity) {
        this.activity = activity;
    }
}
