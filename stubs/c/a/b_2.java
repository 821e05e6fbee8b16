// Stand-in for RxJava 2's Observable (obfuscated name c.a.b_2); hands on to io.reactivex.Observable.
package c.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public abstract class b_2<T> {

    // The io.reactivex.Observable that does the work.
    private final Observable<T> rx;

    // For a source that overrides b(g_2), as a subject does: subscribers reach it through b(g_2).
    protected b_2() {
        rx = new Observable<T>() {
            @Override
            protected void subscribeActual(final Observer<? super T> observer) {
                b(new g_2<T>() {
                    @Override
                    public void a(c.a.b.b_2 disposable) {
                        observer.onSubscribe(Disposables.fromAction(disposable::a));
                    }

                    @Override
                    public void a(T value) {
                        observer.onNext(value);
                    }

                    @Override
                    public void a(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void b() {
                        observer.onComplete();
                    }
                });
            }
        };
    }

    // For a source or operator built on an io.reactivex.Observable.
    protected b_2(Observable<T> rx) {
        this.rx = rx;
    }

    // subscribeActual. A subclass made with b_2() must override it.
    protected void b(final g_2<? super T> observer) {
        rx.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.a((c.a.b.b_2) d::dispose);
            }

            @Override
            public void onNext(T value) {
                observer.a(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.a(e);
            }

            @Override
            public void onComplete() {
                observer.b();
            }
        });
    }

    // subscribeOn
    public final b_2<T> b(h_2 scheduler) {
        return new b_2<T>(rx.subscribeOn(scheduler.rx)) { };
    }

    // observeOn
    public final b_2<T> a(h_2 scheduler) {
        return new b_2<T>(rx.observeOn(scheduler.rx)) { };
    }

    // subscribe(onNext); errors go to the plugins' error handler.
    public final c.a.b.b_2 a(c.a.d.b_2<? super T> consumer) {
        Disposable d = rx.subscribe(consumer::accept);
        return d::dispose;
    }

    // subscribe() with no handlers.
    public final c.a.b.b_2 c() {
        Disposable d = rx.subscribe();
        return d::dispose;
    }
}
