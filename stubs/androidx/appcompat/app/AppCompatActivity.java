// Stand-in for AppCompat's AppCompatActivity, built on android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.lifecycle.ViewModelStore;

public class AppCompatActivity extends Activity {
    private ViewModelStore store;

    /**
     * The screen's ViewModel store. It survives a configuration change through the
     * non-configuration instance and is made on first use otherwise.
     */
    public ViewModelStore getViewModelStore() {
        // Unlike AndroidX's ComponentActivity, this never throws when called before the activity
        // is attached to its Application.
        if (this.store == null) {
            this.store = (ViewModelStore) getLastNonConfigurationInstance();
        }
        if (this.store == null) {
            this.store = new ViewModelStore();
        }
        return this.store;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return this.store;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept for the recreated screen on a configuration change, cleared when the screen ends.
        if (this.store != null && !isChangingConfigurations()) {
            this.store.clear();
        }
    }
}
