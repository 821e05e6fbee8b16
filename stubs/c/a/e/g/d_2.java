// Stand-in for RxJava 2's IoScheduler (obfuscated name c.a.e.g.d_2); hands on to
// io.reactivex.schedulers.Schedulers.io().
package c.a.e.g;

public final class d_2 extends c.a.h_2 {

    public d_2() {
        super(io.reactivex.schedulers.Schedulers.io());
    }
}
