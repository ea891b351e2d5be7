/*
 * Builds a holder for the views of the settings_share_button layout. inflate creates the layout
 * and hands the root to bind. bind casts the root to LinearLayout and then finds the share image
 * and share text children by ID. A missing child makes bind throw a NullPointerException naming
 * that child's ID, so a returned holder always has all four references set.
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

public final class SettingsShareButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, taken from the root in bind.
   */
  @NonNull
  public final LinearLayout settingsShareButtonLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareText;

  private SettingsShareButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsShareButtonLayout, @NonNull ImageView shareImage,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.settingsShareButtonLayout = settingsShareButtonLayout;
    this.shareImage = shareImage;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsShareButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsShareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent. Attaching, if asked
    // for, is done separately by addView.
    View root = inflater.inflate(R.layout.settings_share_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsShareButtonBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root of another type throws ClassCastException even when
    // a child is also missing.
    LinearLayout settingsShareButtonLayout = (LinearLayout) rootView;

    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        // Leaves the block with id equal to R.id.share_image. A later failure would instead leave
        // R.id.share_text, so the message always names the first absent child.
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      return new SettingsShareButtonBinding((LinearLayout) rootView, settingsShareButtonLayout,
          shareImage, shareText);
    }
    // getResourceName turns the integer ID into the resource's full name, package:type/entry, so
    // the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
