/*
 * Shows one fixed page of the carbonate hardness sequence; everything on it comes from its layout,
 * and it keeps no state.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.carbonate_hardness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class CarbonateHardnessStep0 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, which adds it to the
        // container itself.
        return inflater.inflate(R.layout.fragment_carbonate_hardness_step0, container, false);
    }

    public static CarbonateHardnessStep0 newInstance() {
        return new CarbonateHardnessStep0();
    }
}
