package app.scheduler;

import c.a.e.g.n;
import c.a.e.g.o;
import c.a.h_2;

import java.util.concurrent.Callable;

/**
 * 定义常用的 Scheduler 类型
 * **/
final public class Schedulers {

    /**
     * Holder idiom: the JVM initializes g, and so constructs n, only when g.a is first read, which
     * happens inside h.call().
     */
    static final class g {
        public static final h_2 a = new n();
    }
    /**
     * Each Callable returns the same holder instance on every call and never builds a new one.
     */
    static final class h implements Callable<h_2> {
        public h() {}

        @Override
        public h_2 call() {
            return g.a;
        }
    }

    static final class a_2 {
        public static final h_2 a = new c.a.e.g.b_2();
    }

    static final class b_3 implements Callable<h_2> {
        public b_3() {}

        @Override
        public h_2 call() {
            return a_2.a;
        }
    }

    static final class d_2 {
        public static final h_2 a = new c.a.e.g.d_2();
    }

    static final class c_2 implements Callable<h_2> {
        public c_2() {}

        @Override
        public h_2 call() {
            return d_2.a;
        }
    }

    static final class e {
        public static final h_2 a = new c.a.e.g.e();
    }

    static final class f implements Callable<h_2> {
        public f() {}

        @Override
        public h_2 call() {
            return e.a;
        }
    }

    /**
     * a holds a_2.a and b holds d_2.a, each passed through the hook field read once, while this
     * class is initialized.
     */
    public static final h_2 a;
    public static final h_2 b;

    static {
        // The h and f results are not kept; a and b are the only values stored.
        h cal1 = new h();
        c.a.e.b.b_2.a(cal1, "Scheduler Callable can't be null");
        c.a.d.c_2 f1 = c.a.g.a_2.d;
        if (f1 == null) {
            c.a.g.a_2.a(cal1);
        } else {
            c.a.g.a_2.a(f1, cal1);
        }
        b_3 cal2 = new b_3();
        c.a.e.b.b_2.a(cal2, "Scheduler Callable can't be null");
        c.a.d.c_2 f2 = c.a.g.a_2.c_4;
        if (f2 == null) {
            a = c.a.g.a_2.a(cal2);
        } else {
            a = c.a.g.a_2.a(f2, cal2);
        }
        c_2 cal3 = new c_2();
        c.a.e.b.b_2.a(cal3, "Scheduler Callable can't be null");
        c.a.d.c_2 f3 = c.a.g.a_2.e;
        if (f3 == null) {
            b = c.a.g.a_2.a(cal3);
        } else {
            b = c.a.g.a_2.a(f3, cal3);
        }
        // 仅用于触发 o 的类初始化
        o loaded = o.b;
        f cal4 = new f();
        c.a.e.b.b_2.a(cal4, "Scheduler Callable can't be null");
        c.a.d.c_2 f4 = c.a.g.a_2.f;
        if (f4 == null) {
            c.a.g.a_2.a(cal4);
        } else {
            c.a.g.a_2.a(f4, cal4);
        }
    }

    /**
     * The hook is read on every call, so one set after class init still applies to b.
     */
    public static h_2 a() {
        h_2 sc = b;
        c.a.d.c_2 handler = c.a.g.a_2.h;
        if (handler == null) {
            return sc;
        } else {
            return (h_2) c.a.g.a_2.a(handler, sc);
        }
    }
}
