/*
 * Shows the first instruction page of the potassium test from one fixed layout, with no state,
 * listeners or arguments.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.potassium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

/**
 * 1. Schritt
 */

public class PotassiumStep1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // False lets the fragment framework attach the view instead of the inflater.
        return inflater.inflate(R.layout.fragment_potassium_step1, container, false);
    }

    public static PotassiumStep1 newInstance() {
        return new PotassiumStep1();
    }

}
