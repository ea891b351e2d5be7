/*
 * Builds a holder for the views of the settings_rate_button layout. inflate creates the layout and
 * passes its root to bind. bind finds the image and text children by ID and stores them with the
 * root in final fields. The root must be a LinearLayout, and if either child is absent, bind
 * throws a NullPointerException naming that ID rather than returning a partly filled holder.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class SettingsRateButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rateImage;

  @NonNull
  public final TextView rateText;

  /**
   * Refers to the same LinearLayout object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout settingsRateButtonLayout;

  private SettingsRateButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView rateImage,
      @NonNull TextView rateText, @NonNull LinearLayout settingsRateButtonLayout) {
    this.rootView = rootView;
    this.rateImage = rateImage;
    this.rateText = rateText;
    this.settingsRateButtonLayout = settingsRateButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, instead of
    // parent. Giving parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.settings_rate_button, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRateButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rate_image;
      ImageView rateImage = ViewBindings.findChildViewById(rootView, id);
      if (rateImage == null) {
        // Breaking out of the labeled block skips the return and reaches the throw with id still
        // set. For example, if rate_image is found but rate_text is not, id holds R.id.rate_text
        // and the message names it.
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // The cast comes only after both lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException here, not the missing-view exception.
      LinearLayout settingsRateButtonLayout = (LinearLayout) rootView;

      return new SettingsRateButtonBinding((LinearLayout) rootView, rateImage, rateText,
          settingsRateButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
