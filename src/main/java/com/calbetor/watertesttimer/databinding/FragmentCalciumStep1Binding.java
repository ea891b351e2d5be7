/*
 * Wraps the fragment_calcium_step1 layout, a ConstraintLayout holding a Lottie animation view and
 * three TextViews, in final typed fields. Both inflate overloads build the tree and call bind.
 * Bind checks the four children in order and constructs the instance only when every one is
 * present.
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

public final class FragmentCalciumStep1Binding implements ViewBinding {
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

  private FragmentCalciumStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textViewPage,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTutorial) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewPage = textViewPage;
    this.textViewTitle = textViewTitle;
    this.textViewTutorial = textViewTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalciumStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, leaving the root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalciumStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested here, since the inflater would then return parent instead of
    // the layout root. When asked, addView below attaches afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calcium_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalciumStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id still naming that view, so the code after
    // it can report which one is missing.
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

      // The root is cast, not looked up, so a top element other than ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCalciumStep1Binding((ConstraintLayout) rootView, lottieAnimationView,
          textViewPage, textViewTitle, textViewTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without textViewTitle yields a message ending in id/textViewTitle, and
    // textViewTutorial is not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
