// Stand-in for RxJava 2's CompositeDisposable (obfuscated name c.a.b.a_2); hands on to
// io.reactivex.disposables.CompositeDisposable.
package c.a.b;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;

public final class a_2 {

    private final CompositeDisposable rx = new CompositeDisposable();

    // add: once this is disposed, what is added is disposed at once.
    public boolean b(b_2 disposable) {
        return rx.add(Disposables.fromAction(disposable::a));
    }

    // dispose
    public void a() {
        rx.dispose();
    }
}
