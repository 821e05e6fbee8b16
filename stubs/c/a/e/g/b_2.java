// Stand-in for RxJava 2's ComputationScheduler (obfuscated name c.a.e.g.b_2); hands on to
// io.reactivex.schedulers.Schedulers.computation().
package c.a.e.g;

public final class b_2 extends c.a.h_2 {

    public b_2() {
        super(io.reactivex.schedulers.Schedulers.computation());
    }
}
