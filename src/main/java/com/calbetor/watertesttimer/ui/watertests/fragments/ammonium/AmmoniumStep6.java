/*
 * Records an ammonium reading for one biotope. A NumberPicker offers the entries of
 * ValueConverter.valueStringsAmmonium by index, and the Save button stores the chosen index as a
 * new Ammonium row dated now, then updates the biotope's last measurement date. The biotope
 * arrives through the constructor and is kept as a Serializable argument for recreation, while the
 * picker position survives through the saved instance state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.ammonium;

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
import com.calbetor.watertesttimer.database.Ammonium;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class AmmoniumStep6 extends Fragment {

    private NumberPicker numberPicker;

    /**
     * Set by the one-argument constructor, which also keeps it in the arguments for onCreate.
     */
    private Biotope currentBiotope;

    public AmmoniumStep6() {
    }

    public AmmoniumStep6(Biotope currentBiotope) {
        this.currentBiotope = currentBiotope;
        // Kept in the arguments as well, so a page the framework recreates has it too.
        Bundle args = new Bundle();
        // Biotope must be Serializable for this; onCreate casts the stored value back to Biotope
        // under the same key.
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
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_ammonium_step6, container, false);
        numberPicker = rootView.findViewById(R.id.number_picker);
        // Indexes run from 0 to length minus 1, one per string; with 8 strings the picker offers 0
        // to 7 and shows the matching label for each.
        numberPicker.setMaxValue(ValueConverter.valueStringsAmmonium.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsAmmonium);

        MaterialButton buttonSave = rootView.findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(v -> {
            // The done icon is never reset, and each tap inserts another Ammonium row.
            buttonSave.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));
            Database database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
            Ammonium ammonium = new Ammonium();
            ammonium.date = new Date();
            // Stores the picker index, not the displayed string; the position in ValueConverter's
            // array gives its meaning.
            ammonium.value =  numberPicker.getValue();
            ammonium.biotopeId = currentBiotope.biotopeId;
            database.ammoniumDao().insertAll(ammonium);
            // Uses a second new Date(), which can differ slightly from the date stored in the row.
            database.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
        });

        return rootView;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // Restores the index written by onSaveInstanceState; numberPicker is already set up
            // because onCreateView runs first. Without saved state the picker starts at its
            // minimum, 0.
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onViewCreated.
        outState.putInt("numberPicker", numberPicker.getValue());
    }

    public static AmmoniumStep6 newInstance(Biotope currentBiotope) {
        return new AmmoniumStep6(currentBiotope);
    }
}
