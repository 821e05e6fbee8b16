/*
 * Shows the usage instructions screen. It inflates the details layout through data binding, sets
 * the title text from a string resource and routes the toolbar's navigation button to an
 * InstructionsDetailsBackClickListener.
 */
package com.daldania.at800.setting;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.os.Bundle;

import app.binding.NoteBaseBinding;
import app.setting.ui.InstructionsDetailsBackClickListener;

import com.daldania.at800.R;

public class InstructionsDetailsActivity extends AppCompatActivity {

    public NoteBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions_details);
        // The binding returned here is the one whose toolbar and title are set below.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_instructions_details);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new InstructionsDetailsBackClickListener(this));
        binding.setText(getString(R.string.instructions_use_book));
    }
}
