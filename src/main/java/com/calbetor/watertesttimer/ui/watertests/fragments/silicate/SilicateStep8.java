/*
 * Records one silicate reading for a biotope as the last page of the silicate test. The picker
 * offers the value strings from ValueConverter, and the save button writes the chosen index with
 * the current time as a new silicate row, then stamps the biotope's last measurement date. The
 * biotope comes in through newInstance and the argument bundle and is read back in onCreate, while
 * the picker position survives recreation through the saved instance state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.silicate;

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
import com.calbetor.watertesttimer.database.Silicate;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class SilicateStep8 extends Fragment {

    /**
     * Biotope the reading belongs to; the one-argument constructor sets it, and onCreate sets it
     * again from the arguments, so it stays null only when neither supplies one.
     */
    private Biotope currentBiotope;
    /**
     * Kept as a field so that the save listener, onViewCreated and onSaveInstanceState can all
     * reach the picker that onCreateView found.
     */
    private NumberPicker numberPicker;

    /**
     * The framework recreates fragments through this public no-argument constructor, so after
     * recreation the biotope comes only from the restored arguments.
     */
    public SilicateStep8() {}

    public SilicateStep8(Biotope currentBiotope) {
        this.currentBiotope = currentBiotope;
        // Kept in the arguments as well, so a page the framework recreates has it too.
        Bundle args = new Bundle();
        args.putSerializable("currentBiotope", currentBiotope);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the field with the bundled copy, which after recreation is the only source
        // because the no-argument constructor sets nothing.
        if (getArguments() != null) {
            currentBiotope = (Biotope) getArguments().getSerializable("currentBiotope");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_silicate_step8, container, false);

        numberPicker = view.findViewById(R.id.number_picker);
        // The range is set to the array's indices before the labels are attached; with 10 strings
        // the picker runs 0 to 9 and shows the string at each index.
        numberPicker.setMaxValue(ValueConverter.valueStringsSilicate.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsSilicate);

        MaterialButton button = view.findViewById(R.id.buttonSave);
        button.setOnClickListener(button_view -> {

            // Swaps in a check-mark icon as feedback; it is never reset, and each further tap
            // inserts another row.
            button.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));

            Database database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
            Silicate silicatEntry = new Silicate();
            silicatEntry.date = new Date();
            // Stores the picker index, not the displayed text.
            silicatEntry.value = numberPicker.getValue();
            silicatEntry.biotopeId = currentBiotope.biotopeId;
            database.silicateDao().insertAll(silicatEntry);

            // A separate write moves the biotope's last measurement date to now, using its own
            // timestamp rather than the entry's date.
            database.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A non-null bundle means the page is being recreated; onCreateView has already set the
        // picker's range, so the restored index falls inside it.
        if( savedInstanceState != null) {
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Saves the picker index under the key that onViewCreated reads back.
        savedInstanceState.putInt("numberPicker", numberPicker.getValue());
    }

    /**
     * Builds the page through the constructor that also puts the biotope into the arguments.
     */
    public static SilicateStep8 newInstance(Biotope currentBiotope) {

        return new SilicateStep8(currentBiotope);
    }
}
