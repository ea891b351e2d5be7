/*
 * Supplies a static page by inflating fragment_ammonium_step0 with attachToRoot false, which
 * leaves it to the fragment manager to add the view to its container.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.ammonium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class AmmoniumStep0 extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ammonium_step0, container, false);
    }

    /**
     * Passes no arguments, so a page the system recreates through the implicit default constructor
     * looks exactly the same.
     */
    public static AmmoniumStep0 newInstance() {
        return new AmmoniumStep0();
    }

}
