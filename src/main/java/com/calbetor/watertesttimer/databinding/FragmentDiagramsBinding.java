/*
 * Gives typed access to the views of the fragment_diagrams layout. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up twelve child views by ID and hands them, with
 * the root, to the private constructor. Every instance therefore has all twelve fields set; a tree
 * lacking any of those IDs makes bind throw instead of returning. The fields are final and set
 * once, so callers keep the binding while they use this tree and read widgets straight from its
 * fields.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.textfield.TextInputLayout;
import com.calbetor.watertesttimer.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class FragmentDiagramsBinding implements ViewBinding {
  /**
   * Held as a plain View because bind never casts the root to a narrower type; getRoot returns it
   * as given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton addEntryButton;

  @NonNull
  public final GridLayout addEntryLayout;

  @NonNull
  public final NumberPicker addEntryPicker;

  @NonNull
  public final EditText addEntryText;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewAquarium;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewTests;

  @NonNull
  public final RecyclerView diagramsRecyclerView;

  @NonNull
  public final TextInputLayout dropdownMenuAquarium;

  @NonNull
  public final TextInputLayout dropdownMenuTests;

  @NonNull
  public final GridLayout dropdownsLayout;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView textViewNoData;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * non-null.
   */
  private FragmentDiagramsBinding(@NonNull View rootView, @NonNull ImageButton addEntryButton,
      @NonNull GridLayout addEntryLayout, @NonNull NumberPicker addEntryPicker,
      @NonNull EditText addEntryText, @NonNull AutoCompleteTextView autoCompleteTextViewAquarium,
      @NonNull AutoCompleteTextView autoCompleteTextViewTests,
      @NonNull RecyclerView diagramsRecyclerView, @NonNull TextInputLayout dropdownMenuAquarium,
      @NonNull TextInputLayout dropdownMenuTests, @NonNull GridLayout dropdownsLayout,
      @NonNull LineChart lineChart, @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.addEntryButton = addEntryButton;
    this.addEntryLayout = addEntryLayout;
    this.addEntryPicker = addEntryPicker;
    this.addEntryText = addEntryText;
    this.autoCompleteTextViewAquarium = autoCompleteTextViewAquarium;
    this.autoCompleteTextViewTests = autoCompleteTextViewTests;
    this.diagramsRecyclerView = diagramsRecyclerView;
    this.dropdownMenuAquarium = dropdownMenuAquarium;
    this.dropdownMenuTests = dropdownMenuTests;
    this.dropdownsLayout = dropdownsLayout;
    this.lineChart = lineChart;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is attached
   * nowhere, so the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentDiagramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater but attach is always false; the root is added by hand
   * below when attachToParent is true. The parent still lets the inflater build layout params for
   * that container. With attachToParent true and parent null, parent.addView throws a
   * NullPointerException, so a parent is required in that case.
   */
  @NonNull
  public static FragmentDiagramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_diagrams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order, storing the ID about to be tried
   * in id. The first null result breaks out of the labelled block with id still naming that view,
   * and later IDs are never tried. For example, if add_entry_button and add_entry_layout are found
   * but add_entry_picker is not, id holds R.id.add_entry_picker and the exception names it.
   */
  @NonNull
  public static FragmentDiagramsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_entry_button;
      ImageButton addEntryButton = ViewBindings.findChildViewById(rootView, id);
      if (addEntryButton == null) {
        break missingId;
      }

      id = R.id.add_entry_layout;
      GridLayout addEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (addEntryLayout == null) {
        break missingId;
      }

      id = R.id.add_entry_picker;
      NumberPicker addEntryPicker = ViewBindings.findChildViewById(rootView, id);
      if (addEntryPicker == null) {
        break missingId;
      }

      id = R.id.add_entry_text;
      EditText addEntryText = ViewBindings.findChildViewById(rootView, id);
      if (addEntryText == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView_aquarium;
      AutoCompleteTextView autoCompleteTextViewAquarium = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewAquarium == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView_tests;
      AutoCompleteTextView autoCompleteTextViewTests = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewTests == null) {
        break missingId;
      }

      id = R.id.diagrams_recyclerView;
      RecyclerView diagramsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diagramsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dropdown_menu_aquarium;
      TextInputLayout dropdownMenuAquarium = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuAquarium == null) {
        break missingId;
      }

      id = R.id.dropdown_menu_tests;
      TextInputLayout dropdownMenuTests = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuTests == null) {
        break missingId;
      }

      id = R.id.dropdowns_layout;
      GridLayout dropdownsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownsLayout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.textView_no_data;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so none of the fields can be null.
      return new FragmentDiagramsBinding(rootView, addEntryButton, addEntryLayout, addEntryPicker,
          addEntryText, autoCompleteTextViewAquarium, autoCompleteTextViewTests,
          diagramsRecyclerView, dropdownMenuAquarium, dropdownMenuTests, dropdownsLayout, lineChart,
          textViewNoData);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
