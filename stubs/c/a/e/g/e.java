// Stand-in for RxJava 2's NewThreadScheduler (obfuscated name c.a.e.g.e); hands on to
// io.reactivex.schedulers.Schedulers.newThread().
package c.a.e.g;

public final class e extends c.a.h_2 {

    public e() {
        super(io.reactivex.schedulers.Schedulers.newThread());
    }
}
