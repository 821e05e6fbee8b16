// Stand-in for RxAndroid's AndroidSchedulers: MAIN_THREAD is the main-thread scheduler, an
// io.reactivex scheduler that posts to the main Looper. (RxAndroid keeps MAIN_THREAD private and
// hands it out through mainThread(), which applies RxAndroidPlugins' hook.)
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {

    /**
     * Built with Schedulers.from, not RxAndroid's HandlerScheduler; from(Looper) is absent.
     */
    public static final Scheduler MAIN_THREAD = Schedulers.from(new Handler(Looper.getMainLooper())::post);
}
