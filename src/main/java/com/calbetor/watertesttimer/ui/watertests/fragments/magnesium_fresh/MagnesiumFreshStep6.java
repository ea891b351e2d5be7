/*
 * Final page of the freshwater magnesium test. A number picker shows the labels of
 * ValueConverter.valueStringsMagnesiumFreshwater, and saving stores the picked index, not its
 * label, as a MagnesiumFreshwater row with the current time and the biotope's id. It then updates
 * the biotope's last-measurement date. The biotope comes through the constructor and is read back
 * from the arguments in onCreate. The picked index survives recreation through onSaveInstanceState
 * and onViewCreated.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.magnesium_fresh;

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
import com.calbetor.watertesttimer.database.MagnesiumFreshwater;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class MagnesiumFreshStep6 extends Fragment {

    /**
     * Set by the one-argument constructor and again from the arguments in onCreate; the save
     * button reads its biotopeId.
     */
    private Biotope currentBiotope;
    private NumberPicker numberPicker;

    public MagnesiumFreshStep6() {
    }

    public MagnesiumFreshStep6(Biotope currentBiotope) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_magnesium_fresh_step6, container, false);

        numberPicker = rootView.findViewById(R.id.number_picker);
        // The range 0 to length - 1 maps each index to one label, so three labels give 0 to 2. The
        // displayed array must have at least max - min + 1 entries, which holds here.
        numberPicker.setMaxValue(ValueConverter.valueStringsMagnesiumFreshwater.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(ValueConverter.valueStringsMagnesiumFreshwater);

        MaterialButton button =  rootView.findViewById(R.id.buttonSave);
        button.setOnClickListener(v -> {
            // The picker always holds a value, so there is no validation step, and every tap
            // writes a new row.
            button.setIcon(ResourcesCompat.getDrawable(getResources(),R.drawable.ic_baseline_done_24,null));
            Database db = ((WaterTestTimerApplication)requireActivity().getApplicationContext()).getDatabase();
            MagnesiumFreshwater magnesiumFreshwater = new MagnesiumFreshwater();
            magnesiumFreshwater.date  = new Date();
            // The index is what is stored; for example, the third label is saved as 2, and reading
            // it back needs the same array.
            magnesiumFreshwater.value = numberPicker.getValue();
            magnesiumFreshwater.biotopeId = currentBiotope.biotopeId;
            db.magnesiumFreshwaterDao().insertAll(magnesiumFreshwater);
            db.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId,new Date());
        });


        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // This runs after onCreateView has set the range, so the saved index falls within it.
            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));

        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the index rather than the label, matching what setValue expects on restore.
        outState.putInt("numberPicker", numberPicker.getValue());
    }

    public static MagnesiumFreshStep6 newInstance(Biotope currentBiotope) {
        return new MagnesiumFreshStep6(currentBiotope);
    }

}
