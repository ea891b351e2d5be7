/*
 * Gives typed access to the views of the fragment_ammonium_step5 layout: its ConstraintLayout
 * root, a LinearLayout and four TextViews. Both inflate overloads build the view tree and pass it
 * to bind, which finds each child by id and hands them to the private constructor. Callers that
 * already have an inflated tree can call bind directly.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class FragmentAmmoniumStep5Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewClock;

  @NonNull
  public final TextView textViewPage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView timer;

  private FragmentAmmoniumStep5Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textViewClock,
      @NonNull TextView textViewPage, @NonNull TextView textViewTitle, @NonNull TextView timer) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textViewClock = textViewClock;
    this.textViewPage = textViewPage;
    this.textViewTitle = textViewTitle;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmmoniumStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmmoniumStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // layout root, and bind would search the wrong view. Parent still supplies layout params, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_ammonium_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmmoniumStep5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textViewClock;
      TextView textViewClock = ViewBindings.findChildViewById(rootView, id);
      if (textViewClock == null) {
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

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new FragmentAmmoniumStep5Binding((ConstraintLayout) rootView, linearLayout,
          textViewClock, textViewPage, textViewTitle, timer);
    }
    // Turns the numeric id into its full name, such as "com.calbetor.watertesttimer:id/timer", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if linearLayout and textViewClock are found but textViewPage is absent, the
    // break leaves id at R.id.textViewPage. Only that view is named, and textViewTitle and timer
    // are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
