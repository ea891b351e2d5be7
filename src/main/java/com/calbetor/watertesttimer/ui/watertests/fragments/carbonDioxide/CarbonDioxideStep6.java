/*
 * Lets the user type the measured carbon dioxide value and, on Save, stores it for the current
 * biotope. Tapping Save parses the text as an integer, inserts a CarbonDioxide row dated now and
 * updates the biotope's last measurement date. The biotope reaches the page as a Serializable
 * argument, so onCreate can restore it after recreation, and the typed text survives rotation
 * through the saved instance state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.carbonDioxide;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.CarbonDioxide;
import com.calbetor.watertesttimer.database.Database;

import java.util.Date;

/**
 * Let the user input the measured value for a carbon dioxide water test
 */

public class CarbonDioxideStep6 extends Fragment {
    /**
     * Read by the save handler and by onSaveInstanceState, and refilled in onViewCreated.
     */
    private EditText editText;
    private Biotope currentBiotope;

    @SuppressLint("ValidFragment")
    public CarbonDioxideStep6(Biotope currentBiotope) {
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
            // Replaces the biotope given to the constructor with the copy from the arguments,
            // which is what a framework-recreated page relies on.
            currentBiotope = (Biotope) getArguments().getSerializable("currentBiotope");
        }
    }

    /**
     * Used on recreation; onCreate then reads the biotope back from the arguments.
     */
    public CarbonDioxideStep6() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_carbon_dioxide_step6, container, false);

        editText = view.findViewById(R.id.edit_text);
        MaterialButton button = view.findViewById(R.id.buttonSave);

        button.setOnClickListener((clickedView) -> {
            // Blank input, or a number beyond int range, shows a toast and saves nothing.
            Integer typed;
            try {
                // trim lets " 12 " parse as 12, and "-5" is accepted as -5. Input such as "abc" or
                // "3000000000" throws, so typed becomes null.
                typed = Integer.valueOf(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                typed = null;
            }
            if (typed != null) {
                // The done icon is never reset. Each further tap inserts another row, so two taps
                // save the value twice.
                button.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));


                Database database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
                CarbonDioxide carbonDioxide = new CarbonDioxide();
                // The row date and the last measurement date come from two separate new Date()
                // calls, so they can differ slightly.
                carbonDioxide.date = new Date();
                carbonDioxide.value = typed;
                carbonDioxide.biotopeId = currentBiotope.biotopeId;

                // Save value and update date of last measurement
                database.carbonDioxideDao().insertAll(carbonDioxide);
                database.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
            }
            else {
                String text = getString(R.string.edittext_value_empty);
                Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the text if restored from a saved instance state (e.g. by rotation)
        if (savedInstanceState != null) {
            // editText already exists here, because onCreateView runs before onViewCreated.
            editText.setText(savedInstanceState.getString("editText"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the displayed text on rotation
        outState.putString("editText", editText.getText().toString());
    }

    public static CarbonDioxideStep6 newInstance(Biotope currentBiotope) {
        return new CarbonDioxideStep6(currentBiotope);
    }
}
