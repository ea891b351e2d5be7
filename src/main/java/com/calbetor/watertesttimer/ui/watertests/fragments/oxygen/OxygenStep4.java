/*
 * Provides one static step screen by inflating its layout, with no state, arguments or event
 * handling.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.oxygen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class OxygenStep4 extends Fragment {

    public static OxygenStep4 newInstance() {
        return new OxygenStep4();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is given only for layout parameters; the view is not added to it here.
        return inflater.inflate(R.layout.fragment_oxygen_step4, container, false);
    }

}
