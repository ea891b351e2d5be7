/*
 * Ties the views of the fragment_total_hardness_step0 layout to typed fields: an inflate overload
 * builds the view tree and hands its root to bind. bind looks up two ImageViews and three
 * TextViews by id and passes them, with the root, to the private constructor. A binding object
 * therefore exists only when every child was found. Otherwise bind throws a NullPointerException
 * naming the first id it could not find.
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

public final class FragmentTotalHardnessStep0Binding implements ViewBinding {
  /**
   * Root of the tree, cast from the view given to bind and returned by getRoot; the caller shows
   * it, for example as a fragment's view.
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

  private FragmentTotalHardnessStep0Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTotalHardnessStep0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalHardnessStep0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is left to the next step, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_total_hardness_step0, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalHardnessStep0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewClock;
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

      // The cast throws ClassCastException if the root of the given view is not a
      // ConstraintLayout.
      return new FragmentTotalHardnessStep0Binding((ConstraintLayout) rootView, imageViewClock,
          imageViewYouNeed, textViewClock, textViewTitle, textViewYouNeed);
    }
    // id still holds the id tried last, which is the missing one: if imageViewClock is found but
    // imageViewYouNeed is not, the message names imageViewYouNeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
