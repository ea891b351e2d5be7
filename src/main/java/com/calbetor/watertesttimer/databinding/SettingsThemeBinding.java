/*
 * Builds a holder for the settings_theme layout. It keeps the LinearLayout root, a text view for
 * the current value and a title text view. inflate creates the layout and hands its root to bind.
 * bind requires both text views to exist and the root to be a LinearLayout. Otherwise it throws a
 * NullPointerException naming the missing ID, or a ClassCastException for the wrong root type.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class SettingsThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingsThemeCurrent;

  /**
   * Holds the same LinearLayout as rootView rather than a separate child.
   */
  @NonNull
  public final LinearLayout settingsThemeLayout;

  @NonNull
  public final TextView settingsThemeTitle;

  private SettingsThemeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingsThemeCurrent, @NonNull LinearLayout settingsThemeLayout,
      @NonNull TextView settingsThemeTitle) {
    this.rootView = rootView;
    this.settingsThemeCurrent = settingsThemeCurrent;
    this.settingsThemeLayout = settingsThemeLayout;
    this.settingsThemeTitle = settingsThemeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach the root, so the result is the root view bind needs
    // rather than parent.
    View root = inflater.inflate(R.layout.settings_theme, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.settings_theme_current;
      TextView settingsThemeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeCurrent == null) {
        // Jumps past the return to the throw while id still holds R.id.settings_theme_current.
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, but only after the
      // current view was found.
      LinearLayout settingsThemeLayout = (LinearLayout) rootView;

      id = R.id.settings_theme_title;
      TextView settingsThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeTitle == null) {
        // When the title is the only absent view, the message names settings_theme_title, since id
        // was reassigned just above.
        break missingId;
      }

      return new SettingsThemeBinding((LinearLayout) rootView, settingsThemeCurrent,
          settingsThemeLayout, settingsThemeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
