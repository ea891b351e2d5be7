/*
 * Builds a holder for the settings_title layout: a LinearLayout root with one text child, found by
 * ID. inflate creates the layout and passes the root to bind. bind returns a holder only when that
 * child exists, and otherwise throws a NullPointerException naming its ID.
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

public final class SettingsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diagramsRecyclerViewDate;

  /**
   * Same object as rootView; bind casts the root once for each.
   */
  @NonNull
  public final LinearLayout settingsTitleLayout;

  private SettingsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView diagramsRecyclerViewDate, @NonNull LinearLayout settingsTitleLayout) {
    this.rootView = rootView;
    this.diagramsRecyclerViewDate = diagramsRecyclerViewDate;
    this.settingsTitleLayout = settingsTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root. Attaching happens below only on request.
    View root = inflater.inflate(R.layout.settings_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup, so any NullPointerException from bind names this ID.
      id = R.id.diagrams_recyclerView_date;
      TextView diagramsRecyclerViewDate = ViewBindings.findChildViewById(rootView, id);
      if (diagramsRecyclerViewDate == null) {
        break missingId;
      }

      // The cast comes after the lookup. A wrong root type is reported as ClassCastException only
      // when the text child exists.
      LinearLayout settingsTitleLayout = (LinearLayout) rootView;

      return new SettingsTitleBinding((LinearLayout) rootView, diagramsRecyclerViewDate,
          settingsTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, so the message names the ID rather than its
    // integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
