// Stand-in for RxJava 2's SingleScheduler (obfuscated name c.a.e.g.n); hands on to
// io.reactivex.schedulers.Schedulers.single().
package c.a.e.g;

public final class n extends c.a.h_2 {

    public n() {
        super(io.reactivex.schedulers.Schedulers.single());
    }
}
