/*
 * Shows a screen with a title view that is kept in a static field. This lets the static setTheme
 * method change its text without holding the fragment.
 */
package com.calbetor.watertesttimer.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class SettingsTheme extends Fragment {

    /**
     * Static and set in onCreateView, so it is null until this fragment's view has been created.
     */
    private static TextView curTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.settings_theme, container, false);
        curTheme = root.findViewById(R.id.settings_theme_title);
        return root;
    }

    /**
     * Does nothing while no view has been created, so a call made before that is lost.
     */
    public static void setTheme(String themeName) {
        if (curTheme!=null) {
            curTheme.setText(themeName);
        }
    }



}
