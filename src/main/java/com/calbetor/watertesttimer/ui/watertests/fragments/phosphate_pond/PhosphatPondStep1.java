/*
 * Step 1 of the pond phosphate test: a page that only inflates its fixed layout and holds no
 * state, listeners or arguments, so newInstance just calls the no-argument constructor.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.phosphate_pond;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class PhosphatPondStep1 extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_phosphat_pond_step1, container, false);
    }

    public static PhosphatPondStep1 newInstance() {
        return new PhosphatPondStep1();
    }

}
