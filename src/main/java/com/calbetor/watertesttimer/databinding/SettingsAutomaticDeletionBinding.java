/*
 * Wraps the settings_automatic_deletion layout, whose root LinearLayout is its only bound view.
 * bind looks up no children: it checks the root for null and casts it. settingsAutomaticDeletion
 * and getRoot therefore refer to the same view object.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbetor.watertesttimer.R;

public final class SettingsAutomaticDeletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingsAutomaticDeletion;

  private SettingsAutomaticDeletionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsAutomaticDeletion) {
    this.rootView = rootView;
    this.settingsAutomaticDeletion = settingsAutomaticDeletion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAutomaticDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAutomaticDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.settings_automatic_deletion, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAutomaticDeletionBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding holding
    // null; here it fails at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the bound view itself; ClassCastException if it is not a LinearLayout.
    LinearLayout settingsAutomaticDeletion = (LinearLayout) rootView;

    return new SettingsAutomaticDeletionBinding((LinearLayout) rootView, settingsAutomaticDeletion);
  }
}
