/*
 * Binds the test-template chooser layout, a LinearLayout root holding twenty-two required child
 * views, to public final fields. Both inflate overloads build the tree and pass it to bind. bind
 * looks each view up in the same order the fields and constructor parameters are listed, stops at
 * the first absent one, and throws with its resource name. When all are present it casts the root
 * and builds the binding, so every field of a returned instance is non-null.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class FragmentDialogChooseTestTemplatesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts the root, so a layout whose root is another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Nineteen buttonTest fields follow, sorted by ID name in character-code order, so CO2 comes
   * before Ca. The constructor parameters and the lookups in bind use the same order, and adding
   * one means changing all three places together.
   */
  @NonNull
  public final ImageButton buttonTestCO2;

  @NonNull
  public final ImageButton buttonTestCa;

  @NonNull
  public final ImageButton buttonTestCu;

  @NonNull
  public final ImageButton buttonTestFe;

  @NonNull
  public final ImageButton buttonTestGH;

  @NonNull
  public final ImageButton buttonTestK;

  @NonNull
  public final ImageButton buttonTestKH;

  @NonNull
  public final ImageButton buttonTestMgFresh;

  @NonNull
  public final ImageButton buttonTestMgMarine;

  @NonNull
  public final ImageButton buttonTestNH4;

  @NonNull
  public final ImageButton buttonTestNO2;

  @NonNull
  public final ImageButton buttonTestNO3;

  @NonNull
  public final ImageButton buttonTestO2;

  @NonNull
  public final ImageButton buttonTestPO4;

  @NonNull
  public final ImageButton buttonTestPO4Pond;

  @NonNull
  public final ImageButton buttonTestPhFull;

  @NonNull
  public final ImageButton buttonTestPhHigh;

  @NonNull
  public final ImageButton buttonTestPhLow;

  @NonNull
  public final ImageButton buttonTestSiO2;

  @NonNull
  public final ImageButton okayButton;

  /**
   * The only child bound as a plain Button; every other child field is an ImageButton, so code
   * that handles the buttons as one group must treat this one separately.
   */
  @NonNull
  public final Button standardTemplate;

  /**
   * The arguments are positional and almost all of the same type. Swapping two ImageButton
   * arguments still compiles but silently binds a widget to the wrong field. bind is the only
   * caller, and its argument list must match this order exactly.
   */
  private FragmentDialogChooseTestTemplatesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton buttonTestCO2,
      @NonNull ImageButton buttonTestCa, @NonNull ImageButton buttonTestCu,
      @NonNull ImageButton buttonTestFe, @NonNull ImageButton buttonTestGH,
      @NonNull ImageButton buttonTestK, @NonNull ImageButton buttonTestKH,
      @NonNull ImageButton buttonTestMgFresh, @NonNull ImageButton buttonTestMgMarine,
      @NonNull ImageButton buttonTestNH4, @NonNull ImageButton buttonTestNO2,
      @NonNull ImageButton buttonTestNO3, @NonNull ImageButton buttonTestO2,
      @NonNull ImageButton buttonTestPO4, @NonNull ImageButton buttonTestPO4Pond,
      @NonNull ImageButton buttonTestPhFull, @NonNull ImageButton buttonTestPhHigh,
      @NonNull ImageButton buttonTestPhLow, @NonNull ImageButton buttonTestSiO2,
      @NonNull ImageButton okayButton, @NonNull Button standardTemplate) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonTestCO2 = buttonTestCO2;
    this.buttonTestCa = buttonTestCa;
    this.buttonTestCu = buttonTestCu;
    this.buttonTestFe = buttonTestFe;
    this.buttonTestGH = buttonTestGH;
    this.buttonTestK = buttonTestK;
    this.buttonTestKH = buttonTestKH;
    this.buttonTestMgFresh = buttonTestMgFresh;
    this.buttonTestMgMarine = buttonTestMgMarine;
    this.buttonTestNH4 = buttonTestNH4;
    this.buttonTestNO2 = buttonTestNO2;
    this.buttonTestNO3 = buttonTestNO3;
    this.buttonTestO2 = buttonTestO2;
    this.buttonTestPO4 = buttonTestPO4;
    this.buttonTestPO4Pond = buttonTestPO4Pond;
    this.buttonTestPhFull = buttonTestPhFull;
    this.buttonTestPhHigh = buttonTestPhHigh;
    this.buttonTestPhLow = buttonTestPhLow;
    this.buttonTestSiO2 = buttonTestSiO2;
    this.okayButton = okayButton;
    this.standardTemplate = standardTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChooseTestTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root by hand when attachToParent is true. With a null
   * parent, that addView call throws a NullPointerException, so a parent is required when
   * attaching.
   */
  @NonNull
  public static FragmentDialogChooseTestTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_choose_test_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so after a break it names the view that was missing. For
   * example, if buttonTest_Fe is absent, the message names it even when okayButton is also absent,
   * because lookups stop at the first miss and later IDs are never checked.
   */
  @NonNull
  public static FragmentDialogChooseTestTemplatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Field names drop the underscore that the resource IDs carry, so R.id.buttonTest_CO2 is
      // stored in buttonTestCO2.
      id = R.id.buttonTest_CO2;
      ImageButton buttonTestCO2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestCO2 == null) {
        break missingId;
      }

      id = R.id.buttonTest_Ca;
      ImageButton buttonTestCa = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestCa == null) {
        break missingId;
      }

      id = R.id.buttonTest_Cu;
      ImageButton buttonTestCu = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestCu == null) {
        break missingId;
      }

      id = R.id.buttonTest_Fe;
      ImageButton buttonTestFe = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestFe == null) {
        break missingId;
      }

      id = R.id.buttonTest_GH;
      ImageButton buttonTestGH = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestGH == null) {
        break missingId;
      }

      id = R.id.buttonTest_K;
      ImageButton buttonTestK = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestK == null) {
        break missingId;
      }

      id = R.id.buttonTest_KH;
      ImageButton buttonTestKH = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestKH == null) {
        break missingId;
      }

      id = R.id.buttonTest_MgFresh;
      ImageButton buttonTestMgFresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestMgFresh == null) {
        break missingId;
      }

      id = R.id.buttonTest_MgMarine;
      ImageButton buttonTestMgMarine = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestMgMarine == null) {
        break missingId;
      }

      id = R.id.buttonTest_NH4;
      ImageButton buttonTestNH4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestNH4 == null) {
        break missingId;
      }

      id = R.id.buttonTest_NO2;
      ImageButton buttonTestNO2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestNO2 == null) {
        break missingId;
      }

      id = R.id.buttonTest_NO3;
      ImageButton buttonTestNO3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestNO3 == null) {
        break missingId;
      }

      id = R.id.buttonTest_O2;
      ImageButton buttonTestO2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestO2 == null) {
        break missingId;
      }

      id = R.id.buttonTest_PO4;
      ImageButton buttonTestPO4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestPO4 == null) {
        break missingId;
      }

      id = R.id.buttonTest_PO4Pond;
      ImageButton buttonTestPO4Pond = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestPO4Pond == null) {
        break missingId;
      }

      id = R.id.buttonTest_PhFull;
      ImageButton buttonTestPhFull = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestPhFull == null) {
        break missingId;
      }

      id = R.id.buttonTest_PhHigh;
      ImageButton buttonTestPhHigh = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestPhHigh == null) {
        break missingId;
      }

      id = R.id.buttonTest_PhLow;
      ImageButton buttonTestPhLow = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestPhLow == null) {
        break missingId;
      }

      id = R.id.buttonTest_SiO2;
      ImageButton buttonTestSiO2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestSiO2 == null) {
        break missingId;
      }

      id = R.id.okayButton;
      ImageButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.standardTemplate;
      Button standardTemplate = ViewBindings.findChildViewById(rootView, id);
      if (standardTemplate == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast happens here, after
      // every child was found.
      return new FragmentDialogChooseTestTemplatesBinding((LinearLayout) rootView, backButton,
          buttonTestCO2, buttonTestCa, buttonTestCu, buttonTestFe, buttonTestGH, buttonTestK,
          buttonTestKH, buttonTestMgFresh, buttonTestMgMarine, buttonTestNH4, buttonTestNO2,
          buttonTestNO3, buttonTestO2, buttonTestPO4, buttonTestPO4Pond, buttonTestPhFull,
          buttonTestPhHigh, buttonTestPhLow, buttonTestSiO2, okayButton, standardTemplate);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
