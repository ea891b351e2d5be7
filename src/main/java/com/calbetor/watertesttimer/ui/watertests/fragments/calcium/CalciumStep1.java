/*
 * Shows one fixed instruction page of the calcium test by inflating its layout, with no state,
 * arguments or listeners.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.calcium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class CalciumStep1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calcium_step1, container, false);
    }

    /**
     * Plain factory with no parameters, so a page the framework recreates through the default
     * constructor is the same as a new one.
     */
    public static CalciumStep1 newInstance() {
        return new CalciumStep1();
    }

}
