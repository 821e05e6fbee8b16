/*
 * Robolectric tests that walk a breath measurement screen by screen, with a simulated device
 * sending notifications on B001. Each activity starts from the intent the previous one fired,
 * through start and next, and every controller is kept so @After can destroy them all. blow and
 * measured build the six-byte frames: a status with a progress value, and a result carrying a
 * float's four bytes. Where countdown timing matters the Choreographer is paused, so idleFor can
 * step frames 20 ms at a time. Other tests cover Blow's statuses, Analyze's alarm comparison, lost
 * connection and dots, Result's rounding and saved record, and the countdown ring's bounds.
 */
package com.daldania.at800;

import static com.daldania.at800.AlcoTestDevice.floatBytes;
import static com.daldania.at800.AlcoTestDevice.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FormatUtil;

import app.ble.BleUuids;
import app.ble.data.BacUnit;
import app.measure.SaveRecordCallback;
import app.model.ItemInfo;

import com.daldania.at800.home.HomeActivity;
import com.daldania.at800.measure.AnalyzeActivity;
import com.daldania.at800.measure.BlowActivity;
import com.daldania.at800.measure.PreparationActivity;
import com.daldania.at800.measure.ResultActivity;
import com.daldania.at800.room.AppDataBase;
import com.daldania.at800.widget.PreparationLoading;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 5 and 6, a measurement from Home's Start: Preparation countdown, Blow statuses, Analyze's read
 * chain and dots, the Result screen and its saved record.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

    private final AlcoTestDevice device = new AlcoTestDevice();
    /**
     * Every started activity, so destroyAll can end them all before the next test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void destroyAll() {
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start and resume; the idle after it lets posted work and first device
        // reads run.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Starts the activity that from has just started, from its intent.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // Consumes the intent, so a later call on the same activity sees only a later start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /**
     * Lets the clock run in 20 ms frames, so animators step as on a device.
     */
    private static void idleFor(long millis) {
        // Steps of 20 ms: 2600 ms is 130 steps, and a length not divisible by 20 rounds up, e.g.
        // 30 ms runs two steps, 40 ms in all.
        for (long time = 0; time < millis; time += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private void blow(int status, int value) {
        // The first byte is 2 for these status frames and 4 for the result frames below; the
        // status goes in byte 1 and the value in byte 2, the rest left 0.
        device.send(BleUuids.vendorCharB001, new byte[]{2, (byte) status, (byte) value, 0, 0, 0});
    }

    private void measured(float value) {
        byte[] bits = floatBytes(value);
        // The float's four bytes fill bytes 2 to 5 in the order floatBytes gives them.
        device.send(BleUuids.vendorCharB001, new byte[]{4, 0, bits[0], bits[1], bits[2], bits[3]});
    }

    private AnalyzeActivity analyze(float alarmPoint) {
        device.connect();
        // The alarm point and unit code 0 are held before any result is sent, for Analyze's reads.
        device.hold(BleUuids.vendorCharA002, floatBytes(alarmPoint));
        device.hold(BleUuids.vendorCharA001, (byte) 0);
        return start(AnalyzeActivity.class, new Intent());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void measurementFromStartToResult() {
        device.connect();
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.start_but).performClick();
        // Frames only as the clock moves: otherwise idle() runs the countdown to its end at once.
        ShadowChoreographer.setPaused(true);
        PreparationActivity preparation = next(home, PreparationActivity.class);
        // With mode 0 the ring is at step 2 after 2600 ms. Nothing has started by 4900 ms, and
        // Blow has started by 5400 ms.
        idleFor(2600);
        assertEquals(2, preparation.binding.loadingView.step);
        idleFor(2300);
        assertNull(shadowOf(preparation).getNextStartedActivity());
        idleFor(500);
        // Frames resume so later screens' animations run under idle().
        ShadowChoreographer.setPaused(false);
        BlowActivity blow = next(preparation, BlowActivity.class);

        // Status 4 carries progress 50 and the blowing text; status 5 moves on to Analyze.
        blow(4, 50);
        assertEquals(50, blow.progressView.getProgress());
        assertEquals(blow.getString(R.string.blowing), text(blow.statusText));
        blow(5, 0);
        AnalyzeActivity analyze = next(blow, AnalyzeActivity.class);

        // Unit code 0 shows %BAC, and 0.05 is above the 0.02 alarm point, so Result shows the stop
        // image and the is_drink colour.
        device.hold(BleUuids.vendorCharA002, floatBytes(0.02f));
        device.hold(BleUuids.vendorCharA001, (byte) 0);
        measured(0.05f);
        ResultActivity result = next(analyze, ResultActivity.class);
        // This unit is shown with three decimals: 0.05 becomes 0.050.
        assertEquals("0.050", text(result.binding.titleView));
        assertEquals("%BAC", text(result.binding.messageView));
        assertEquals(R.drawable.ic_circle_stop, resId(result.binding.alarmImage));
        assertEquals(result.getColor(R.color.is_drink), result.binding.titleView.getCurrentTextColor());

        // Measure again writes 1 to B002, reopens Preparation with the mode read from A003 and
        // finishes Result.
        device.hold(BleUuids.vendorCharB002, (byte) 0);
        device.hold(BleUuids.vendorCharA003, (byte) 1);
        result.findViewById(R.id.measure_again_but).performClick();
        idle();
        assertArrayEquals(new byte[]{1}, device.value(BleUuids.vendorCharB002));
        Intent again = shadowOf(result).getNextStartedActivity();
        assertEquals(PreparationActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getByteExtra("work_mode", (byte) -1));
        assertTrue(result.isFinishing());
    }

    @Test
    public void ecoModeWaitsOneSecondAndBackIsIgnored() {
        ShadowChoreographer.setPaused(true);
        PreparationActivity preparation = start(PreparationActivity.class,
                new Intent().putExtra("work_mode", (byte) 1));
        // Back is consumed and does not leave Preparation, as Blow still starts afterwards.
        assertTrue(preparation.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idleFor(5900);
        assertNull(shadowOf(preparation).getNextStartedActivity());
        idleFor(500);
        next(preparation, BlowActivity.class);
    }

    @Test
    public void blowStatusesDriveProgressAndText() {
        device.connect();
        BlowActivity blow = start(BlowActivity.class, new Intent());
        // 95 fills the bar to 100 while 94 stays 94, so readings from 95 up show as full.
        blow(4, 95);
        assertEquals(100, blow.progressView.getProgress());
        // Status 6 shows blow_break with an empty bar, status 3 blowing with a full bar, and
        // status 2 asks to blow.
        blow(6, 0);
        assertEquals(0, blow.progressView.getProgress());
        assertEquals(blow.getString(R.string.blow_break), text(blow.statusText));
        blow(3, 0);
        assertEquals(100, blow.progressView.getProgress());
        assertEquals(blow.getString(R.string.blowing), text(blow.statusText));
        blow(4, 94);
        assertEquals(94, blow.progressView.getProgress());
        blow(2, 0);
        assertEquals(blow.getString(R.string.blow_please), text(blow.statusText));
    }

    @Test
    public void valueEqualToAlarmPointIsNoAlarm() {
        AnalyzeActivity analyze = analyze(0.05f);
        measured(0.05f);
        // Equal to the alarm point gives no alarm, so the comparison is strict; the default true
        // means only an explicit false passes.
        assertFalse(shadowOf(analyze).getNextStartedActivity().getBooleanExtra("alarm_key", true));
    }

    @Test
    public void analyzeWithoutConnectionToastsAndCloses() {
        AnalyzeActivity analyze = analyze(0.02f);
        // The link drops before the result arrives, so Analyze toasts, finishes and starts no
        // Result.
        device.drop();
        measured(0.05f);
        assertEquals(analyze.getString(R.string.device_unconnected), ShadowToast.getTextOfLatestToast());
        assertTrue(analyze.isFinishing());
        assertNull(shadowOf(analyze).getNextStartedActivity());
    }

    private static void waitFor(View dot, int visibility) throws InterruptedException {
        // Up to 500 passes of 10 ms, about five seconds for each change, with real sleeps between
        // idles.
        for (int i = 0; i < 500 && dot.getVisibility() != visibility; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(visibility, dot.getVisibility());
    }

    @Test
    public void analyzeDotsCycle() throws InterruptedException {
        AnalyzeActivity analyze = analyze(0.02f);
        // The dots appear one to three, then the second hides and comes back, so the sequence
        // repeats rather than stopping at three.
        waitFor(analyze.binding.pointOneView, View.VISIBLE);
        waitFor(analyze.binding.pointSecondView, View.VISIBLE);
        waitFor(analyze.binding.pointThreeView, View.VISIBLE);
        waitFor(analyze.binding.pointSecondView, View.INVISIBLE);
        waitFor(analyze.binding.pointSecondView, View.VISIBLE);
    }

    @Test
    public void resultInMgPer100mlIsWholeAndSavedThenCompleteCloses() throws InterruptedException {
        // A database of its own in this test's files, without the records of earlier tests.
        AppDataBase.instance = null;
        BacUnit unit = new BacUnit();
        // Unit code 4 shows mg/100mL and rounds 12.34 down to the whole number 12.
        unit.unitCode = 4;
        String day = FormatUtil.formatDay(System.currentTimeMillis());
        ResultActivity result = start(ResultActivity.class, new Intent().putExtra("measure_result_key", 12.34f)
                .putExtra("measure_unit_key", unit).putExtra("alarm_key", false));
        assertEquals("12", text(result.binding.titleView));
        assertEquals("mg/100mL", text(result.binding.messageView));
        // No alarm gives the tick image and the un_drink colour.
        assertEquals(R.drawable.ic_circle_tick, resId(result.binding.alarmImage));
        assertEquals(result.getColor(R.color.un_drink), result.binding.messageView.getCurrentTextColor());

        // The query LiveData does not refresh after the insert: ask again until the record is there.
        List<ItemInfo> records = new ArrayList<>();
        // Up to 100 passes, each subscribing a new query and waiting up to a second for its first
        // answer.
        for (int i = 0; i < 100 && records.isEmpty(); i++) {
            List<List<ItemInfo>> answers = new ArrayList<>();
            App.getDatabase().getMeasureDao().findRecordsByDate(day).observe(result, answers::add);
            for (int j = 0; j < 100 && answers.isEmpty(); j++) {
                Thread.sleep(10);
                idle();
            }
            // If the inner wait timed out, answers is empty and get(0) throws.
            records = answers.get(0);
        }
        assertEquals(1, records.size());
        ItemInfo record = records.get(0);
        assertEquals("12", record.title);
        assertEquals("mg/100mL", record.subtitle);
        assertFalse(record.enabled);
        assertTrue(record.remark, record.remark.matches("\\d\\d:\\d\\d:\\d\\d"));
        // The save hands the new row's id to its subscriber.
        record.index = 0;
        List<Long> ids = new ArrayList<>();
        new ObservableCreate<>(new SaveRecordCallback(result, record)).subscribe(ids::add);
        assertEquals(Collections.singletonList(2L), ids);

        // Complete finishes Result.
        result.findViewById(R.id.complete_but).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void countdownRingStaysInsideItsViewWhereverItIsPlaced() {
        // Built with no parent, sized 200 by 200 and laid out at left 300, so its left edge in the
        // parent is not zero.
        PreparationLoading loading = new PreparationLoading(RuntimeEnvironment.getApplication());
        loading.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        loading.layout(300, 0, 500, 200);
        List<Float> rights = new ArrayList<>();
        // The canvas records each arc's right edge instead of drawing. An arc placed using left
        // 300 would end past 200 and fail the check below.
        loading.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(float left, float top, float right, float bottom, float startAngle,
                                float sweepAngle, boolean useCenter, Paint paint) {
                rights.add(right);
            }
        });
        // The ring is drawn as five arcs, and each must end within the 200 px width.
        assertEquals(5, rights.size());
        for (float right : rights) {
            assertTrue(String.valueOf(right), right <= 200);
        }
    }
}
