// Stand-in for RxJava 2's Scheduler (obfuscated name c.a.h_2); wraps an io.reactivex.Scheduler.
package c.a;

public abstract class h_2 {

    // The io.reactivex.Scheduler that runs the work.
    public final io.reactivex.Scheduler rx;

    protected h_2(io.reactivex.Scheduler rx) {
        this.rx = rx;
    }
}
