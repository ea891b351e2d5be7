/*
 * Records one phosphate reading for a biotope. A number picker shows
 * ValueConverter.valueStringsPhosphate, and the save button inserts a Phosphate row holding the
 * picked index, the current date and the biotope id, then sets the biotope's last measurement
 * date. The biotope comes from the arguments bundle, and the picker position survives rotation
 * through the saved instance state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phosphate_pond;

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
import com.calbetor.watertesttimer.database.Phosphate;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class PhosphatPondStep5 extends Fragment {

    private Biotope currentBiotope;
    private NumberPicker numberPicker;

    public PhosphatPondStep5() {
    }

    public PhosphatPondStep5(Biotope currentBiotope) {
        // The Biotope is stored serialized in the arguments, so a recreated page gets a copy
        // rather than the original object.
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

    public static PhosphatPondStep5 newInstance(Biotope currentBiotope) {
        return new PhosphatPondStep5(currentBiotope);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_phosphat_step5, container, false);

        numberPicker = view.findViewById(R.id.number_picker);
        // Picker positions run from 0 to length - 1, one per displayed string; for 10 strings the
        // range is 0 to 9.
        numberPicker.setMaxValue(ValueConverter.valueStringsPhosphate.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsPhosphate);

        MaterialButton buttonSave = view.findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(v -> {
            // The icon switches to the done mark on every tap, and each tap inserts another row,
            // so repeated taps store duplicate readings.
            buttonSave.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));

            Database db = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
            Phosphate phosphate = new Phosphate();
            phosphate.date = new Date();
            // The stored value is the picker index, not the displayed string; reading it back
            // needs the same valueStringsPhosphate order.
            phosphate.value = numberPicker.getValue();
            phosphate.biotopeId = currentBiotope.biotopeId;
            db.phosphateDao().insertAll(phosphate);
            // A second new Date is taken here, so it can differ from phosphate.date by the time
            // the insert takes.
            db.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //recover data when necessary
        if (savedInstanceState != null)
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        //save data for rotation
        outState.putInt("numberPicker", numberPicker.getValue());
    }

}
