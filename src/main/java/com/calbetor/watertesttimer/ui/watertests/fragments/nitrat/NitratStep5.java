/*
 * Lets the user pick a measured value and stores it for the current biotope. The number picker
 * runs over the indices of ValueConverter.valueStringsNitrate and shows those strings. The save
 * button inserts a Nitrate row holding the picked index, the current date and the biotope id, then
 * sets the biotope's last measurement date. The biotope is restored from the arguments and the
 * picker position from the saved instance state, so both survive recreation.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.nitrat;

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
import com.calbetor.watertesttimer.database.Nitrate;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class NitratStep5 extends Fragment {

    /**
     * Read only for its biotopeId when saving; it is null if the fragment was created without
     * arguments.
     */
    private Biotope currentBiotope;
    private NumberPicker numberPicker;

    public NitratStep5() {
    }

    /**
     * currentBiotope is set here and kept in the arguments, from which onCreate restores it.
     */
    public NitratStep5(Biotope currentBiotope) {
        this.currentBiotope = currentBiotope;
        // Kept in the arguments as well, so a page the framework recreates has it too.
        Bundle args = new Bundle();
        // Biotope is stored as a Serializable, so onCreate must read it back with the same key and
        // cast it.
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
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_nitrat_step5, container, false);

        numberPicker = view.findViewById(R.id.number_picker);
        // The range 0 to length - 1 matches the displayed strings one to one; with 10 strings the
        // picker runs from 0 to 9.
        numberPicker.setMaxValue(ValueConverter.valueStringsNitrate.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsNitrate);

        MaterialButton button = view.findViewById(R.id.buttonSave);
        button.setOnClickListener((v) -> {
            // The icon switches to the done icon on the first tap and stays; each tap inserts
            // another row.
            button.setIcon(ResourcesCompat.getDrawable(
                    getResources(), R.drawable.ic_baseline_done_24, null)
            );

            Database database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

            Nitrate nitrate = new Nitrate();
            nitrate.date = new Date();
            // The stored value is the picker index, not the displayed string; the string is looked
            // up again through valueStringsNitrate.
            nitrate.value = numberPicker.getValue();
            nitrate.biotopeId = currentBiotope.biotopeId;
            database.nitrateDao().insertAll(nitrate);

            // The last measurement date is set to a new Date taken after the insert, so it can be
            // slightly later than nitrate.date.
            database.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Apply the previous picked value from before Android destroyed the fragment.
        if (savedInstanceState != null) {
            // onViewCreated runs after onCreateView, so the picker already has its range when the
            // saved index is applied.
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the current picked value in case Android destroys the fragment.
        outState.putInt("numberPicker", numberPicker.getValue());
    }

    public static NitratStep5 newInstance(Biotope currentBiotope) {
        return new NitratStep5(currentBiotope);
    }
}
