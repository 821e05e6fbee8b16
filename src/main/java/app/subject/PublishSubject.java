/*
 * Multicasts items and one terminal event to the observers subscribed at that moment, holding them
 * in a copy-on-write array inside an AtomicReference. subscribeActual appends a
 * PublishSubscription with a compare-and-set retry loop, and that subscription's dispose() takes
 * it out the same way through remove(). onNext, onComplete and onError iterate whichever array
 * they read. onComplete and onError swap in TERMINATED, after which new observers get the stored
 * error or completion at once; EMPTY and TERMINATED are both zero-length and are told apart only
 * by reference.
 */
package app.subject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

final public class PublishSubject<T> extends Subject<T> {

    /**
     * Never changed in place; each update installs a new array, so a loop over a snapshot is
     * unaffected by concurrent subscribe or dispose.
     */
    public final AtomicReference<PublishSubscription<T>[]> subscribers;

    // 每个订阅者对应返回的 Disposable
    public static final class PublishSubscription<T> extends AtomicBoolean implements Disposable {

        public final Observer<? super T> subscriber;
        public final PublishSubject<T> subject;

        public PublishSubscription(Observer<? super T> subscriber, PublishSubject<T> subject) {
            this.subscriber = subscriber;
            this.subject = subject;
        }

        @Override
        public void dispose() {
            // compareAndSet lets only the first dispose() call, from any thread, run the removal.
            if (compareAndSet(false, true)) {
                subject.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }

    public PublishSubject() {
        this.subscribers = new AtomicReference<PublishSubscription<T>[]>(EMPTY);
    }
    public static final PublishSubscription[] TERMINATED = new PublishSubscription[0];
    public static final PublishSubscription[] EMPTY = new PublishSubscription[0];
    public Throwable throwable;

    public void remove(PublishSubscription<T> publishSubscription) {
        for(;;) {
            PublishSubscription<T>[] curr = subscribers.get();
            // EMPTY has nothing to remove, and once TERMINATED is set the array is no longer
            // tracked, so disposal there does nothing.
            if (curr == TERMINATED || curr == EMPTY) {
                return;
            }
            int size = curr.length;
            int idx = -1;
            for (int i = 0; i < size; i++) {
                if (curr[i] == publishSubscription) {
                    idx = i;
                    break;
                }
            }
            if (idx < 0) {
                return;
            }
            PublishSubscription<T>[] sub;
            // A last subscriber leaving restores the shared EMPTY array rather than a fresh one,
            // so the reference checks against EMPTY keep working.
            if (size == 1) {
                sub = EMPTY;
            } else {
                sub = new PublishSubscription[size - 1];
                // Example: removing idx 1 from [a, b, c] copies 1 element from 0 to 0, then 3 - 1
                // - 1 = 1 element from 2 to 1, giving [a, c].
                System.arraycopy(curr, 0, sub, 0, idx);
                System.arraycopy(curr, idx + 1, sub, idx, size - idx - 1);
            }
            // A failed swap means another thread replaced the array after it was read, so the loop
            // rereads and searches again.
            if (subscribers.compareAndSet(curr, sub)) {
                return;
            }
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        PublishSubscription<T> ps = new PublishSubscription<T>(observer, this);
        observer.onSubscribe(ps);

        boolean b;
        for (;;) {
            PublishSubscription<T>[] curr = subscribers.get();
            // A terminated subject takes no new subscribers; b = false sends the observer straight
            // to the terminal signal below.
            if (curr == TERMINATED) {
                b = false;
                break;
            }
            int size = curr.length;
            PublishSubscription<T>[] sub = new PublishSubscription[size + 1];
            System.arraycopy(curr, 0, sub, 0, size);
            sub[size] = ps;
            if (subscribers.compareAndSet(curr, sub)) {
                b = true;
                break;
            }
        }
        if (b) {
            // Disposal inside onSubscribe(ps) ran before ps was in the array and found nothing to
            // remove, so it is removed here.
            if (ps.get()) {
                remove(ps);
            }
        } else {
            Throwable e = throwable;
            if (e != null) {
                observer.onError(e);
            } else {
                observer.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (subscribers.get() == TERMINATED) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(T value) {
        ObjectHelper.requireNonNull(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        for (PublishSubscription<T> subscriber : subscribers.get()) {
            if (!subscriber.get()) {
                subscriber.subscriber.onNext(value);
            }
        }
    }

    @Override
    public void onComplete() {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        // getAndSet hands the pre-swap array to one caller only; a racing second call gets
        // TERMINATED, which is empty, so each subscriber is completed at most once.
        for (PublishSubscription<T> subscriber: subscribers.getAndSet(TERMINATED)) {
            if (!subscriber.get()) {
                subscriber.subscriber.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ObjectHelper.requireNonNull(e, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // After termination, and for disposed subscribers, the error goes to RxJavaPlugins.onError
        // instead of to a subscriber.
        if (subscribers.get() == TERMINATED) {
           RxJavaPlugins.onError(e);
           return;
        }
        // Stored before the swap; subscribeActual reads it on seeing TERMINATED to choose onError
        // over onComplete.
        throwable = e;
        for (PublishSubscription<T> s : subscribers.getAndSet(TERMINATED)) {
            if (s.get()) {
                RxJavaPlugins.onError(e);
            } else {
                s.subscriber.onError(e);
            }
        }
    }
}
