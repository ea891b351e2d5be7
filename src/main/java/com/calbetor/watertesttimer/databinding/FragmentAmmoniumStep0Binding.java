/*
 * Wraps an inflated layout with a ConstraintLayout root and exposes five required children: two
 * image views and three text views. inflate creates the tree and passes it to bind. bind resolves
 * each child by id in a fixed order and throws, naming the first id it cannot find, so an instance
 * always has every field set. The class holds only these references.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class FragmentAmmoniumStep0Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewClock;

    @NonNull
    public final ImageView imageViewYouNeed;

    @NonNull
    public final TextView textViewClock;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewYouNeed;

    /**
     * Private; only bind constructs instances, after all five lookups have succeeded.
     */
    private FragmentAmmoniumStep0Binding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imageViewClock, @NonNull ImageView imageViewYouNeed,
        @NonNull TextView textViewClock, @NonNull TextView textViewTitle,
        @NonNull TextView textViewYouNeed) {
        this.rootView = rootView;
        this.imageViewClock = imageViewClock;
        this.imageViewYouNeed = imageViewYouNeed;
        this.textViewClock = textViewClock;
        this.textViewTitle = textViewTitle;
        this.textViewYouNeed = textViewYouNeed;
    }

    /**
     * Returns the root exactly as bind received it, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes have no container to be resolved against,
     * and the root stays detached.
     */
    @NonNull
    public static FragmentAmmoniumStep0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAmmoniumStep0Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the root rather than the parent; the parent
        // is passed only to give the root matching layout params.
        View root = inflater.inflate(R.layout.fragment_ammonium_step0, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws after the root may already have been attached.
        return bind(root);
    }

    @NonNull
    public static FragmentAmmoniumStep0Binding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still set.
        int id;
        // id is updated before each search, so a break leaves it on the view just found absent.
        // imageViewClock is searched first: a layout missing both images reports imageViewClock.
        missingId: {
            id = R.id.imageViewClock;
            ImageView imageViewClock = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClock == null) {
                break missingId;
            }

            id = R.id.imageViewYouNeed;
            ImageView imageViewYouNeed = ViewBindings.findChildViewById(rootView, id);
            if (imageViewYouNeed == null) {
                break missingId;
            }

            id = R.id.textViewClock;
            TextView textViewClock = ViewBindings.findChildViewById(rootView, id);
            if (textViewClock == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewYouNeed;
            TextView textViewYouNeed = ViewBindings.findChildViewById(rootView, id);
            if (textViewYouNeed == null) {
                break missingId;
            }

            // Any root type other than ConstraintLayout throws ClassCastException here, even after
            // every child was found.
            return new FragmentAmmoniumStep0Binding((ConstraintLayout) rootView, imageViewClock,
                imageViewYouNeed, textViewClock, textViewTitle, textViewYouNeed);
        }
        // The name has the package:type/entry form. For example, a missing title yields
        // com.calbetor.watertesttimer:id/textViewTitle, which is then appended to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
