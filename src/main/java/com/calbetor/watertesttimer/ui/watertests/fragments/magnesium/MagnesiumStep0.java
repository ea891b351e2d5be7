/*
 * Shows the first magnesium test step as a fixed page: it only inflates fragment_magnesium_step0,
 * with no arguments, saved state or listeners, and leaves attaching the view to the fragment
 * manager.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.magnesium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class MagnesiumStep0 extends Fragment {
    public static MagnesiumStep0 newInstance() {
        return new MagnesiumStep0();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_magnesium_step0, container, false);
    }
}
