// Stand-in for RxAndroid's RxAndroidPlugins: the hook applied to the main-thread scheduler.
package io.reactivex.android.plugins;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

public final class RxAndroidPlugins {

    // Applied to the main-thread scheduler when set; null leaves it unchanged.
    private static volatile Function<Scheduler, Scheduler> onMainThreadHandler;

    public static Scheduler onMainThreadScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = onMainThreadHandler;
        if (f == null) {
            return scheduler;
        }
        try {
            return f.apply(scheduler);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static Function<Scheduler, Scheduler> getOnMainThreadSchedulerHandler() {
        return onMainThreadHandler;
    }

    private RxAndroidPlugins() {
    }
}
