/*
 * Lets the user pick an oxygen reading from a fixed list of labels and save it for the current
 * biotope. The picker's range is tied to ValueConverter.valueStringsOxygen. The save button writes
 * the chosen index with the current time, then updates the biotope's last measurement date. The
 * biotope comes from the arguments, and the picker position survives recreation through the
 * instance state bundle.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.oxygen;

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
import com.calbetor.watertesttimer.database.Oxygen;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class OxygenStep10 extends Fragment {

    /**
     * Holds an index into ValueConverter.valueStringsOxygen; the text shown is only the string at
     * that index.
     */
    private NumberPicker numberPicker;
    private Biotope currentBiotope;

    public OxygenStep10(Biotope currentBiotope) {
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

    /**
     * Used by the framework when it recreates the page; currentBiotope is then filled from the
     * arguments in onCreate.
     */
    public OxygenStep10() {
    }

    public static OxygenStep10 newInstance(Biotope currentBiotope) {
        return new OxygenStep10(currentBiotope);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oxygen_step10, container, false);

        this.numberPicker = view.findViewById(R.id.number_picker);
        // A range of 0 to length minus 1 gives one position per label, e.g. 12 labels give 0..11.
        // It is set before setDisplayedValues, which expects one string per position.
        this.numberPicker.setMaxValue(ValueConverter.valueStringsOxygen.length - 1);
        this.numberPicker.setMinValue(0);
        this.numberPicker.setDisplayedValues(ValueConverter.valueStringsOxygen);

        MaterialButton button = view.findViewById(R.id.buttonSave);

        button.setOnClickListener(v -> {
            button.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));
            Database database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

            Oxygen oxygen = new Oxygen();
            oxygen.date = new Date();
            // The raw index is stored, not a converted number, so it can only be read back against
            // the same label order.
            oxygen.value = this.numberPicker.getValue();
            oxygen.biotopeId = currentBiotope.biotopeId;

            database.oxygenDao().insertAll(oxygen);
            // Each tap inserts a further record and then updates the biotope, one call after the
            // other.
            database.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // This runs after onCreateView, so the picker already has its range when the saved
            // position is put back.
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("numberPicker", numberPicker.getValue());
    }
}
