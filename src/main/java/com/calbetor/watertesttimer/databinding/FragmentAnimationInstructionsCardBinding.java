/*
 * Wraps the fragment_animation_instructions_card layout, a ConstraintLayout holding a Lottie
 * animation view and two TextViews, in an object with final typed fields. The inflate overloads
 * create the tree and delegate to bind. Bind looks up the three children in order and builds the
 * instance only when all are present.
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

public final class FragmentAnimationInstructionsCardBinding implements ViewBinding {
  /**
   * Held privately, and callers get it from getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textViewPage;

  @NonNull
  public final TextView textViewTutorial;

  private FragmentAnimationInstructionsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textViewPage,
      @NonNull TextView textViewTutorial) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewPage = textViewPage;
    this.textViewTutorial = textViewTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimationInstructionsCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimationInstructionsCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, so the inflater returns this layout's own root,
    // which is what bind expects. The optional addView afterwards does the attaching and relies on
    // parent being non-null.
    View root = inflater.inflate(R.layout.fragment_animation_instructions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimationInstructionsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below, with id still naming the lookup that failed.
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

      id = R.id.textViewTutorial;
      TextView textViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (textViewTutorial == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentAnimationInstructionsCardBinding((ConstraintLayout) rootView,
          lottieAnimationView, textViewPage, textViewTutorial);
    }
    // The message names the id, such as "com.calbetor.watertesttimer:id/textViewTutorial", rather
    // than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
