/*
 * Builds a holder for the timer_item_topbar layout. It keeps the LinearLayout root, a CardView, a
 * label text view and a progress bar. inflate creates the layout and hands the root to bind. bind
 * casts the root and then looks up the three children by ID in a fixed order. It stops at the
 * first one missing and throws a NullPointerException naming it. A returned holder therefore has
 * all five references non-null.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class TimerItemTopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is the root cast once at the start of bind.
   */
  @NonNull
  public final LinearLayout cardviewLayout;

  @NonNull
  public final CardView timerTopbarCardView;

  @NonNull
  public final TextView timerTopbarLabel;

  @NonNull
  public final ProgressBar timerTopbarProgressDisplay;

  private TimerItemTopbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardviewLayout, @NonNull CardView timerTopbarCardView,
      @NonNull TextView timerTopbarLabel, @NonNull ProgressBar timerTopbarProgressDisplay) {
    this.rootView = rootView;
    this.cardviewLayout = cardviewLayout;
    this.timerTopbarCardView = timerTopbarCardView;
    this.timerTopbarLabel = timerTopbarLabel;
    this.timerTopbarProgressDisplay = timerTopbarProgressDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerItemTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerItemTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself rather than parent, which bind needs as the search
    // start.
    View root = inflater.inflate(R.layout.timer_item_topbar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as it is used here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerItemTopbarBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of another type fails with ClassCastException before any
    // child is checked.
    LinearLayout cardviewLayout = (LinearLayout) rootView;

    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.timerTopbarCardView;
      CardView timerTopbarCardView = ViewBindings.findChildViewById(rootView, id);
      if (timerTopbarCardView == null) {
        // If both the card and the label are missing, only timerTopbarCardView is reported,
        // because the break stops the later lookups.
        break missingId;
      }

      id = R.id.timerTopbarLabel;
      TextView timerTopbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerTopbarLabel == null) {
        // Reached only when the card exists. id now holds R.id.timerTopbarLabel for the message.
        break missingId;
      }

      id = R.id.timer_topbar_progress_display;
      // Each typed lookup relies on the view's actual class. A view with this ID that is not a
      // ProgressBar throws ClassCastException here rather than taking the missing-view path.
      ProgressBar timerTopbarProgressDisplay = ViewBindings.findChildViewById(rootView, id);
      if (timerTopbarProgressDisplay == null) {
        break missingId;
      }

      return new TimerItemTopbarBinding((LinearLayout) rootView, cardviewLayout, timerTopbarCardView,
          timerTopbarLabel, timerTopbarProgressDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown from bind itself. Its message carries the full resource
    // name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
