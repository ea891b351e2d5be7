/*
 * Wraps an inflated layout with a ConstraintLayout root and exposes a Lottie animation view and
 * three text views. inflate builds the tree and passes it to bind. bind looks up each child by id
 * in a fixed order and throws, naming the first id it cannot find, so an instance never has a null
 * field. It reads the same four ids as the other numbered step bindings shown, but from its own
 * layout resource.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calbetor.watertesttimer.R;

public final class FragmentAmmoniumStep1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final TextView textViewPage;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewTutorial;

    /**
     * Private; instances come only from bind, once all four lookups have succeeded.
     */
    private FragmentAmmoniumStep1Binding(@NonNull ConstraintLayout rootView,
        @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textViewPage,
        @NonNull TextView textViewTitle, @NonNull TextView textViewTutorial) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.textViewPage = textViewPage;
        this.textViewTitle = textViewTitle;
        this.textViewTutorial = textViewTutorial;
    }

    /**
     * Returns the root passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent leaves the root detached, and its layout_ attributes have no container to
     * be resolved against.
     */
    @NonNull
    public static FragmentAmmoniumStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAmmoniumStep1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. attachToRoot false makes the call return the
        // root itself, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_ammonium_step1, parent, false);
        // This throws a NullPointerException when the flag is true but parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAmmoniumStep1Binding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still set.
        int id;
        // id is set before each search, so a break reports the exact view that was absent. The
        // Lottie view is checked first, so it wins when several views are missing.
        missingId: {
            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.textViewPage;
            TextView textViewPage = ViewBindings.findChildViewById(rootView, id);
            if (textViewPage == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewTutorial;
            TextView textViewTutorial = ViewBindings.findChildViewById(rootView, id);
            if (textViewTutorial == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new FragmentAmmoniumStep1Binding((ConstraintLayout) rootView,
                lottieAnimationView, textViewPage, textViewTitle, textViewTutorial);
        }
        // Produces a package:type/entry name. For example, an absent page label gives
        // com.calbetor.watertesttimer:id/textViewPage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
