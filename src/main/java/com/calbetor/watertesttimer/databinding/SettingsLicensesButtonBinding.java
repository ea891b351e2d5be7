/*
 * Ties the views of the settings_licenses_button layout to typed fields: licenses_image and
 * rate_text found by id, plus the root LinearLayout. inflate builds the tree and calls bind, which
 * resolves both children and builds the object only when both exist. If a child is absent, bind
 * throws a NullPointerException naming the first missing id. The root is stored both as rootView
 * and as settingsPrivacyPolicyButtonLayout.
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

public final class SettingsLicensesButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView licensesImage;

  @NonNull
  public final TextView rateText;

  /**
   * Holds the same object as rootView, assigned in bind from the root itself.
   */
  @NonNull
  public final LinearLayout settingsPrivacyPolicyButtonLayout;

  private SettingsLicensesButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView licensesImage, @NonNull TextView rateText,
      @NonNull LinearLayout settingsPrivacyPolicyButtonLayout) {
    this.rootView = rootView;
    this.licensesImage = licensesImage;
    this.rateText = rateText;
    this.settingsPrivacyPolicyButtonLayout = settingsPrivacyPolicyButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLicensesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLicensesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; the parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.settings_licenses_button, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLicensesButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.licenses_image;
      ImageView licensesImage = ViewBindings.findChildViewById(rootView, id);
      if (licensesImage == null) {
        break missingId;
      }

      // The id rate_text is bound to the field rateText.
      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // No lookup here: the root doubles as this field, and the cast fails if it is not a
      // LinearLayout.
      LinearLayout settingsPrivacyPolicyButtonLayout = (LinearLayout) rootView;

      return new SettingsLicensesButtonBinding((LinearLayout) rootView, licensesImage, rateText,
          settingsPrivacyPolicyButtonLayout);
    }
    // If licenses_image is found but rate_text is not, id is rate_text, and getResourceName gives
    // it as package:id/rate_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
