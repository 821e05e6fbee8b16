/*
 * Robolectric tests that drive the app's helper classes directly and check what they do: a
 * PublishSubject's multicast, disposal and single termination, the Schedulers and the RxJava io
 * hook, an ExtendableSavedState Parcel round trip, the expand and reveal listeners, and
 * DataBindingMapper's tag check. Small inner fakes record what the code under test does to them.
 * Tests that change RxJavaPlugins hooks restore them in finally, so later tests see the defaults.
 */
package com.daldania.at800;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import app.savedstate.ExtendableSavedState;
import app.scheduler.Schedulers;
import app.subject.PublishSubject;
import app.transition.ExpandAnimationListener;
import app.transition.ExpandPreDrawListener;
import app.transition.RevealEndListener;
import app.transition.RevealOverlayListener;
import app.ui.DataBindingMapper;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reusable pieces the project holds (subject, schedulers, saved state, transition listeners,
 * binding mapper).
 */
@RunWith(RobolectricTestRunner.class)
public class ReusablePiecesTest {

    /** Records every event it gets as text. */
    static class Recorder implements Observer<String> {
        /**
         * Holds every event in arrival order: errors as "error " plus the message and completion
         * as "done", so one list comparison checks both order and termination.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Kept from onSubscribe so a test can cancel just this subscriber.
         */
        Disposable disposable;

        public void onSubscribe(Disposable disposable) {
            this.disposable = disposable;
        }

        public void onNext(String value) {
            events.add(value);
        }

        public void onError(Throwable e) {
            events.add("error " + e.getMessage());
        }

        public void onComplete() {
            events.add("done");
        }
    }

    /**
     * Records each onExpandedStateChange call as "expanded animated", for example "true false".
     * currentAnimation and currentState, which the listeners read and write, are inherited.
     */
    static class Behavior extends ExpandableTransformationBehavior {
        final List<String> calls = new ArrayList<>();

        public boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
            return calls.add(expanded + " " + animated);
        }
    }

    static class Child extends View implements ExpandableWidget {
        Child() {
            super(RuntimeEnvironment.getApplication());
        }

        public boolean isExpanded() {
            return true;
        }
    }

    /**
     * Keeps whatever RevealInfo and overlay it is given in plain fields, so the test can read back
     * what the listeners set.
     */
    static class Reveal implements CircularRevealWidget {
        RevealInfo info = new RevealInfo();
        Drawable overlay;

        public RevealInfo getRevealInfo() {
            return info;
        }

        public void setRevealInfo(RevealInfo revealInfo) {
            info = revealInfo;
        }

        public void setCircularRevealOverlayDrawable(Drawable drawable) {
            overlay = drawable;
        }
    }

    @Test
    public void publishSubjectMulticastsDisposesAndTerminatesOnce() {
        PublishSubject<String> subject = new PublishSubject<>();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        subject.subscribe(first);
        subject.subscribe(second);
        subject.onNext("1");
        // second is disposed after "1", so it must miss "2" and the completion while first keeps
        // receiving.
        second.disposable.dispose();
        subject.onNext("2");
        try {
            // A null value must throw NullPointerException; the final lists show it never reached
            // a subscriber.
            subject.onNext(null);
            fail("null accepted");
        } catch (NullPointerException expected) {
        }
        subject.onComplete();
        subject.onComplete();
        Recorder late = new Recorder();
        // A subscriber added after completion gets only the terminal event, none of the earlier
        // values.
        subject.subscribe(late);
        assertEquals(List.of("1", "2", "done"), first.events);
        assertEquals(List.of("1"), second.events);
        assertEquals(List.of("done"), late.events);

        List<Throwable> undeliverable = new ArrayList<>();
        // Collects errors passed to RxJavaPlugins.onError, where the second onError is expected to
        // go once the subject has terminated.
        RxJavaPlugins.setErrorHandler(undeliverable::add);
        try {
            PublishSubject<String> failing = new PublishSubject<>();
            // first is reused, so its list already holds "1", "2" and "done", and the error is
            // expected after them.
            failing.subscribe(first);
            failing.onError(new IllegalStateException("boom"));
            failing.onError(new IllegalStateException("again"));
            failing.onComplete();
            // late already holds "done" from the first subject; subscribing to the failed one must
            // deliver the stored error.
            failing.subscribe(late);
            assertEquals(List.of("1", "2", "done", "error boom"), first.events);
            assertEquals(List.of("done", "error boom"), late.events);
            assertEquals("again", undeliverable.get(0).getMessage());
            // Only the second error is undeliverable; the onComplete after termination is dropped
            // without reaching the handler.
            assertEquals(1, undeliverable.size());
        } finally {
            // Clears every RxJava hook, including the error handler set above, so other tests run
            // with the defaults.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Runs one task on scheduler and returns the thread it ran on. The latch waits up to 10
     * seconds and fails the test otherwise. Because countDown happens-before await returns, the
     * array write is visible here.
     */
    private static Thread threadOf(Scheduler scheduler) throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        Thread[] thread = new Thread[1];
        scheduler.scheduleDirect(() -> {
            thread[0] = Thread.currentThread();
            ran.countDown();
        });
        assertTrue("work ran", ran.await(10, TimeUnit.SECONDS));
        return thread[0];
    }

    @Test
    public void schedulersRunWorkOnOtherThreadsAndApplyTheIoHook() throws InterruptedException {
        Thread computation = threadOf(Schedulers.COMPUTATION);
        Thread io = threadOf(Schedulers.IO);
        assertNotSame(Thread.currentThread(), computation);
        assertNotSame(Thread.currentThread(), io);
        assertSame(Schedulers.IO, Schedulers.io());
        // With a handler installed, io() must return what the handler gives; this one maps any
        // scheduler to COMPUTATION.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.COMPUTATION);
        try {
            assertSame(Schedulers.COMPUTATION, Schedulers.io());
        } finally {
            // Passing null removes the handler, so later tests get the plain IO scheduler again.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void extendableSavedStateRoundTripsThroughAParcel() {
        ExtendableSavedState state = new ExtendableSavedState(new Rect(1, 2, 3, 4));
        for (String key : new String[]{"fab", "sheet", "list"}) {
            Bundle bundle = new Bundle();
            // Each bundle stores its own key, so after the round trip every entry can show it is
            // still paired with the right key.
            bundle.putString("key", key);
            state.states.put(key, bundle);
        }
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing left the position at the end, so reading must start again from 0.
        parcel.setDataPosition(0);
        ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(new Rect(1, 2, 3, 4), copy.getSuperState());
        assertEquals(3, copy.states.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(copy.states.keyAt(i), copy.states.valueAt(i).getString("key"));
        }
    }

    @Test
    public void transitionListenersApplyTheirStates() {
        Behavior behavior = new Behavior();
        behavior.currentAnimation = new AnimatorSet();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(new ExpandAnimationListener(behavior));
        animator.start();
        // cancel() notifies the listeners, and ExpandAnimationListener is expected to set
        // currentAnimation back to null.
        animator.cancel();
        assertNull(behavior.currentAnimation);

        View view = new View(RuntimeEnvironment.getApplication());
        // With currentState 1, a listener built for state 1 is expected to report a change and one
        // built for state 2 is not.
        behavior.currentState = 1;
        view.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(behavior, view, 1, new Child()));
        // dispatchOnPreDraw returns true when some listener returned false, so this checks that
        // the listener cancels the first draw.
        assertTrue("draw cancelled", view.getViewTreeObserver().dispatchOnPreDraw());
        // A second dispatch must add no call, so the listener reports only once.
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(List.of("true false"), behavior.calls);
        view.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(behavior, view, 2, new Child()));
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(1, behavior.calls.size());

        Reveal reveal = new Reveal();
        reveal.info.radius = 5f;
        Drawable overlay = new ColorDrawable();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(new RevealOverlayListener(null, reveal, overlay));
        animator.addListener(new RevealEndListener(null, reveal));
        animator.start();
        assertSame(overlay, reveal.overlay);
        assertEquals(5f, reveal.info.radius, 0f);
        animator.end();
        // end() runs onAnimationEnd, after which the overlay must be cleared and the radius set to
        // Float.MAX_VALUE.
        assertNull(reveal.overlay);
        assertEquals(Float.MAX_VALUE, reveal.info.radius, 0f);
    }

    @Test
    public void dataBindingMapperChecksTags() {
        DataBindingMapper mapper = new DataBindingMapper();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/activity_home_0");
        try {
            // The root is tagged for activity_home, so asking for activity_main must throw, with a
            // message that ends with the received tag.
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail("wrong tag accepted");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().endsWith("Received: layout/activity_home_0"));
        }
        // The same mismatched view, asked for as activity_agreement, is expected to give null
        // rather than throw.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_agreement));
    }
}
