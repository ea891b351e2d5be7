/*
 * Wraps an inflated title-bar card layout that has a ConstraintLayout root, and hands out typed
 * references to eight child views that must all be present. Either inflate overload builds the
 * view tree and passes it to bind. A caller that already has a tree can call bind directly. bind
 * resolves every child by id once and throws on the first one it cannot find, so every public
 * field is non-null once an instance exists. The binding keeps only these references and no other
 * state, so the views it exposes belong to the root it was built from.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class BiotopeTitlebarCardviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton biotiopeAddTestsButton;

    @NonNull
    public final ImageButton biotiopeExpandTestsButton;

    @NonNull
    public final CardView biotopeHeaderBaseCardview;

    @NonNull
    public final ImageView imageViewBiotope;

    @NonNull
    public final LinearLayout linearLayoutNoTestSelected;

    @NonNull
    public final RecyclerView recyclerViewTests;

    @NonNull
    public final TextView textViewBiotopeTitle;

    @NonNull
    public final View viewBiotopeBar;

    /**
     * Private, so instances come only from bind, which has already checked that each view exists.
     */
    private BiotopeTitlebarCardviewBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageButton biotiopeAddTestsButton,
        @NonNull ImageButton biotiopeExpandTestsButton,
        @NonNull CardView biotopeHeaderBaseCardview, @NonNull ImageView imageViewBiotope,
        @NonNull LinearLayout linearLayoutNoTestSelected, @NonNull RecyclerView recyclerViewTests,
        @NonNull TextView textViewBiotopeTitle, @NonNull View viewBiotopeBar) {
        this.rootView = rootView;
        this.biotiopeAddTestsButton = biotiopeAddTestsButton;
        this.biotiopeExpandTestsButton = biotiopeExpandTestsButton;
        this.biotopeHeaderBaseCardview = biotopeHeaderBaseCardview;
        this.imageViewBiotope = imageViewBiotope;
        this.linearLayoutNoTestSelected = linearLayoutNoTestSelected;
        this.recyclerViewTests = recyclerViewTests;
        this.textViewBiotopeTitle = textViewBiotopeTitle;
        this.viewBiotopeBar = viewBiotopeBar;
    }

    /**
     * Returns the same object bind received, cast to ConstraintLayout; this is the view a caller
     * displays or attaches.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to be resolved against, and
     * nothing is attached.
     */
    @NonNull
    public static BiotopeTitlebarCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BiotopeTitlebarCardviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to that container.
        // attachToRoot stays false so that the call returns the root itself rather than the
        // parent, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.biotope_titlebar_cardview, parent, false);
        // If attachToParent is true and parent is null, this line throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a child is missing the exception comes after the
        // root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static BiotopeTitlebarCardviewBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still set.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the view just found
        // absent. Lookups run in a fixed order: if both image buttons are absent, the error
        // reports biotiope_addTestsButton.
        missingId: {
            id = R.id.biotiope_addTestsButton;
            ImageButton biotiopeAddTestsButton = ViewBindings.findChildViewById(rootView, id);
            if (biotiopeAddTestsButton == null) {
                break missingId;
            }

            id = R.id.biotiope_expandTestsButton;
            ImageButton biotiopeExpandTestsButton = ViewBindings.findChildViewById(rootView, id);
            if (biotiopeExpandTestsButton == null) {
                break missingId;
            }

            id = R.id.biotopeHeader_baseCardview;
            CardView biotopeHeaderBaseCardview = ViewBindings.findChildViewById(rootView, id);
            if (biotopeHeaderBaseCardview == null) {
                break missingId;
            }

            id = R.id.imageViewBiotope;
            ImageView imageViewBiotope = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBiotope == null) {
                break missingId;
            }

            id = R.id.linearLayoutNoTestSelected;
            LinearLayout linearLayoutNoTestSelected = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutNoTestSelected == null) {
                break missingId;
            }

            id = R.id.recyclerViewTests;
            RecyclerView recyclerViewTests = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTests == null) {
                break missingId;
            }

            id = R.id.textViewBiotopeTitle;
            TextView textViewBiotopeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewBiotopeTitle == null) {
                break missingId;
            }

            id = R.id.viewBiotopeBar;
            View viewBiotopeBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBiotopeBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all the children were found.
            return new BiotopeTitlebarCardviewBinding((ConstraintLayout) rootView,
                biotiopeAddTestsButton, biotiopeExpandTestsButton, biotopeHeaderBaseCardview,
                imageViewBiotope, linearLayoutNoTestSelected, recyclerViewTests,
                textViewBiotopeTitle, viewBiotopeBar);
        }
        // getResourceName gives the package:type/entry form. For example, an absent title view
        // yields com.calbetor.watertesttimer:id/textViewBiotopeTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
