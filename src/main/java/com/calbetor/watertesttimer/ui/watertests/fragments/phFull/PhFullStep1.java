/*
 * Shows the second fixed page of the full pH test by inflating its layout; it holds no state and
 * no handlers.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phFull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class PhFullStep1 extends Fragment {




    public PhFullStep1() {}

    /**
     * Takes no arguments, so a page the framework recreates needs nothing restored.
     */
    public static PhFullStep1 newInstance() {
        return new PhFullStep1();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_phfull_step1, container, false);
    }

}
