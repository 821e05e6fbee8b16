/*
 * Robolectric tests of the settings screens. Each screen is started through its lifecycle and its
 * toolbar title is compared with a string resource. Row clicks are checked against the next
 * activity Robolectric recorded as started, and the toolbar back button must finish the screen.
 * Both tests share the static helpers, which do the finding and clicking.
 */
package com.daldania.at800;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daldania.at800.setting.AgreementActivity;
import com.daldania.at800.setting.AlarmPointSettingActivity;
import com.daldania.at800.setting.InstructionsActivity;
import com.daldania.at800.setting.InstructionsDetailsActivity;
import com.daldania.at800.setting.NotesDetailsActivity;
import com.daldania.at800.setting.PrivacyActivity;
import com.daldania.at800.setting.SettingActivity;
import com.daldania.at800.setting.UnitSettingActivity;
import com.daldania.at800.setting.WorkModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 11 and 12: the settings hub and the instruction, agreement and privacy screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Test
    public void hubShowsVersionAndOpensItsScreens() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(activity.getString(R.string.setting), title(activity));
        // The version row must show the installed package's versionName as PackageManager reports
        // it.
        assertEquals(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName,
                activity.mVersionView.getText().toString());

        // Each click pops one intent off the shadow's started-activity queue. The checks therefore
        // run in click order, and each sees only its own intent.
        assertOpens(activity, activity.binding.unitSettingLayout, UnitSettingActivity.class);
        assertOpens(activity, activity.binding.alarmPointLayout, AlarmPointSettingActivity.class);
        assertOpens(activity, activity.binding.workModeLayout, WorkModeActivity.class);
        assertOpens(activity, activity.binding.agreementText, AgreementActivity.class);
        assertOpens(activity, activity.binding.privacyText, PrivacyActivity.class);
        back(activity);
    }

    @Test
    public void instructionScreensOpenWithTitlesAndClose() {
        InstructionsActivity activity = Robolectric.setupActivity(InstructionsActivity.class);
        assertEquals(activity.getString(R.string.notes), title(activity));
        assertOpens(activity, activity.binding.instructionsLayout, InstructionsDetailsActivity.class);
        assertOpens(activity, activity.binding.notesLayout, NotesDetailsActivity.class);
        back(activity);

        assertTitledAndCloses(InstructionsDetailsActivity.class, R.string.instructions_use_book);
        assertTitledAndCloses(NotesDetailsActivity.class, R.string.use_notes);
        assertTitledAndCloses(AgreementActivity.class, R.string.user_agreement);
        assertTitledAndCloses(PrivacyActivity.class, R.string.privacy_policy);
    }

    static void assertOpens(Activity activity, View view, Class<? extends Activity> screen) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns and gives null if nothing was
        // started; in that case this fails with NullPointerException rather than an assertion
        // error.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static void assertTitledAndCloses(Class<? extends Activity> screen, int titleId) {
        Activity activity = Robolectric.setupActivity(screen);
        assertEquals(activity.getString(titleId), title(activity));
        back(activity);
    }

    /**
     * The text of the screen's toolbar title.
     */
    static String title(Activity activity) {
        // Every screen's layout must contain R.id.title_tv; if it is missing, the cast-and-read
        // fails with NullPointerException.
        return ((TextView) activity.findViewById(R.id.title_tv)).getText().toString();
    }

    /**
     * Clicks the toolbar's back button; the screen closes.
     */
    static void back(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child, so clicking every ImageButton
        // found reaches it without knowing its index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // isFinishing turns true once finish() has been called, which the back listener is
        // expected to do.
        assertTrue(activity.isFinishing());
    }
}
