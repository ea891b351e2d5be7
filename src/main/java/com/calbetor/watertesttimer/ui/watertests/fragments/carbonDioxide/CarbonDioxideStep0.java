/*
 * A static instruction page for the carbon dioxide test. It only inflates one fixed layout and
 * keeps no fields or arguments.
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

public class CarbonDioxideStep0 extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the hosting container, so the inflater does
        // not add it to container itself.
        return inflater.inflate(R.layout.fragment_carbon_dioxide_step0, container, false);
    }

    public static CarbonDioxideStep0 newInstance() {
        return new CarbonDioxideStep0();
    }
}
