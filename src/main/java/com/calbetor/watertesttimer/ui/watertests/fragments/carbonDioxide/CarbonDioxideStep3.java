/*
 * The fourth static instruction page. It inflates its own layout, keeps no state and has nothing
 * to restore when the framework recreates it.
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

public class CarbonDioxideStep3 extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        // Here false means the inflater does not add the view to container; the fragment host does
        // that.
        return inflater.inflate(R.layout.fragment_carbon_dioxide_step3, container, false);
    }

    public static CarbonDioxideStep3 newInstance() {
        return new CarbonDioxideStep3();
    }
}
