/*
 * Binds the fragment_biotope_details layout to final typed fields. Its CoordinatorLayout root
 * holds an app bar with a collapsing toolbar, an image, a colour line, a RecyclerView, a button
 * and two TextViews. Either inflate overload builds the tree and calls bind, which performs nine
 * id lookups in a fixed order and throws on the first view it cannot find. One field, mainContent,
 * is not looked up but is the root itself, so rootView and mainContent hold the same
 * CoordinatorLayout.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.calbetor.watertesttimer.R;

public final class FragmentBiotopeDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Declared as plain View, so whatever widget the layout uses for biotope_details_colourLine is
   * accepted, and callers get only View methods on it.
   */
  @NonNull
  public final View biotopeDetailsColourLine;

  @NonNull
  public final RecyclerView biotopeDetailsRecyclerView;

  @NonNull
  public final MaterialButton buttonDoTests;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imageViewToolbar;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView textViewBiotopeTitle;

  @NonNull
  public final TextView textViewLastValuesDate;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBiotopeDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View biotopeDetailsColourLine,
      @NonNull RecyclerView biotopeDetailsRecyclerView, @NonNull MaterialButton buttonDoTests,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imageViewToolbar,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView textViewBiotopeTitle,
      @NonNull TextView textViewLastValuesDate, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.biotopeDetailsColourLine = biotopeDetailsColourLine;
    this.biotopeDetailsRecyclerView = biotopeDetailsRecyclerView;
    this.buttonDoTests = buttonDoTests;
    this.collapsingToolbar = collapsingToolbar;
    this.imageViewToolbar = imageViewToolbar;
    this.mainContent = mainContent;
    this.textViewBiotopeTitle = textViewBiotopeTitle;
    this.textViewLastValuesDate = textViewLastValuesDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiotopeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiotopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since it would then return parent instead of the layout root.
    // Parent only supplies layout params, and attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_biotope_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiotopeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      // Each lookup's generic result is cast to the declared type on assignment. A matching id on
      // the wrong widget type therefore throws ClassCastException instead of reaching the message
      // below.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.biotope_details_colourLine;
      View biotopeDetailsColourLine = ViewBindings.findChildViewById(rootView, id);
      if (biotopeDetailsColourLine == null) {
        break missingId;
      }

      id = R.id.biotope_details_recyclerView;
      RecyclerView biotopeDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (biotopeDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.buttonDoTests;
      MaterialButton buttonDoTests = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoTests == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewToolbar;
      ImageView imageViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbar == null) {
        break missingId;
      }

      // Taken by casting the root, so it can never be reported missing, and id keeps
      // R.id.imageViewToolbar here. A root that is not a CoordinatorLayout throws
      // ClassCastException at this point, before the last three lookups run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.textViewBiotopeTitle;
      TextView textViewBiotopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBiotopeTitle == null) {
        break missingId;
      }

      id = R.id.textViewLastValuesDate;
      TextView textViewLastValuesDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastValuesDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBiotopeDetailsBinding((CoordinatorLayout) rootView, appbar,
          biotopeDetailsColourLine, biotopeDetailsRecyclerView, buttonDoTests, collapsingToolbar,
          imageViewToolbar, mainContent, textViewBiotopeTitle, textViewLastValuesDate, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view up to textViewLastValuesDate is found but toolbar is not, id
    // holds R.id.toolbar and the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
