/*
 * Builds a holder for the settings_sort_by layout: a LinearLayout root with a current-value text
 * view and a title text view. inflate creates the layout and passes the root to bind. bind checks
 * each text view by ID in turn. If one is absent, it throws a NullPointerException naming it, so
 * callers never get a holder with a null field.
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

public final class SettingsSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingsSortByCurrent;

  /**
   * Same object as rootView; both come from the one root cast in bind.
   */
  @NonNull
  public final LinearLayout settingsSortByLayout;

  @NonNull
  public final TextView settingsSortByTitle;

  private SettingsSortByBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingsSortByCurrent, @NonNull LinearLayout settingsSortByLayout,
      @NonNull TextView settingsSortByTitle) {
    this.rootView = rootView;
    this.settingsSortByCurrent = settingsSortByCurrent;
    this.settingsSortByLayout = settingsSortByLayout;
    this.settingsSortByTitle = settingsSortByTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root for bind. parent, if given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.settings_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSortByBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.settings_sort_by_current;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own ID cannot satisfy this lookup.
      TextView settingsSortByCurrent = ViewBindings.findChildViewById(rootView, id);
      if (settingsSortByCurrent == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing current view is reported before the root
      // type is checked. With that view present, a non-LinearLayout root throws ClassCastException
      // before the title is looked for.
      LinearLayout settingsSortByLayout = (LinearLayout) rootView;

      id = R.id.settings_sort_by_title;
      TextView settingsSortByTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSortByTitle == null) {
        // Exits with id set to R.id.settings_sort_by_title, which the throw below turns into a
        // name.
        break missingId;
      }

      return new SettingsSortByBinding((LinearLayout) rootView, settingsSortByCurrent,
          settingsSortByLayout, settingsSortByTitle);
    }
    // Reached only by a break from the block, because the block's normal path ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
