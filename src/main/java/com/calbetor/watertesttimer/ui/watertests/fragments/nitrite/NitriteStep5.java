/*
 * Lets the user pick a nitrite reading and store it for the current biotope. The NumberPicker
 * steps through the indices of ValueConverter.valueStringsNitrite while it displays the matching
 * strings. Save inserts a Nitrite row holding the picked index and the current date, and it also
 * updates the biotope's last measurement date. The picked index survives recreation through the
 * instance state, and the biotope comes from the constructor or from the arguments.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.nitrite;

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
import com.calbetor.watertesttimer.database.Nitrite;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class NitriteStep5 extends Fragment {

    private NumberPicker numberPicker;
    private Biotope currentBiotope;

    public NitriteStep5() {

    }

    public NitriteStep5(Biotope currentBiotope) {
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
            // The cast holds because the constructor stores a Biotope under this key.
            currentBiotope = (Biotope) getArguments().getSerializable("currentBiotope");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_nitrite_step5, container, false);

        this.numberPicker = v.findViewById(R.id.number_picker);
        // The range covers every index of the string array. For example, 6 strings give indices 0
        // to 5.
        numberPicker.setMaxValue(ValueConverter.valueStringsNitrite.length - 1);
        numberPicker.setMinValue(0);
        // setDisplayedValues needs at least max minus min plus one strings, which the range above
        // matches exactly.
        numberPicker.setDisplayedValues(ValueConverter.valueStringsNitrite);

        MaterialButton buttonSave = v.findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(view -> {

            // The done icon stays after the first save. Every later tap inserts another row.
            buttonSave.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));

            Database db = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

            Nitrite nitrite = new Nitrite();
            nitrite.date = new Date();
            // The stored value is the picker index, not the displayed string.
            nitrite.value = numberPicker.getValue();
            // currentBiotope must be set, either by the constructor or by onCreate, or this
            // dereference fails.
            nitrite.biotopeId = this.currentBiotope.biotopeId;

            db.nitriteDao().insertAll(nitrite);
            // This takes a new Date, so it can differ slightly from nitrite.date.
            db.biotopeDao().updateLastMeasurementDate(this.currentBiotope.biotopeId, new Date());


        });

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // onCreateView has already run at this point, so numberPicker is set. A missing key
            // restores index 0.
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }


    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
        // Saves under the same key that onViewCreated reads back.
        outState.putInt("numberPicker", numberPicker.getValue());

    }


    public static NitriteStep5 newInstance(Biotope currentBiotope) {
        return new NitriteStep5(currentBiotope);
    }


}
