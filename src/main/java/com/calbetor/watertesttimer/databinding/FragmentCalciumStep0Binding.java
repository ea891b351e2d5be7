/*
 * Binds the fragment_calcium_step0 layout, a ConstraintLayout with two ImageViews and three
 * TextViews, to final typed fields. Inflation through either overload ends in bind, which resolves
 * the five children in order and throws naming the first one absent. Otherwise bind constructs the
 * instance, and it can also be called on a tree inflated elsewhere.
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

public final class FragmentCalciumStep0Binding implements ViewBinding {
  /**
   * Private, and getRoot returns it typed as ConstraintLayout; each public field refers to a view
   * found inside it.
   */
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

  private FragmentCalciumStep0Binding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalciumStep0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalciumStep0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns this layout's root rather than parent. Any
    // attaching is done by addView afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_calcium_step0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalciumStep0Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewClock;
      // The generic lookup is cast to ImageView on assignment, so a view with this id but a
      // different widget type throws ClassCastException instead of the missing-view error.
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

      return new FragmentCalciumStep0Binding((ConstraintLayout) rootView, imageViewClock,
          imageViewYouNeed, textViewClock, textViewTitle, textViewYouNeed);
    }
    // Converts the failed id to a name such as "com.calbetor.watertesttimer:id/imageViewYouNeed"
    // so the error shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, if both ImageViews are found but textViewClock is not, id is
    // R.id.textViewClock at the break, and textViewTitle and textViewYouNeed are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
