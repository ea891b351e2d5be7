/*
 * Inflates the static layout fragment_phosphat_step1 and keeps no state; newInstance only calls
 * the empty constructor.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phosphate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class PhosphatStep1 extends Fragment {

    public PhosphatStep1() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment framework.
        return inflater.inflate(R.layout.fragment_phosphat_step1, container, false);
    }

    public static PhosphatStep1 newInstance() {
        return new PhosphatStep1();
    }
}
