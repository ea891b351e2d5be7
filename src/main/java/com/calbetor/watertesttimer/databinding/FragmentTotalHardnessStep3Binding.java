/*
 * Ties the views of the fragment_total_hardness_step3 layout to typed fields: a MaterialButton, a
 * NumberPicker and two TextViews under a ConstraintLayout root. The inflate overloads create the
 * tree and call bind, which finds the children by id and builds the object only when all four are
 * present. If a child is absent, bind throws a NullPointerException that names the first id that
 * failed.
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

public final class FragmentTotalHardnessStep3Binding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and cast from the view passed to bind.
   */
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

  private FragmentTotalHardnessStep3Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTotalHardnessStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalHardnessStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToRoot stays false so the
    // returned View is the layout's root that bind expects.
    View root = inflater.inflate(R.layout.fragment_total_hardness_step3, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalHardnessStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The layout id number_picker is bound to the field numberPicker.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTotalHardnessStep3Binding((ConstraintLayout) rootView, buttonSave,
          numberPicker, textViewPage, textViewTitle);
    }
    // id holds the lookup that failed: with buttonSave present and number_picker absent, the
    // message names number_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
