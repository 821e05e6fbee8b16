package app.subject;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Subject
 * 同时是 Observable 和 Observer -- 中间人
 * **/
abstract public class Subject<T> extends Observable<T> implements Observer<T> {
}
