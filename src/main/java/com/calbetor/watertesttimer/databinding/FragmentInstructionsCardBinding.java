/*
 * Binds the fragment_instructions_card layout, a ConstraintLayout root holding two TextViews. Both
 * inflate overloads build the tree and call bind. bind finds both TextViews by ID, throws naming
 * the first one absent, and builds the binding only when both exist.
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

import com.calbetor.watertesttimer.R;

public final class FragmentInstructionsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewPage;

  @NonNull
  public final TextView textViewTutorial;

  private FragmentInstructionsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewPage, @NonNull TextView textViewTutorial) {
    this.rootView = rootView;
    this.textViewPage = textViewPage;
    this.textViewTutorial = textViewTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false still lets the inflater build layout params for
    // that container.
    View root = inflater.inflate(R.layout.fragment_instructions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionsCardBinding bind(@NonNull View rootView) {
    // With only two lookups, textViewPage is reported whenever it is missing, whatever the state
    // of textViewTutorial. textViewTutorial is named only when textViewPage was found.
    int id;
    missingId: {
      id = R.id.textViewPage;
      TextView textViewPage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPage == null) {
        break missingId;
      }

      id = R.id.textViewTutorial;
      TextView textViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textViewTutorial == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout raises a ClassCastException
      // only after both TextViews were found.
      return new FragmentInstructionsCardBinding((ConstraintLayout) rootView, textViewPage,
          textViewTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
