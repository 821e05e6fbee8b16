/*
 * Click handler for the notes details screen that finishes the activity it holds on every click,
 * ignoring the clicked view.
 */
package app.setting.ui;

import android.view.View;

import com.daldania.at800.setting.NotesDetailsActivity;

public class NotesDetailsBackClickListener implements View.OnClickListener {

    public final NotesDetailsActivity activity;

    public NotesDetailsBackClickListener(NotesDetailsActivity notesDetailsActivity) {
        this.activity = notesDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
