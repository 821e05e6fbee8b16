/*
 * Launches MainActivity under Robolectric and prints its title. It then prints the text of every
 * visible, non-empty TextView, walking depth-first through the showing dialog's window if one is
 * up, or else through the activity's window.
 */
package com.daldania.at800;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric, as on a first launch, and prints what the screen shows.
 * Run with: mvn -B test -Dtest=StartApp (not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("== " + activity.getTitle());
        // getLatestDialog gives the most recently created dialog or null; a dialog shown on first
        // launch covers the screen, so its window is printed instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView());
        } else {
            print(activity.getWindow().getDecorView());
        }
    }

    public static void print(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
