/*
 * Binds the fragment_ammonium_step6 layout, a ConstraintLayout holding a MaterialButton, a
 * NumberPicker and two TextViews, to final fields. Either inflate overload ends in bind, which
 * resolves the four children in a fixed order and throws on the first one it cannot find. If all
 * four are found, it calls the private constructor.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calbetor.watertesttimer.R;

public final class FragmentAmmoniumStep6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView textViewPage;

  @NonNull
  public final TextView textViewTitle;

  private FragmentAmmoniumStep6Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull NumberPicker numberPicker,
      @NonNull TextView textViewPage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.numberPicker = numberPicker;
    this.textViewPage = textViewPage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmmoniumStep6Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container, so the returned root is neither attached nor
    // given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmmoniumStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ammonium_step6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmmoniumStep6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonSave;
      // The generic lookup result is cast to MaterialButton on assignment. A view that has this id
      // but another widget type therefore fails with ClassCastException rather than the
      // missing-view message.
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The field is called numberPicker but the layout id is number_picker, and the lookup uses
      // the id.
      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.textViewPage;
      TextView textViewPage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned views, but the cast still requires the
      // layout's top element to be a ConstraintLayout.
      return new FragmentAmmoniumStep6Binding((ConstraintLayout) rootView, buttonSave, numberPicker,
          textViewPage, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
