/*
 * Menu screen with two rows, instructions and usage notes. Clicks on both rows go to this
 * activity's onClick, which picks the target by view id: InstructionsDetailsActivity or
 * NotesDetailsActivity. The toolbar's navigation button is routed to an
 * InstructionsBackClickListener.
 */
package com.daldania.at800.setting;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.NotesBaseBinding;
import app.setting.ui.InstructionsBackClickListener;

import com.daldania.at800.R;

public class InstructionsActivity extends AppCompatActivity implements View.OnClickListener {
    public NotesBaseBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_instructions);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new InstructionsBackClickListener(this));
        binding.setText(getString(R.string.notes));
        binding.instructionsLayout.setOnClickListener(this);
        binding.notesLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row opens its details screen with an explicit intent. A view with any other id
        // falls through with no effect.
        switch (v.getId()) {
            case R.id.instructions_layout:
                Intent intent = new Intent(this,InstructionsDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.notes_layout:
                Intent notesIntent = new Intent(this,NotesDetailsActivity.class);
                startActivity(notesIntent);
                break;
        }
    }
}
