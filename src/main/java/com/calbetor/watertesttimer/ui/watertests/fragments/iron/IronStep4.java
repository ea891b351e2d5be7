/*
 * Records one iron reading. A NumberPicker shows the labels of ValueConverter.valueStringsIron,
 * and the save button stores the chosen index with the current date and the biotope's id through
 * the iron DAO, then updates the biotope's last measurement date. The biotope reaches the page as
 * a Serializable argument, and the picker position survives recreation through saved instance
 * state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.iron;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.Iron;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class IronStep4 extends Fragment {
    private NumberPicker numberPicker;
    private Biotope currentBiotope;

    public IronStep4() {
        // Required empty public constructor
    }

    /**
     * putSerializable requires Biotope to be Serializable, which lets the arguments carry the
     * whole object through recreation.
     */
    public IronStep4(Biotope currentBiotope) {
        this.currentBiotope = currentBiotope;
        // Kept in the arguments as well, so a page the framework recreates has it too.
        Bundle args = new Bundle();
        args.putSerializable("currentBiotope", currentBiotope);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page built with the empty constructor and no arguments keeps currentBiotope null, and
        // a save would then fail at currentBiotope.biotopeId.
        if (getArguments() != null) {
            currentBiotope = (Biotope) getArguments().getSerializable("currentBiotope");
        }
    }

    public static IronStep4 newInstance(Biotope currentBiotope) {
        return new IronStep4(currentBiotope);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_iron_step4, container, false);
        numberPicker = view.findViewById(R.id.number_picker);
        // Picker values are indices into valueStringsIron: with five labels the range is 0 to 4,
        // and label i is shown for value i.
        numberPicker.setMaxValue(ValueConverter.valueStringsIron.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsIron);
        MaterialButton buttonSave = view.findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(clickedView -> {
            // The check-mark icon is the only save feedback, and it stays after the save.
            buttonSave.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));
            Database db = ((WaterTestTimerApplication)
                    requireActivity().getApplicationContext()).getDatabase();
            Iron newIron = new Iron();
            newIron.date = new java.util.Date();
            // Stores the picker index, not the label text shown for it.
            newIron.value = numberPicker.getValue();
            newIron.biotopeId = currentBiotope.biotopeId;
            // Each tap inserts another row; the biotope's last measurement date is then set to a
            // fresh Date taken just after.
            db.ironDao().insertAll(newIron);
            db.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already set the picker range, so the restored index falls inside it.
        if (savedInstanceState != null) {
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onViewCreated reads back.
        outState.putInt("numberPicker", numberPicker.getValue());
    }
}
