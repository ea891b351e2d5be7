/*
 * Final page of a magnesium test. It reads a typed whole number, and when the save button is
 * tapped it stores the number as a new Magnesium row, with the current time and the biotope's id,
 * then updates the biotope's last-measurement date. The biotope comes in through the constructor
 * or newInstance and is copied into the arguments, which onCreate reads back. The typed text is
 * kept across recreation by onSaveInstanceState and restored in onViewCreated. onViewCreated runs
 * after onCreateView has set editText.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.magnesium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.Magnesium;

import java.util.Date;

public class MagnesiumStep6 extends Fragment {
    /**
     * Set by the one-argument constructor and again from the arguments in onCreate; the save
     * button reads its biotopeId.
     */
    private Biotope currentBiotope;
    private EditText editText;

    /**
     * The framework recreates fragments through this public no-argument constructor. It sets no
     * biotope; onCreate reads it from the arguments.
     */
    public MagnesiumStep6() {
    }

    public MagnesiumStep6(Biotope currentBiotope) {
        this.currentBiotope = currentBiotope;
        // Kept in the arguments as well, so a page the framework recreates has it too.
        Bundle args = new Bundle();
        args.putSerializable("currentBiotope", currentBiotope);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The constructor's value is replaced by the copy held in the arguments. When the
            // framework recreates the page through the no-argument constructor, this copy is the
            // only source.
            currentBiotope = (Biotope) getArguments().getSerializable("currentBiotope");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_magnesium_step6, container, false);

        editText = rootView.findViewById(R.id.edit_text);

        MaterialButton button =  rootView.findViewById(R.id.buttonSave);
        button.setOnClickListener(v -> {
            // Blank text, or a number beyond int range, shows a toast and writes nothing.
            Integer typed;
            try {
                // Spaces are trimmed first, so " 12 " saves 12. A sign is accepted, so "-3" saves
                // -3. "1.5" throws and is handled like blank text.
                typed = Integer.valueOf(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                typed = null;
            }
            if(typed != null){
                // The icon changes to a tick once a valid number is being saved, and it stays a
                // tick on later taps; each tap with a valid number writes another row.
                button.setIcon(ResourcesCompat.getDrawable(getResources(),R.drawable.ic_baseline_done_24,null));
                Database db = ((WaterTestTimerApplication)requireActivity().getApplicationContext()).getDatabase();
                Magnesium magnesium = new Magnesium();
                // The row's date and the biotope's last-measurement date come from two separate
                // new Date() calls, made one after the other on the click thread.
                magnesium.date  = new Date();
                magnesium.value = typed;
                magnesium.biotopeId = currentBiotope.biotopeId;
                db.magnesiumDao().insertAll(magnesium);
                db.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId,new Date());
            }
            else {
                String message = getString(R.string.edittext_value_empty);
                Toast.makeText(getContext(),message, Toast.LENGTH_LONG).show();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // editText was found in onCreateView, which runs before this, so the saved text can be
            // put back here.
            editText.setText(savedInstanceState.getString("editText"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The raw text is saved, not the parsed number, so even an invalid entry reappears
        // unchanged after recreation.
        outState.putString("editText", editText.getText().toString());
    }

    public static MagnesiumStep6 newInstance(Biotope currentBiotope) {
        return new MagnesiumStep6(currentBiotope);
    }

}
