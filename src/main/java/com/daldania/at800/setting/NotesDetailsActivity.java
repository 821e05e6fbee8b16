/*
 * Shows the usage notes screen. It inflates its layout through data binding, sets the title from a
 * string resource and routes the toolbar's navigation button to a NotesDetailsBackClickListener
 * bound to this activity.
 */
package com.daldania.at800.setting;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.os.Bundle;

import app.binding.ToolbarBaseBinding;
import app.setting.ui.NotesDetailsBackClickListener;

import com.daldania.at800.R;

public class NotesDetailsActivity extends AppCompatActivity {

    public ToolbarBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_notes_details);
        binding.toolbar.toolbar.setNavigationOnClickListener(new NotesDetailsBackClickListener(this));
        binding.setTitle(getString(R.string.use_notes));
    }
}
