package app.subject;

import c.a.b_2;
import c.a.g_2;

/**
 * Subject
 * 同时是 Observable 和 Observer -- 中间人
 * **/
abstract public class Subject<T> extends b_2<T> implements g_2<T> {
}
