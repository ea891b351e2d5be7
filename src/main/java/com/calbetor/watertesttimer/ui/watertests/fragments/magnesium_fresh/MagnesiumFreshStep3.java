/*
 * Inflates a stateless instruction page of the freshwater magnesium test. With no arguments or
 * saved state, the default constructor the framework uses on recreation yields the same page.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.magnesium_fresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class MagnesiumFreshStep3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_magnesium_fresh_step3, container, false);

    }

    public static MagnesiumFreshStep3 newInstance() {
        return new MagnesiumFreshStep3();
    }
}
