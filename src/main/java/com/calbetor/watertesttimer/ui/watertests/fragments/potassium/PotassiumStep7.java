/*
 * Records a potassium reading for the current biotope and saves it on a button tap. A biotope of
 * category 2 gets a free-entry text field and its value goes to the PotassiumMarin table; any
 * other category gets a picker over ValueConverter.valueStringsPotassium and the picked index goes
 * to the Potassium table. After inserting, the biotope's last measurement date is set to now. Both
 * inputs are kept across recreation through the saved instance state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.potassium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Database;
import com.calbetor.watertesttimer.database.Potassium;
import com.calbetor.watertesttimer.database.PotassiumMarin;
import com.calbetor.watertesttimer.database.ValueConverter;

import java.util.Date;

public class PotassiumStep7 extends Fragment {

    private NumberPicker numberPicker;
    private EditText editText;
    /**
     * Set by the constructor and restored from the arguments in onCreate.
     */
    private Biotope currentBiotope;

    /**
     * Used by the framework on recreation; onCreate then reads the biotope from the arguments.
     */
    public PotassiumStep7() {}

    public PotassiumStep7(Biotope currentBiotope) {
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
            // The biotope travels as a Serializable, so Biotope must implement it.
            currentBiotope = (Biotope) getArguments().getSerializable("currentBiotope");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_potassium_step7, container,
                false);

        numberPicker = view.findViewById(R.id.number_picker);
        editText = view.findViewById(R.id.edit_text);

        Database database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();

        int categoryId;
        if(currentBiotope == null) {
            // Without a biotope the page falls back to category 1 and shows the picker.
            categoryId = 1;
        } else {
            categoryId = currentBiotope.categoryId;
        }

        if(categoryId == 2) {
            numberPicker.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        } else {
            numberPicker.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);

            // The range matches the array indices: five strings give values 0 to 4, each showing
            // the string at that index.
            numberPicker.setMaxValue(ValueConverter.valueStringsPotassium.length -1);
            numberPicker.setMinValue(0);
            numberPicker.setDisplayedValues(ValueConverter.valueStringsPotassium);
        }

        MaterialButton button = view.findViewById(R.id.buttonSave);
        button.setOnClickListener(clickedView -> {
            // A typed value that is blank, or a number beyond int range, is not saved; a toast
            // asks for a value instead, as on the other typed result pages.
            Integer typed = null;
            if(categoryId == 2) {
                try {
                    // Surrounding spaces are trimmed, so " 12 " saves 12; an empty field or "12.5"
                    // throws and ends the click with a toast, before the icon changes or anything
                    // is written.
                    typed = Integer.valueOf(editText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    String message = getString(R.string.edittext_value_empty);
                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            button.setIcon(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.ic_baseline_done_24, null)); // Icon ändern

            // One Potassium object is filled in both cases; for category 2 its fields are copied
            // into a PotassiumMarin and only that is inserted.
            Potassium potassium = new Potassium();
            potassium.date = new Date();

            if(categoryId == 2) {
                potassium.value = typed;
            } else {
                // The picker stores the chosen index, not the displayed string.
                potassium.value = numberPicker.getValue();
            }

            potassium.biotopeId = currentBiotope.biotopeId;

            if(categoryId == 2) {
                PotassiumMarin marin = new PotassiumMarin();
                marin.value = potassium.value;
                marin.date = potassium.date;
                marin.biotopeId = potassium.biotopeId;
                database.potassiumMarinDao().insertAll(marin);
            } else {
                database.potassiumDao().insertAll(potassium);
            }

            // LastMeasurementDate aktualisieren
            database.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId,
                    new Date());
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so the picker already has its range when the
        // saved index is put back; both views are restored whichever one is visible.
        if(savedInstanceState != null) {
            editText.setText(savedInstanceState.getString("editText"));

            numberPicker.setValue(savedInstanceState.getInt("numberPicker"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both inputs are saved whatever the category, matching the restore above.
        outState.putString("editText", editText.getText().toString());
        outState.putInt("numberPicker", numberPicker.getValue());
    }

    public static PotassiumStep7 newInstance(Biotope currentBiotope) {
        return new PotassiumStep7(currentBiotope);
    }

}
