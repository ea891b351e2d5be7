package com.calbetor.watertesttimer.ui.watertests.fragments.copper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

/**
 * Copper page made of a layout only. It has no state, so recreation needs no arguments.
 */
public class CopperStep2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_copper_step2, container, false);
    }

    public static CopperStep2 newInstance() {
        return new CopperStep2();
    }
}
