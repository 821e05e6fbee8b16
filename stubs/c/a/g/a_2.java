// Stand-in for RxJava 2's RxJavaPlugins (obfuscated name c.a.g.a_2): the scheduler hooks the code
// reads, and the helpers that apply them. Errors are handed on to io.reactivex's RxJavaPlugins.
package c.a.g;

import c.a.d.c_2;
import c.a.h_2;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class a_2 {

    // Hooks on building the computation, single, io and new-thread schedulers.
    public static volatile c_2<Callable<h_2>, h_2> c_4;
    public static volatile c_2<Callable<h_2>, h_2> d;
    public static volatile c_2<Callable<h_2>, h_2> e;
    public static volatile c_2<Callable<h_2>, h_2> f;
    // Hooks on reading the computation and io schedulers.
    public static volatile c_2<h_2, h_2> g;
    public static volatile c_2<h_2, h_2> h;

    // onError: an error no observer can take.
    public static void a(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    // initScheduler with no hook set.
    public static h_2 a(Callable<h_2> scheduler) {
        try {
            return c.a.e.b.b_2.a(scheduler.call(), "Scheduler Callable result can't be null");
        } catch (Exception ex) {
            throw Exceptions.propagate(ex);
        }
    }

    // initScheduler through a hook.
    public static h_2 a(c_2<Callable<h_2>, h_2> hook, Callable<h_2> scheduler) {
        try {
            return c.a.e.b.b_2.a(hook.apply(scheduler), "Scheduler Callable result can't be null");
        } catch (Exception ex) {
            throw Exceptions.propagate(ex);
        }
    }

    // apply
    public static <T, R> R a(c_2<T, R> hook, T value) {
        try {
            return hook.apply(value);
        } catch (Exception ex) {
            throw Exceptions.propagate(ex);
        }
    }

    // onAssembly: no assembly hook is read by the code, so the source comes back as it is.
    public static <T> c.a.b_2<T> a(c.a.b_2<T> source) {
        return source;
    }
}
