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

public class CalciumStep2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_calcium_step2, container, false);
    }

    public static CalciumStep2 newInstance() {
        return new CalciumStep2();
    }

}
