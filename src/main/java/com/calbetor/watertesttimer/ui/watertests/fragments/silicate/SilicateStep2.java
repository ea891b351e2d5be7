/*
 * Shows one fixed page of the silicate test by inflating fragment_silicate_step2; nothing is
 * stored, read from arguments or sent to the timer service.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.silicate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class SilicateStep2 extends Fragment {

    public SilicateStep2() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_silicate_step2, container, false);
    }

    /**
     * Returns a new page on each call; it matches the empty constructor the framework uses on
     * recreation, since there is nothing to restore.
     */
    public static SilicateStep2 newInstance() {
        return new SilicateStep2();
    }
}
