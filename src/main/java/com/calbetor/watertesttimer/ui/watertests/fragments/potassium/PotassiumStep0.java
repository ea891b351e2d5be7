/*
 * Shows the opening page of the potassium test from one fixed layout; the page keeps no state and
 * wires no listeners, so newInstance only calls the constructor.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.potassium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

/**
 * Start des Wassertests "Potassium".
 */

public class PotassiumStep0 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false lets the fragment framework attach the view to the container.
        return inflater.inflate(R.layout.fragment_potassium_step0, container, false);
    }

    public static PotassiumStep0 newInstance() {
        return new PotassiumStep0();
    }

}
