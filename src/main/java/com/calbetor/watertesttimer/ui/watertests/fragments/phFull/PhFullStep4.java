/*
 * Lets the user pick a pH reading and saves it for the current biotope. The picker shows
 * ValueConverter.valueStringsPh by index, and Save inserts a PhFull row with that index and
 * updates the biotope's last measurement date. The picked index survives recreation through the
 * saved instance state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phFull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.PhFull;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

/**
 * Result step of the full pH test. It picks a value and stores it for currentBiotope, which the
 * argument constructor sets and keeps in the arguments.
 */
public class PhFullStep4 extends Fragment {
    /**
     * Restored from the arguments in onCreate; Save reads its biotopeId, so it must be set before
     * a tap.
     */
    private Biotope currentBiotope;

    private NumberPicker numberPicker;


    public PhFullStep4() {}
    public PhFullStep4(Biotope currentBiotope) {
        this.currentBiotope = currentBiotope;
        // Kept in the arguments as well, so a page the framework recreates has it too.
        Bundle args = new Bundle();
        // Stored as Serializable, so onCreate gets back a copy cast to Biotope.
        args.putSerializable("currentBiotope", currentBiotope);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentBiotope = (Biotope) getArguments().getSerializable("currentBiotope");
        }
    }
    public static PhFullStep4 newInstance(Biotope currentBiotope) {
        return new PhFullStep4(currentBiotope);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_phfull_step4, container, false);


        numberPicker = root.findViewById(R.id.number_picker);

        // Index range 0 to length−1, so each index maps to one display string; for example, a
        // ten-entry array gives 0 to 9.
        numberPicker.setMaxValue(ValueConverter.valueStringsPh.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsPh);


        MaterialButton materialButton = root.findViewById(R.id.buttonSave);
        materialButton.setOnClickListener(view -> {
            // Only the icon changes to a tick, and it stays that way after later taps.
            materialButton.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));

            Database database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

            PhFull entry = new PhFull();
            entry.date = new Date();
            // The picker index is stored, not the displayed string.
            entry.value = numberPicker.getValue();
            entry.biotopeId = this.currentBiotope.biotopeId;
            database.phFullDao().insertAll(entry);
            // A second new Date is made here, so it can differ slightly from entry.date.
            database.biotopeDao().updateLastMeasurementDate(this.currentBiotope.biotopeId, new Date());
        });

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores the index written by onSaveInstanceState; the picker already has its range from
        // onCreateView.
        if (savedInstanceState != null) {
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("numberPicker", numberPicker.getValue());
    }


}
