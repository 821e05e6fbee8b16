// Stand-in for RxJava 2's ObservableInterval (obfuscated name c.a.e.e.a.h); hands on to
// io.reactivex.Observable.interval.
package c.a.e.e.a;

import c.a.h_2;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class h extends c.a.b_2<Long> {

    public h(long initialDelay, long period, TimeUnit unit, h_2 scheduler) {
        super(Observable.interval(initialDelay, period, unit, scheduler.rx));
    }
}
