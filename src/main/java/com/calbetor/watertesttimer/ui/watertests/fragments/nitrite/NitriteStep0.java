/*
 * Shows a page with no behaviour of its own. onCreateView inflates fragment_nitrite_step0, and the
 * fragment holds no fields, so newInstance and recreation by the framework give the same page.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.nitrite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class NitriteStep0 extends Fragment {

    public NitriteStep0() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_nitrite_step0, container, false);
    }

    public static NitriteStep0 newInstance() {
        return new NitriteStep0();
    }

}
