/*
 * Final step of the low pH test: the user picks a value on a NumberPicker and saves it as a PhFull
 * row for the given biotope, also updating the biotope's last measurement date. The biotope is
 * kept in the fragment arguments so a recreated page still has it. The picker position survives
 * recreation through the saved instance state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phLow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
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

public class PhLowStep4 extends Fragment {


    /**
     * Holds an index into ValueConverter.valueStringsPh, not the displayed string.
     */
    private NumberPicker numberPicker;
    private Biotope currentBiotope;

    public PhLowStep4() {
    }

    /**
     * putSerializable requires Biotope to be Serializable. A recreated page reads the biotope back
     * in onCreate.
     */
    public PhLowStep4(Biotope currentBiotope) {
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
            currentBiotope = (Biotope) getArguments().getSerializable("currentBiotope");
        }
    }

    public static PhLowStep4 newInstance(Biotope currentBiotope) {
        return new PhLowStep4(currentBiotope);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_phlow_step4, container, false);
        numberPicker = rootView.findViewById(R.id.number_picker);
        // The range spans every index of the strings array: with 8 entries the picker runs from 0
        // to 7.
        numberPicker.setMaxValue(ValueConverter.valueStringsPh.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsPh);

        MaterialButton save = rootView.findViewById(R.id.buttonSave);
        // Every tap inserts another row, so two taps store two measurements. The icon change marks
        // that a save happened.
        save.setOnClickListener(v -> {
            save.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));

            Database database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

            PhFull phFull = new PhFull();
            phFull.date = new Date();
            // Stores the picker index, so interpreting the value later depends on valueStringsPh
            // keeping its order.
            phFull.value = numberPicker.getValue();
            phFull.biotopeId = currentBiotope.biotopeId;
            database.phFullDao().insertAll(phFull);
            // A second new Date is used, so the biotope date can differ slightly from the row
            // date.
            database.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());


        });

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // Runs after onCreateView set the picker range, so the restored index fits inside it.
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putInt("numberPicker", numberPicker.getValue());
    }


}
