/*
 * Ties the views of the fragment_total_hardness_step1 layout to typed fields: a
 * LottieAnimationView and three TextViews under a ConstraintLayout root. The inflate overloads
 * build the tree and call bind, which finds each child by id in a fixed order and builds the
 * object only when all four are present. The first absent id ends bind with a NullPointerException
 * naming it, and no partial binding is returned.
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

public final class FragmentTotalHardnessStep1Binding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same view that was passed to bind.
   */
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

  private FragmentTotalHardnessStep1Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTotalHardnessStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalHardnessStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's root rather than the
    // parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_total_hardness_step1, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalHardnessStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // Each field is final and set once here; the cast to ConstraintLayout fails if the layout's
      // root is another type.
      return new FragmentTotalHardnessStep1Binding((ConstraintLayout) rootView, lottieAnimationView,
          textViewPage, textViewTitle, textViewTutorial);
    }
    // Lookups run lottieAnimationView, textViewPage, textViewTitle, textViewTutorial, so if both
    // textViewPage and textViewTitle are absent the message names only textViewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
