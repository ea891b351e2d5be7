/*
 * Builds a holder for the watertest_cardview layout, whose root is a CardView. The holder exposes
 * three image buttons, a text view, two plain views and a ViewPager2. inflate creates the layout
 * and passes its root to bind. bind looks up the seven children by ID in a fixed order and stops
 * at the first absent one, throwing a NullPointerException naming it. Only after all seven are
 * found does it cast the root and build the holder, so every field of a returned holder is
 * non-null.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetor.watertesttimer.R;

public final class WatertestCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Like the other child fields, this is set once in the constructor and never reassigned; the
   * class has no setters.
   */
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonLeft;

  @NonNull
  public final ImageButton buttonRight;

  @NonNull
  public final TextView textViewTestAbbreviation;

  /**
   * Declared as plain View, so any view type with this ID is accepted without a type check.
   */
  @NonNull
  public final View viewDeleteBackground;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTestAbbreviationBackground;

  private WatertestCardviewBinding(@NonNull CardView rootView, @NonNull ImageButton buttonDelete,
      @NonNull ImageButton buttonLeft, @NonNull ImageButton buttonRight,
      @NonNull TextView textViewTestAbbreviation, @NonNull View viewDeleteBackground,
      @NonNull ViewPager2 viewPager, @NonNull View viewTestAbbreviationBackground) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.textViewTestAbbreviation = textViewTestAbbreviation;
    this.viewDeleteBackground = viewDeleteBackground;
    this.viewPager = viewPager;
    this.viewTestAbbreviationBackground = viewTestAbbreviationBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatertestCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatertestCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated CardView root instead of parent; the root is attached only on
    // request below.
    View root = inflater.inflate(R.layout.watertest_cardview, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent true leads straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatertestCardviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, which decides which ID is reported. For example, if buttonLeft
      // and viewPager are both absent, id stops at R.id.buttonLeft and viewPager is never searched
      // for.
      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonLeft;
      ImageButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      ImageButton buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.textViewTestAbbreviation;
      TextView textViewTestAbbreviation = ViewBindings.findChildViewById(rootView, id);
      // A view with this ID that is not a TextView throws ClassCastException at this assignment,
      // because findChildViewById is generic.
      if (textViewTestAbbreviation == null) {
        break missingId;
      }

      id = R.id.viewDeleteBackground;
      View viewDeleteBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Checked after the two background views, so their absence is reported before a missing
      // pager.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTestAbbreviationBackground;
      View viewTestAbbreviationBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewTestAbbreviationBackground == null) {
        // The last check. Once past it, the block ends in the return and the throw below is not
        // reached.
        break missingId;
      }

      // The cast runs after all seven lookups. A non-CardView root is therefore reported only when
      // every child exists.
      return new WatertestCardviewBinding((CardView) rootView, buttonDelete, buttonLeft, buttonRight,
          textViewTestAbbreviation, viewDeleteBackground, viewPager,
          viewTestAbbreviationBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the full resource name from getResourceName, such as the package:id/entry form, so
    // the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
