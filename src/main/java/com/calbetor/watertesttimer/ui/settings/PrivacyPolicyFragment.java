/*
 * Shows the privacy policy by inflating one fixed layout; the fragment holds no state.
 */
package com.calbetor.watertesttimer.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

/**
 * Destination nav_privacy_policy: shows the privacy policy text from set_privacy_policy_text.
 */
public class PrivacyPolicyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.set_fragment_privacy_policy, container, false);
    }
}
