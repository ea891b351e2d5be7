/*
 * Builds a holder for the test_template_cardview layout. It keeps the LinearLayout root, a
 * CardView child and a text view child. inflate creates the layout and passes the root to bind.
 * bind casts the root first and then checks each child by ID in a fixed order. The first missing
 * child ends the lookups and is named in a NullPointerException, so a returned holder never has a
 * null field.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class TestTemplateCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout cardviewLayout;

  @NonNull
  public final CardView diagramCardView;

  @NonNull
  public final TextView diagramsRecyclerViewDeleted;

  private TestTemplateCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardviewLayout, @NonNull CardView diagramCardView,
      @NonNull TextView diagramsRecyclerViewDeleted) {
    this.rootView = rootView;
    this.cardviewLayout = cardviewLayout;
    this.diagramCardView = diagramCardView;
    this.diagramsRecyclerViewDeleted = diagramsRecyclerViewDeleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTemplateCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTemplateCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, not parent, while still using parent for
    // layout params.
    View root = inflater.inflate(R.layout.test_template_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTemplateCardviewBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup. A root that is not a LinearLayout throws
    // ClassCastException even when children are also missing.
    LinearLayout cardviewLayout = (LinearLayout) rootView;

    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.diagram_cardView;
      // findChildViewById is generic, so a view with this ID that is not a CardView throws
      // ClassCastException at this assignment instead of returning null.
      CardView diagramCardView = ViewBindings.findChildViewById(rootView, id);
      if (diagramCardView == null) {
        // Leaves id as R.id.diagram_cardView. The text view is then never looked up, so only the
        // first absent child is reported.
        break missingId;
      }

      id = R.id.diagrams_recyclerView_deleted;
      TextView diagramsRecyclerViewDeleted = ViewBindings.findChildViewById(rootView, id);
      if (diagramsRecyclerViewDeleted == null) {
        // Reached only after the CardView was found. The message then names
        // diagrams_recyclerView_deleted.
        break missingId;
      }

      return new TestTemplateCardviewBinding((LinearLayout) rootView, cardviewLayout, diagramCardView,
          diagramsRecyclerViewDeleted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
