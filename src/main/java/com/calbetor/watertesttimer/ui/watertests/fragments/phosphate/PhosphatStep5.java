/*
 * Lets the user pick a phosphate value and saves it for the biotope kept in the arguments. Each
 * tap on the save button inserts a new Phosphate row and updates the biotope's last measurement
 * date. The picker stores an index into ValueConverter.valueStringsPhosphate, and that index
 * survives recreation through the saved instance state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phosphate;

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

public class PhosphatStep5 extends Fragment {

    private Biotope currentBiotope;
    private NumberPicker numberPicker;

    public PhosphatStep5() {

    }

    public PhosphatStep5(Biotope currentBiotope) {
        this.currentBiotope = currentBiotope;
        // Kept in the arguments as well, so a page the framework recreates has it too.
        Bundle args = new Bundle();
        // putSerializable requires Biotope to be Serializable. onCreate reads it back into
        // currentBiotope, also after the framework recreates the fragment.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phosphat_step5, container, false);

        numberPicker = view.findViewById(R.id.number_picker);
        // The picker range is the array's indexes. With ten strings, the values run from 0 to 9
        // and each shows the string at that index.
        numberPicker.setMaxValue(ValueConverter.valueStringsPhosphate.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsPhosphate);

        MaterialButton button = view.findViewById(R.id.buttonSave);
        button.setOnClickListener((View v) -> {
            // The icon changes to a done mark after the first tap; later taps still insert further
            // rows.
            button.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));
            Database db = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
            Phosphate phosphate = new Phosphate();
            phosphate.date = new Date();
            // Stores the picker index, not the displayed string.
            phosphate.value = numberPicker.getValue();
            phosphate.biotopeId = currentBiotope.biotopeId;
            db.phosphateDao().insertAll(phosphate);
            // Uses its own new Date, so it can differ slightly from the date stored on the row
            // above.
            db.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // numberPicker is already set by onCreateView, which runs before this method, so restoring
        // here is safe from null.
        if(savedInstanceState != null) {
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the index under the key that onViewCreated reads back when the fragment is
        // recreated.
        outState.putInt("numberPicker", numberPicker.getValue());
    }

    public static PhosphatStep5 newInstance(Biotope currentBiotope) {
        return new PhosphatStep5(currentBiotope);
    }
}
