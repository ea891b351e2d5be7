/*
 * Supplies a fixed page by inflating fragment_ammonium_step2 without attaching it, so the fragment
 * manager places the view in its container.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.ammonium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class AmmoniumStep2 extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ammonium_step2, container, false);
    }

    /**
     * Takes no arguments and sets none, so a page restored by the framework needs no extra state.
     */
    public static AmmoniumStep2 newInstance() {
        return new AmmoniumStep2();
    }
}
