/*
 * Ties the views of the fragment_total_hardness_step2 layout to typed fields: a
 * LottieAnimationView and three TextViews under a ConstraintLayout root. inflate creates the tree
 * from the layout and passes its root to bind, which resolves each child by id before calling the
 * private constructor. A binding is returned only when all four children exist. The first one not
 * found makes bind throw a NullPointerException that carries its resource name.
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

public final class FragmentTotalHardnessStep2Binding implements ViewBinding {
  /**
   * Root of the tree, handed back by getRoot; the other fields are views found beneath it.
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

  private FragmentTotalHardnessStep2Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTotalHardnessStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalHardnessStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself; with true the inflater
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_total_hardness_step2, parent, false);
    // Attaching here, after inflation, needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalHardnessStep2Binding bind(@NonNull View rootView) {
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

      // Reached only after all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentTotalHardnessStep2Binding((ConstraintLayout) rootView, lottieAnimationView,
          textViewPage, textViewTitle, textViewTutorial);
    }
    // Because id is reassigned before each lookup, it names the view whose lookup returned null,
    // in the form package:id/entry given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
