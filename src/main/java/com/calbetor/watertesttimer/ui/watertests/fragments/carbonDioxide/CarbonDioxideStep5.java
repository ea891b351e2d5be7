/*
 * A static page for the later carbon dioxide step. It only inflates its layout, keeps no fields
 * and needs no arguments, so newInstance just calls the default constructor.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments.carbonDioxide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class CarbonDioxideStep5 extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_carbon_dioxide_step5, container, false);
    }

    public static CarbonDioxideStep5 newInstance() {
        return new CarbonDioxideStep5();
    }
}
