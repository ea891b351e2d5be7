/*
 * Shows another fixed page of the carbonate hardness sequence, built only from its layout, with no
 * state and no arguments.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.carbonate_hardness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class CarbonateHardnessStep1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With false the inflater does not attach the view; the fragment manager does that after
        // onCreateView returns.
        return inflater.inflate(R.layout.fragment_carbonate_hardness_step1, container, false);
    }

    public static CarbonateHardnessStep1 newInstance() {
        return new CarbonateHardnessStep1();
    }
}
