/*
 * Builds a holder for the value_cardview layout. Its root is a MaterialCardView, not a
 * LinearLayout, and it has a ConstraintLayout child and a title text view. inflate creates the
 * layout and passes the root to bind. bind finds both children by ID before casting the root. A
 * missing child produces a NullPointerException naming its ID.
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

import com.google.android.material.card.MaterialCardView;
import com.calbetor.watertesttimer.R;

public final class ValueCardviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout backgroundTestValue;

  @NonNull
  public final TextView textViewTestValueTitle;

  private ValueCardviewBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout backgroundTestValue, @NonNull TextView textViewTestValueTitle) {
    this.rootView = rootView;
    this.backgroundTestValue = backgroundTestValue;
    this.textViewTestValueTitle = textViewTestValueTitle;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, so callers get a MaterialCardView without
   * casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValueCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, not parent.
    View root = inflater.inflate(R.layout.value_cardview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueCardviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backgroundTestValue;
      // The search covers views below the root only, so the card itself cannot match this ID.
      ConstraintLayout backgroundTestValue = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTestValue == null) {
        // Exits with id holding R.id.backgroundTestValue. The title lookup is skipped.
        break missingId;
      }

      id = R.id.textViewTestValueTitle;
      TextView textViewTestValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestValueTitle == null) {
        // Reached only when backgroundTestValue exists, so the message names
        // textViewTestValueTitle.
        break missingId;
      }

      // The root is cast only after both children are found. A non-MaterialCardView root with both
      // children present throws ClassCastException here.
      return new ValueCardviewBinding((MaterialCardView) rootView, backgroundTestValue,
          textViewTestValueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
