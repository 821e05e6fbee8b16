// Stand-in for RxJava 2's TrampolineScheduler (obfuscated name c.a.e.g.o); hands on to
// io.reactivex.schedulers.Schedulers.trampoline().
package c.a.e.g;

public final class o extends c.a.h_2 {

    // The one instance.
    public static final o b = new o();

    private o() {
        super(io.reactivex.schedulers.Schedulers.trampoline());
    }
}
