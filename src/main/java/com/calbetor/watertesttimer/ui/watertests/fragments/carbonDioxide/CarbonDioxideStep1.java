/*
 * The second static instruction page. It inflates its own step layout, holds no state and needs no
 * arguments, so newInstance just calls the default constructor.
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

public class CarbonDioxideStep1 extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        // With false, the returned view is not yet attached; the framework attaches it to
        // container.
        return inflater.inflate(R.layout.fragment_carbon_dioxide_step1, container, false);
    }

    public static CarbonDioxideStep1 newInstance() {
        return new CarbonDioxideStep1();
    }
}
