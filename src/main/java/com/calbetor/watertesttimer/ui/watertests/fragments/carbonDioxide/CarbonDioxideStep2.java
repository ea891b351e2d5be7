/*
 * The third static instruction page. It shows one fixed layout and keeps no fields, so a
 * framework-recreated copy matches one built with newInstance.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.carbonDioxide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

/**
 * Instructions on how to do a carbon dioxide water test
 */

public class CarbonDioxideStep2 extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        // The inflated view is returned unattached; the host attaches it, as the false argument
        // requires.
        return inflater.inflate(R.layout.fragment_carbon_dioxide_step2, container, false);
    }

    public static CarbonDioxideStep2 newInstance() {
        return new CarbonDioxideStep2();
    }
}
