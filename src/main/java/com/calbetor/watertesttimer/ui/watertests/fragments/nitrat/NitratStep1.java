/*
 * Shows a page that only inflates a fixed layout; it has no state, arguments or listeners.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.nitrat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class NitratStep1 extends Fragment {

    public NitratStep1() {}

    public static NitratStep1 newInstance() {
        return new NitratStep1();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The false flag keeps the inflated view detached, because the framework attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_nitrat_step1, container, false);
    }
}
