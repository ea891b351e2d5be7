/*
 * Supplies one instruction page whose content comes wholly from the fragment_ammonium_step3
 * layout; it keeps no state and reads no arguments.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.ammonium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class AmmoniumStep3 extends Fragment {

    public AmmoniumStep3() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ammonium_step3, container, false);
    }

    /**
     * Only calls the empty constructor, which the framework also uses on recreation, so no
     * argument can be lost.
     */
    public static AmmoniumStep3 newInstance() {
        return new AmmoniumStep3();
    }
}
