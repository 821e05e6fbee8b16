// Stand-in for RxJava 2's ObservableCreate (obfuscated name c.a.e.e.a.c_2); hands on to
// io.reactivex.Observable.create.
package c.a.e.e.a;

import c.a.d_2;
import io.reactivex.Observable;

public final class c_2<T> extends c.a.b_2<T> {

    public c_2(final d_2<T> source) {
        super(Observable.<T>create(emitter -> source.a(new c.a.c_2<T>() {
            @Override
            public void a(T value) {
                emitter.onNext(value);
            }

            @Override
            public void b() {
                emitter.onComplete();
            }
        })));
    }
}
