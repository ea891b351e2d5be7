/*
 * Ties the views of the settings_help_button layout to typed fields: an ImageView and a TextView
 * found by id, plus the root LinearLayout. inflate builds the tree and passes its root to bind,
 * which resolves both children before building the object. If a child is absent, bind throws a
 * NullPointerException naming it. settingsHelpButtonLayout and getRoot refer to the same view.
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

public final class SettingsHelpButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayout settingsHelpButtonLayout;

  private SettingsHelpButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView helpImage,
      @NonNull TextView helpText, @NonNull LinearLayout settingsHelpButtonLayout) {
    this.rootView = rootView;
    this.helpImage = helpImage;
    this.helpText = helpText;
    this.settingsHelpButtonLayout = settingsHelpButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHelpButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHelpButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so bind gets the layout's
    // root.
    View root = inflater.inflate(R.layout.settings_help_button, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHelpButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout ids help_image and help_text are bound to helpImage and helpText.
      id = R.id.help_image;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The root is bound to this field as well; the cast fails if the root is not a LinearLayout.
      LinearLayout settingsHelpButtonLayout = (LinearLayout) rootView;

      return new SettingsHelpButtonBinding((LinearLayout) rootView, helpImage, helpText,
          settingsHelpButtonLayout);
    }
    // id names the failed lookup: with help_image found and help_text missing, the message names
    // help_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
