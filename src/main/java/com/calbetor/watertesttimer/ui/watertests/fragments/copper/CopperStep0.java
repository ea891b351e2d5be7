package com.calbetor.watertesttimer.ui.watertests.fragments.copper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

/**
 * First copper page. It is a layout only and keeps no state or arguments.
 */
public class CopperStep0 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_copper_step0, container, false);
    }

    public static CopperStep0 newInstance() {
        return new CopperStep0();
    }
}
