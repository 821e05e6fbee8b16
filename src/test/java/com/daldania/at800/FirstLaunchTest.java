package com.daldania.at800;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.daldania.at800.setting.AgreementActivity;
import com.daldania.at800.setting.PrivacyActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * First launch: the copyright dialog, its Agree and Disagree buttons and its two links, and a
 * later launch that binds the BLE service at once.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    /**
     * Declared before prefs because that field's initializer reads device.app, and fields
     * initialize in order.
     */
    private final AlcoTestDevice device = new AlcoTestDevice();
    /**
     * The preference file and isFirst key that the assertions expect the activity to use for its
     * first-launch flag.
     */
    private final SharedPreferences prefs = device.app.getSharedPreferences("at800_sp_date", Context.MODE_PRIVATE);

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs posted work, such as showing the dialog, before the test looks.
        AlcoTestDevice.idle();
        return activity;
    }

    /**
     * Robolectric plays frames at once and runs an endless animator twice: a started LoadView ends
     * with its flag at dotCount.
     */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void agreeSavesFlagBindsServiceAndStartsLoading() {
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Before agreeing, even five seconds of frames leave the flag at 0, so loading has not
        // started and no service is bound.
        animate();
        assertEquals(0, activity.mBinding.loadView.flag);
        assertNull(activity.bleService);

        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        AlcoTestDevice.idle();

        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("isFirst", false));
        assertTrue(activity.bound);
        assertSame(device.service, activity.bleService);
        animate();
        // Per animate(), a started LoadView ends with flag at dotCount, which these tests expect
        // to be 8.
        assertEquals(8, activity.mBinding.loadView.flag);
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        AlcoTestDevice.idle();

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Disagree leaves isFirst unset and binds nothing.
        assertFalse(prefs.getBoolean("isFirst", false));
        assertNull(activity.bleService);
    }

    @Test
    public void exitBeforeAgreeingClosesTheApp() {
        MainActivity activity = launch();
        // Returning true means the back press was consumed to show the exit dialog; confirming it
        // finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlcoTestDevice.idle();
        assertTrue(activity.isFinishing());
        assertNull(activity.bleService);
    }

    @Test
    public void firstLinkOpensAgreementLastOpensPrivacy() {
        MainActivity activity = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        String text = content.getText().toString();

        // Links are found through the opening double angle bracket before each title: index + 1 is
        // the title's first character. The first title must open the agreement, the last the
        // privacy page.
        linkAt(content, text.indexOf('\u300a') + 1).onClick(content);
        assertEquals(AgreementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        linkAt(content, text.lastIndexOf('\u300a') + 1).onClick(content);
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static ClickableSpan linkAt(TextView content, int index) {
        // Exactly one clickable span must cover that character, so a missing or overlapping link
        // fails here.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(index, index + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        return spans[0];
    }

    @Test
    public void laterLaunchBindsAtOnceWithoutDialog() {
        // commit() writes synchronously, so the flag is stored before the activity reads it.
        prefs.edit().putBoolean("isFirst", true).commit();
        MainActivity activity = launch();

        // No dialog was shown at all in this test, and the service is bound straight away.
        assertNull(ShadowDialog.getLatestDialog());
        assertSame(device.service, activity.bleService);
        animate();
        assertEquals(8, activity.mBinding.loadView.flag);
    }
}
