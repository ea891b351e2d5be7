/*
 * Shows one instructions page as a Lottie animation with a spoken description, a tutorial text and
 * a page label. newInstance stores four resource ids in the arguments bundle. onCreate copies them
 * into fields, and onCreateView binds them to the inflated views. The values travel in the
 * arguments because the framework keeps those when it recreates the fragment through the empty
 * constructor, while plain fields would come back unset.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.calbetor.watertesttimer.R;

public class AnimationInstructionsCard extends Fragment {

    /**
     * Bundle keys. newInstance writes each value under one of these keys and onCreate reads it
     * back with the same one, so the two must stay in step.
     */
    private static final String ANIMATION_RAWRES = "aniRawRes";
    private static final String ANIMATION_DESCRIPTION = "aniDescriptionString";
    private static final String TUTORIAL_STRING = "tutorialString";
    private static final String PAGE_STRING = "pageString";
    private int aniRawRes;
    private int aniDescriptionString;
    private int tutorialString;
    private int pageString;

    public AnimationInstructionsCard() {
        // Required empty public constructor
    }

    public static AnimationInstructionsCard newInstance(int aniRawRes, int aniDescriptionString, int tutorialString, int pageString) {
        AnimationInstructionsCard fragment = new AnimationInstructionsCard();
        Bundle args = new Bundle();
        args.putInt(ANIMATION_RAWRES, aniRawRes);
        args.putInt(ANIMATION_DESCRIPTION, aniDescriptionString);
        args.putInt(TUTORIAL_STRING, tutorialString);
        args.putInt(PAGE_STRING, pageString);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all four ids keep their default of 0 and are then handed to the views
        // as resource ids.
        if (getArguments() != null) {
            aniRawRes = getArguments().getInt(ANIMATION_RAWRES);
            aniDescriptionString = getArguments().getInt(ANIMATION_DESCRIPTION);
            tutorialString = getArguments().getInt(TUTORIAL_STRING);
            pageString = getArguments().getInt(PAGE_STRING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_animation_instructions_card, container, false);

        //Find views
        LottieAnimationView lottieAnimationView = view.findViewById(R.id.lottieAnimationView);
        TextView textViewTutorial = view.findViewById(R.id.textViewTutorial);
        TextView textViewPage = view.findViewById(R.id.textViewPage);

        //Set animation and tutorial values
        lottieAnimationView.setAnimation(aniRawRes);
        // The description arrives as a string resource id. It is turned into text here because
        // setContentDescription takes a CharSequence, not an id.
        lottieAnimationView.setContentDescription(getResources().getString(aniDescriptionString));
        // The int overload of setText looks the value up as a string resource, so both ids must be
        // string resources, not numbers to display.
        textViewTutorial.setText(tutorialString);
        textViewPage.setText(pageString);

        return view;
    }
}
