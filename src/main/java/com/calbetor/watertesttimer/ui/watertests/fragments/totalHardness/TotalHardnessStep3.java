/*
 * Records one total hardness reading for a biotope as the last page of that test. The picker lists
 * ValueConverter's total hardness strings. Saving inserts the selected index, stamped with the
 * current time, as a new total hardness row, then updates the biotope's last measurement date. The
 * biotope is passed through the constructor and the argument bundle and restored in onCreate, and
 * the picker index is carried across recreation in the saved instance state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.totalHardness;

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
import com.calbetor.watertesttimer.database.TotalHardness;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class TotalHardnessStep3 extends Fragment {

    /**
     * Target biotope of the saved reading; it is filled by the one-argument constructor and again
     * in onCreate from the arguments.
     */
    private Biotope currentBiotope;
    /**
     * Held so that the click listener and the state save and restore methods use the picker that
     * onCreateView looked up.
     */
    private NumberPicker numberPicker;

    /**
     * Required for recreation by the framework; with it, currentBiotope is set only when onCreate
     * reads the restored arguments.
     */
    public TotalHardnessStep3() {}

    public TotalHardnessStep3(Biotope currentBiotope) {
        this.currentBiotope = currentBiotope;
        // Kept in the arguments as well, so a page the framework recreates has it too.
        Bundle args = new Bundle();
        args.putSerializable("currentBiotope", currentBiotope);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reloads the biotope from the bundle, the only place it survives when the fragment was
        // rebuilt with the no-argument constructor.
        if (getArguments() != null) {
            currentBiotope = (Biotope) getArguments().getSerializable("currentBiotope");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_total_hardness_step3, container, false);

        numberPicker = view.findViewById(R.id.number_picker);
        // The maximum must match the last index before the strings are attached; for 8 strings the
        // picker covers 0 to 7, and the label shown for index i is the i-th string.
        numberPicker.setMaxValue(ValueConverter.valueStringsTotalHardness.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsTotalHardness);

        MaterialButton button = view.findViewById(R.id.buttonSave);
        button.setOnClickListener(button_view -> {

            // The icon changes to a check mark once and stays; nothing blocks repeat taps, so each
            // one adds another row.
            button.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));

            Database database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
            TotalHardness totalHardnessEntry = new TotalHardness();
            totalHardnessEntry.date = new Date();
            // The stored value is the selected index into the strings array.
            totalHardnessEntry.value = numberPicker.getValue();
            totalHardnessEntry.biotopeId = currentBiotope.biotopeId;
            database.totalHardnessDao().insertAll(totalHardnessEntry);

            // Updates the biotope's last measurement date in a second write with its own fresh
            // timestamp.
            database.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores the saved index only on recreation; the range from onCreateView is already in
        // place when this runs.
        if( savedInstanceState != null) {
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Uses the same key that onViewCreated reads.
        savedInstanceState.putInt("numberPicker", numberPicker.getValue());
    }

    /**
     * Goes through the constructor that copies the biotope into the arguments, so the page keeps
     * it after recreation.
     */
    public static TotalHardnessStep3 newInstance(Biotope currentBiotope) {

        return new TotalHardnessStep3(currentBiotope);
    }
}
