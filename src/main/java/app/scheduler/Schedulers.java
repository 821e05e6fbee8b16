/*
 * Builds the shared computation and IO schedulers once, while the class is initialized, and hands
 * out the IO one through io(). Each scheduler kind pairs a holder class, whose static field
 * constructs the scheduler the first time it is read, with a Callable task whose call() reads that
 * field. The static initializer runs each task itself when RxJavaPlugins has no init handler for
 * that kind, and otherwise passes the task to the matching RxJavaPlugins init method, whose result
 * is what gets stored. The single and new-thread tasks take the same path, but only the
 * computation and IO results are kept.
 */
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

/**
 * 定义常用的 Scheduler 类型
 * **/
final public class Schedulers {

    /**
     * Holder idiom: the JVM initializes SingleHolder, and so constructs SingleScheduler, only when
     * SingleHolder.DEFAULT is first read, which happens inside SingleTask.call().
     */
    static final class SingleHolder {
        public static final Scheduler DEFAULT = new SingleScheduler();
    }
    static final class SingleTask implements Callable<Scheduler> {
        public SingleTask() {}

        @Override
        public Scheduler call() {
            return SingleHolder.DEFAULT;
        }
    }

    /**
     * Same holder idiom as SingleHolder: ComputationScheduler is built on the first read of
     * DEFAULT, and every later read returns that same instance.
     */
    static final class ComputationHolder {
        public static final Scheduler DEFAULT = new ComputationScheduler();
    }

    static final class ComputationTask implements Callable<Scheduler> {
        public ComputationTask() {}

        @Override
        public Scheduler call() {
            return ComputationHolder.DEFAULT;
        }
    }

    static final class IoHolder {
        public static final Scheduler DEFAULT = new IoScheduler();
    }

    static final class IoTask implements Callable<Scheduler> {
        public IoTask() {}

        @Override
        public Scheduler call() {
            return IoHolder.DEFAULT;
        }
    }

    static final class NewThreadHolder {
        public static final Scheduler DEFAULT = new NewThreadScheduler();
    }

    static final class NewThreadTask implements Callable<Scheduler> {
        public NewThreadTask() {}

        @Override
        public Scheduler call() {
            return NewThreadHolder.DEFAULT;
        }
    }

    /**
     * COMPUTATION holds ComputationHolder.DEFAULT and IO holds IoHolder.DEFAULT, each passed
     * through the init hook read once, while this class is initialized.
     */
    public static final Scheduler COMPUTATION;
    public static final Scheduler IO;

    static {
        // The SingleTask and NewThreadTask results are not kept; COMPUTATION and IO are the only
        // values stored.
        SingleTask singleTask = new SingleTask();
        ObjectHelper.requireNonNull(singleTask, "Scheduler Callable can't be null");
        // The null branch does inline what RxJavaPlugins.initSingleScheduler does without a
        // handler: run the task and throw NullPointerException if it returns null. With a handler,
        // the handler receives the unrun task and decides whether to call it.
        Function singleHandler = RxJavaPlugins.getInitSingleSchedulerHandler();
        if (singleHandler == null) {
            ObjectHelper.requireNonNull(singleTask.call(), "Scheduler Callable result can't be null");
        } else {
            RxJavaPlugins.initSingleScheduler(singleTask);
        }
        ComputationTask computationTask = new ComputationTask();
        ObjectHelper.requireNonNull(computationTask, "Scheduler Callable can't be null");
        Function computationHandler = RxJavaPlugins.getInitComputationSchedulerHandler();
        if (computationHandler == null) {
            // Both branches assign COMPUTATION because a static final field must be definitely
            // assigned exactly once on every path through the initializer; IO below follows the
            // same rule.
            COMPUTATION = ObjectHelper.requireNonNull(computationTask.call(), "Scheduler Callable result can't be null");
        } else {
            COMPUTATION = RxJavaPlugins.initComputationScheduler(computationTask);
        }
        IoTask ioTask = new IoTask();
        ObjectHelper.requireNonNull(ioTask, "Scheduler Callable can't be null");
        Function ioHandler = RxJavaPlugins.getInitIoSchedulerHandler();
        if (ioHandler == null) {
            IO = ObjectHelper.requireNonNull(ioTask.call(), "Scheduler Callable result can't be null");
        } else {
            IO = RxJavaPlugins.initIoScheduler(ioTask);
        }
        // 仅用于触发 TrampolineScheduler 的类初始化
        TrampolineScheduler loaded = TrampolineScheduler.instance();
        // Runs last, after the trampoline class has been loaded; like SingleTask, its outcome is
        // only null-checked.
        NewThreadTask newThreadTask = new NewThreadTask();
        ObjectHelper.requireNonNull(newThreadTask, "Scheduler Callable can't be null");
        Function newThreadHandler = RxJavaPlugins.getInitNewThreadSchedulerHandler();
        if (newThreadHandler == null) {
            ObjectHelper.requireNonNull(newThreadTask.call(), "Scheduler Callable result can't be null");
        } else {
            RxJavaPlugins.initNewThreadScheduler(newThreadTask);
        }
    }

    /**
     * The hook is read on every call, so one set after class init still applies to IO.
     */
    public static Scheduler io() {
        Scheduler sc = IO;
        Function handler = RxJavaPlugins.getIoSchedulerHandler();
        if (handler == null) {
            return sc;
        } else {
            // onIoScheduler passes IO through the handler and returns the handler's result, so
            // callers can receive a scheduler other than IO.
            return RxJavaPlugins.onIoScheduler(sc);
        }
    }
}
