// Stand-in for RxPermissions: asks Android for runtime permissions and emits the answer as a
// Permission on the main thread. The answer comes back to a headless android.app.Fragment added
// to the activity under the tag "RxPermissions".
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    // Tag of the headless fragment that gets the answers.
    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    // One answer for all the permissions: granted when each one is; else whether the activity
    // should show its reasons for one refused. Subscribe on the main thread.
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // Given no permissions this emits granted, where RxPermissions throws; it also skips
        // RxPermissions' pre-API-23 shortcut.
        return Observable.<Permission>create(emitter -> {
            List<String> missing = new ArrayList<String>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(new Permission(true, false));
                emitter.onComplete();
                return;
            }
            FragmentManager manager = activity.getFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            // Only one emitter is kept: a second request before the answer replaces it, so the
            // first never emits, unlike RxPermissions' per-permission subjects.
            fragment.pending = emitter;
            fragment.requestPermissions(missing.toArray(new String[0]), 42);
        });
    }

    // Headless fragment that gets the answer of the request it makes.
    public static final class RequestFragment extends Fragment {

        ObservableEmitter<Permission> pending;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Permission> emitter = pending;
            if (requestCode != 42 || emitter == null) {
                return;
            }
            pending = null;
            boolean granted = permissions.length > 0;
            boolean rationale = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= getActivity().shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            emitter.onNext(new Permission(granted, rationale));
            emitter.onComplete();
        }
    }
}
