/*
 * Shows a page with no logic of its own by inflating a fixed layout; it keeps no state and takes
 * no arguments.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.nitrat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class NitratStep0 extends Fragment {

    public NitratStep0() {
    }

    public static NitratStep0 newInstance() {
        return new NitratStep0();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Passing false leaves attaching the view to the fragment framework, which adds it to the
        // container itself.
        return inflater.inflate(R.layout.fragment_nitrat_step0, container, false);
    }
}
