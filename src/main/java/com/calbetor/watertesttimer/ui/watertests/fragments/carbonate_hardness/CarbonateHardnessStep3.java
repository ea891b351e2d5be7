/*
 * Lets the user pick a carbonate hardness reading from a fixed list and store it for one biotope.
 * The biotope comes in through newInstance and the arguments bundle. The picker's range and labels
 * come from ValueConverter's string array. The save button writes a CarbonateHardness row and
 * moves the biotope's last measurement date. The chosen index survives recreation through
 * onSaveInstanceState and onViewCreated.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.carbonate_hardness;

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
import com.calbetor.watertesttimer.database.CarbonateHardness;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class CarbonateHardnessStep3 extends Fragment {
    private NumberPicker numberPicker;
    private Biotope currentBiotope;

    public CarbonateHardnessStep3() {}

    /**
     * currentBiotope is set here or through newInstance and kept in the arguments for onCreate.
     * The save listener reads its biotopeId.
     */
    public CarbonateHardnessStep3(Biotope currentBiotope) {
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
        View root = inflater.inflate(R.layout.fragment_carbonate_hardness_step3, container, false);

        numberPicker = root.findViewById(R.id.number_picker);
        // The range covers indices into the label array, so with 5 labels it runs from 0 to 4, and
        // setDisplayedValues shows label i for index i.
        numberPicker.setMaxValue(ValueConverter.valueStringsCarbonateHardness.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsCarbonateHardness);

        MaterialButton button = root.findViewById(R.id.buttonSave);
        // Every tap inserts another row, so tapping twice stores two readings; the entry date and
        // the last measurement date are two separate Date objects taken moments apart.
        button.setOnClickListener(view -> {
            button.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));
            Database db = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
            CarbonateHardness item = new CarbonateHardness();
            item.date = new Date();
            // The index is stored, not the label, so turning it back into text needs the same
            // array in the same order.
            item.value = numberPicker.getValue();
            item.biotopeId = currentBiotope.biotopeId;
            db.carbonateHardnessDao().insertAll(item);
            db.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has set the range, so the restored index falls inside it;
        // on a first start there is no bundle and the picker stays at 0.
        if (savedInstanceState != null) {
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("numberPicker", numberPicker.getValue());
    }

    public static CarbonateHardnessStep3 newInstance(Biotope currentBiotope) {
        return new CarbonateHardnessStep3(currentBiotope);
    }
}
