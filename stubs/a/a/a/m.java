// Stand-in for AppCompat's AppCompatActivity (obfuscated name a.a.a.m), built on android.app.Activity.
package a.a.a;

import androidx.lifecycle.ViewModelStore;

import android.app.Activity;

public class m extends Activity {
    private ViewModelStore store;

    /**
     * The screen's ViewModel store. It survives a configuration change through the
     * non-configuration instance and is made on first use otherwise.
     */
    public ViewModelStore b() {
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
