/*
 * Ties the views of the settings_privacy_policy_button layout to typed fields:
 * privacy_policy_image and rate_text found by id, plus the root LinearLayout. inflate creates the
 * tree from the layout and passes its root to bind, which resolves both children before building
 * the object. If a child is absent, bind throws a NullPointerException naming the first id not
 * found. settingsPrivacyPolicyButtonLayout and getRoot return the same view.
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

public final class SettingsPrivacyPolicyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView privacyPolicyImage;

  @NonNull
  public final TextView rateText;

  /**
   * Holds the root view itself, set in bind by casting rootView.
   */
  @NonNull
  public final LinearLayout settingsPrivacyPolicyButtonLayout;

  private SettingsPrivacyPolicyButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView privacyPolicyImage, @NonNull TextView rateText,
      @NonNull LinearLayout settingsPrivacyPolicyButtonLayout) {
    this.rootView = rootView;
    this.privacyPolicyImage = privacyPolicyImage;
    this.rateText = rateText;
    this.settingsPrivacyPolicyButtonLayout = settingsPrivacyPolicyButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPrivacyPolicyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPrivacyPolicyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so the returned View is the
    // layout root, which bind expects.
    View root = inflater.inflate(R.layout.settings_privacy_policy_button, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPrivacyPolicyButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout id privacy_policy_image is bound to the field privacyPolicyImage.
      id = R.id.privacy_policy_image;
      ImageView privacyPolicyImage = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyImage == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // The root is bound here too, without a lookup; a root other than LinearLayout throws
      // ClassCastException.
      LinearLayout settingsPrivacyPolicyButtonLayout = (LinearLayout) rootView;

      return new SettingsPrivacyPolicyButtonBinding((LinearLayout) rootView, privacyPolicyImage,
          rateText, settingsPrivacyPolicyButtonLayout);
    }
    // id keeps the lookup that failed: with privacy_policy_image found and rate_text absent, the
    // message names rate_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
