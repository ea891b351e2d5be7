/*
 * Shows a further instruction page of the potassium test from one fixed layout; it has no state,
 * listeners or arguments.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.potassium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class PotassiumStep6 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_potassium_step6, container, false);
    }

    /**
     * Takes no arguments because the page reads none.
     */
    public static PotassiumStep6 newInstance() {
        return new PotassiumStep6();
    }

}
