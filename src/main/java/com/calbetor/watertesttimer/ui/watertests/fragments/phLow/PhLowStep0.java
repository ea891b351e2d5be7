/*
 * Inflates the fixed layout for the first page of the low pH test. It holds no state and takes no
 * arguments, so newInstance and the empty constructor give identical pages.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phLow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class PhLowStep0 extends Fragment {


    public PhLowStep0() {}

    public static PhLowStep0 newInstance() {
        return new PhLowStep0();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phlow_step0, container, false);
    }
}
