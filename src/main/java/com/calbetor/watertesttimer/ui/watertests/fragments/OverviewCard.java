/*
 * Shows the overview page of a water test: a text with the test duration, and an image of the
 * items needed with its content description. newInstance stores three resource ids in the
 * arguments. onCreate reads them into fields, and onCreateView binds them to the inflated views.
 * Because the framework rebuilds the fragment with the empty constructor and keeps only the
 * arguments, each value has to pass through the bundle.
 */
package com.calbetor.watertesttimer.ui.watertests.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;

public class OverviewCard extends Fragment {

    /**
     * Keys used by newInstance to write the arguments and by onCreate to read them back.
     */
    private static final String TEST_DURATION = "testDurationString";
    private static final String YOUNEED_DESCRIPTION = "youNeedImageDescriptionString";
    private static final String YOUNEED_IMAGE = "youNeedImage";
    private int testDurationString;
    private int youNeedImageDescriptionString;
    private int youNeedImage;


    public OverviewCard() {
        // Required empty public constructor
    }

    public static OverviewCard newInstance(int testDurationString, int youNeedImageDescriptionString, int youNeedImage) {
        OverviewCard fragment = new OverviewCard();
        Bundle args = new Bundle();
        args.putInt(TEST_DURATION, testDurationString);
        args.putInt(YOUNEED_DESCRIPTION, youNeedImageDescriptionString);
        args.putInt(YOUNEED_IMAGE, youNeedImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            testDurationString = getArguments().getInt(TEST_DURATION);
            youNeedImageDescriptionString = getArguments().getInt(YOUNEED_DESCRIPTION);
            youNeedImage = getArguments().getInt(YOUNEED_IMAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_overview_card, container, false);

        //Find views
        TextView textViewClock = view.findViewById(R.id.textViewClock);
        ImageView imageViewYouNeed = view.findViewById(R.id.imageViewYouNeed);

        //Set overview values
        textViewClock.setText(testDurationString);
        // The description id is resolved to text with getString, because setContentDescription
        // takes a CharSequence.
        imageViewYouNeed.setContentDescription(getResources().getString(youNeedImageDescriptionString));
        // The drawable is loaded with a null theme, so any theme attributes it refers to are not
        // resolved against the activity theme.
        imageViewYouNeed.setImageDrawable(ResourcesCompat.getDrawable(getResources(), youNeedImage, null));

        return view;
    }
}
