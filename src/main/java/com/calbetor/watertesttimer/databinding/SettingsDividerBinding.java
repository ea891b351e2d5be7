/*
 * Wraps the settings_divider layout, whose root LinearLayout is its only bound view. bind checks
 * the root for null and casts it, with no child lookups. settingsDividerLayout and getRoot return
 * the same object.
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

public final class SettingsDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingsDividerLayout;

  private SettingsDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsDividerLayout) {
    this.rootView = rootView;
    this.settingsDividerLayout = settingsDividerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; attaching waits for the next
    // step.
    View root = inflater.inflate(R.layout.settings_divider, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDividerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and produce a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Same view as the root; a root of any type other than LinearLayout throws ClassCastException
    // here.
    LinearLayout settingsDividerLayout = (LinearLayout) rootView;

    return new SettingsDividerBinding((LinearLayout) rootView, settingsDividerLayout);
  }
}
