/*
 * Collects the measured calcium value typed by the user and, on each tap of save, stores it as a
 * new Calcium row dated now for the current biotope, then updates that biotope's last measurement
 * date. The biotope arrives through the constructor and is kept in the arguments so onCreate can
 * restore it on recreation, while the typed text is carried across recreation by
 * onSaveInstanceState and onViewCreated.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.calcium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.WaterTestTimerApplication;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.database.Calcium;
import com.calbetor.watertesttimer.database.Database;

import java.util.Date;

public class CalciumStep7 extends Fragment {

    private EditText editText;
    private Biotope currentBiotope;

    public CalciumStep7() {
    }

    /**
     * Biotope is stored with putSerializable, which requires it to be Serializable; the cast in
     * onCreate reads it back.
     */
    public CalciumStep7(Biotope currentBiotope) {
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
        View root = inflater.inflate(R.layout.fragment_calcium_step7, container, false);
        editText = root.findViewById(R.id.edit_text);
        final MaterialButton materialButton = root.findViewById(R.id.buttonSave);
        materialButton.setOnClickListener(v -> {
            // Blank input, or a number beyond int range, is not saved; a toast asks for a value
            // instead.
            Integer typed;
            try {
                // trim lets "  42 " save as 42, and a sign is accepted, so "-5" saves -5; "4.5"
                // and "abc" throw and fall through to the toast.
                typed = Integer.valueOf(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                typed = null;
            }
            if (typed != null) {
                // The icon changes to a tick but the button stays enabled, so every further tap
                // inserts another row.
                materialButton.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_done_24, null));
                Database database = ((WaterTestTimerApplication) requireActivity().getApplicationContext()).getDatabase();
                Calcium calcium = new Calcium();
                calcium.date = new Date();
                calcium.value = typed;
                calcium.biotopeId = currentBiotope.biotopeId;
                database.calciumDao().insertAll(calcium);
                // The row's date and the biotope's last measurement date come from two Date
                // objects made a moment apart, and the two writes are separate calls.
                database.biotopeDao().updateLastMeasurementDate(currentBiotope.biotopeId, new Date());
            } else {
                String message = getString(R.string.edittext_value_empty);
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the text saved under "editText" by onSaveInstanceState.
            editText.setText(savedInstanceState.getString("editText"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("editText", editText.getText().toString());
    }

    public static CalciumStep7 newInstance(Biotope currentBiotope) {
        return new CalciumStep7(currentBiotope);
    }
}
