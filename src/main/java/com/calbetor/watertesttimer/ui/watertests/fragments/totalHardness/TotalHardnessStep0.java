/*
 * Shows a fixed instruction page of the total hardness test by inflating its layout; it keeps no
 * state, reads no arguments and writes nothing.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.totalHardness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class TotalHardnessStep0 extends Fragment {

    public TotalHardnessStep0() {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_total_hardness_step0, container, false);
    }

    /**
     * Returns a new instance through the no-argument constructor, the same one the framework calls
     * when it recreates this page.
     */
    public static TotalHardnessStep0 newInstance() {

        return new TotalHardnessStep0();
    }
}
