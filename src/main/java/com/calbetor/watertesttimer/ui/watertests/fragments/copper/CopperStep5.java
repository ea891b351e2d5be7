/*
 * Lets the user pick a copper reading from a fixed list and save it for one biotope. The biotope
 * arrives through newInstance and the arguments bundle. ValueConverter's copper strings give the
 * picker its range and labels. Saving inserts a Copper row and updates the biotope's last
 * measurement date, and the picker index is kept across recreation.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.copper;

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
import com.calbetor.watertesttimer.database.Copper;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class CopperStep5 extends Fragment {
    private NumberPicker numberPicker;
    private Biotope currentBiotope;

    public CopperStep5() {}

    public CopperStep5(Biotope currentBiotope) {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_copper_step5, container, false);

        numberPicker = root.findViewById(R.id.number_picker);
        // Indices run from 0 to length minus 1; with 4 labels the picker offers 0 to 3, each shown
        // as its label.
        numberPicker.setMaxValue(ValueConverter.valueStringsCopper.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsCopper);

        MaterialButton button = root.findViewById(R.id.buttonSave);
        // Each tap adds a new row, so repeated taps store duplicate readings, each with its own
        // date.
        button.setOnClickListener(view -> {
            button.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));
            Database db = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
            Copper item = new Copper();
            item.date = new Date();
            // The stored value is the index into valueStringsCopper, not the displayed text.
            item.value = numberPicker.getValue();
            item.biotopeId = currentBiotope.biotopeId;
            db.copperDao().insertAll(item);
            db.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The range is already set by onCreateView, so the saved index is valid; on a first start
        // the picker stays at 0.
        if (savedInstanceState != null) {
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("numberPicker", numberPicker.getValue());
    }

    public static CopperStep5 newInstance(Biotope currentBiotope) {
        return new CopperStep5(currentBiotope);
    }
}
