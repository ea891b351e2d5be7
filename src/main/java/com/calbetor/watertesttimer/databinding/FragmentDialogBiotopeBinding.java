/*
 * Binds the fragment_dialog_biotope layout, whose root must be a ScrollView, to five typed child
 * fields. Both inflate overloads build the tree and defer to bind. bind finds each child by ID and
 * throws on the first one missing. Only after all are found does it cast the root and call the
 * private constructor.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.calbetor.watertesttimer.R;
import com.skydoves.colorpickerview.ColorPickerView;

public final class FragmentDialogBiotopeBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot returns it without a cast at call sites; bind performs that
   * cast once.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonImageDelete;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ShapeableImageView imageViewBiotopePreview;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextInputEditText textFieldBiotopeName;

  private FragmentDialogBiotopeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonImageDelete, @NonNull ColorPickerView colorPickerView,
      @NonNull ShapeableImageView imageViewBiotopePreview, @NonNull LinearLayout linearLayout2,
      @NonNull TextInputEditText textFieldBiotopeName) {
    this.rootView = rootView;
    this.buttonImageDelete = buttonImageDelete;
    this.colorPickerView = colorPickerView;
    this.imageViewBiotopePreview = imageViewBiotopePreview;
    this.linearLayout2 = linearLayout2;
    this.textFieldBiotopeName = textFieldBiotopeName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBiotopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBiotopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView below. As a result, the inflater's return
    // value is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_biotope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBiotopeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and a break leaves it pointing at the view that was not
    // found. For example, it stays at R.id.colorPickerView when buttonImageDelete exists but the
    // colour picker does not.
    int id;
    missingId: {
      id = R.id.buttonImageDelete;
      MaterialButton buttonImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageDelete == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.imageViewBiotopePreview;
      ShapeableImageView imageViewBiotopePreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBiotopePreview == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textFieldBiotopeName;
      TextInputEditText textFieldBiotopeName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldBiotopeName == null) {
        break missingId;
      }

      // The cast runs after all lookups. A missing child is therefore reported first, and a root
      // of another type fails with a ClassCastException only once every child was found.
      return new FragmentDialogBiotopeBinding((ScrollView) rootView, buttonImageDelete,
          colorPickerView, imageViewBiotopePreview, linearLayout2, textFieldBiotopeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
