/*
 * Inflates the fixed layout for the second page of the high pH test. There are no fields and no
 * arguments, so newInstance only calls the empty constructor.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phHigh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class PhHighStep1 extends Fragment {


    public PhHighStep1() {}

    public static PhHighStep1 newInstance() {
        return new PhHighStep1();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phhigh_step1, container, false);
    }
}
