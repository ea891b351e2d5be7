/*
 * Ties the views of the fragment_watertests layout to typed fields: a RecyclerView and a
 * LinearLayout under a LinearLayout root. inflate builds the tree and passes its root to bind,
 * which finds both children by id and builds the object only if both exist. If either is absent,
 * bind throws a NullPointerException naming the id not found.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class FragmentWatertestsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is a LinearLayout, unlike the ConstraintLayout roots
   * of the step layouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBiotopes;

  @NonNull
  public final LinearLayout viewsNoBiotopes;

  private FragmentWatertestsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewBiotopes, @NonNull LinearLayout viewsNoBiotopes) {
    this.rootView = rootView;
    this.recyclerViewBiotopes = recyclerViewBiotopes;
    this.viewsNoBiotopes = viewsNoBiotopes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatertestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatertestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; the parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_watertests, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatertestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewBiotopes;
      RecyclerView recyclerViewBiotopes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBiotopes == null) {
        break missingId;
      }

      // The layout id views_no_biotopes is bound to the field viewsNoBiotopes.
      id = R.id.views_no_biotopes;
      LinearLayout viewsNoBiotopes = ViewBindings.findChildViewById(rootView, id);
      if (viewsNoBiotopes == null) {
        break missingId;
      }

      return new FragmentWatertestsBinding((LinearLayout) rootView, recyclerViewBiotopes,
          viewsNoBiotopes);
    }
    // If recyclerViewBiotopes is present but views_no_biotopes is not, id is views_no_biotopes and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
