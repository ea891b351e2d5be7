/*
 * Shows one instructions page with a tutorial text and a page label, both passed as string
 * resource ids. newInstance puts the two ids into the arguments bundle, onCreate copies them into
 * fields, and onCreateView sets them on the inflated text views.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class InstructionsCard extends Fragment {

    private static final String TUTORIAL_STRING = "tutorialString";
    private static final String PAGE_STRING = "pageString";
    private int tutorialString;
    private int pageString;

    public InstructionsCard() {
        // Required empty public constructor
    }

    public static InstructionsCard newInstance(int tutorialString, int pageString) {
        InstructionsCard fragment = new InstructionsCard();
        Bundle args = new Bundle();
        args.putInt(TUTORIAL_STRING, tutorialString);
        args.putInt(PAGE_STRING, pageString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both ids stay 0.
        if (getArguments() != null) {
            tutorialString = getArguments().getInt(TUTORIAL_STRING);
            pageString = getArguments().getInt(PAGE_STRING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_instructions_card, container, false);

        //Find views
        TextView textViewTutorial = view.findViewById(R.id.textViewTutorial);
        TextView textViewPage = view.findViewById(R.id.textViewPage);

        //Set tutorial values
        textViewTutorial.setText(tutorialString);
        // setText with an int resolves it as a string resource id, so pageString has to name a
        // string such as a page label, not hold a page number.
        textViewPage.setText(pageString);

        return view;
    }
}
