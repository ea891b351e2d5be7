/*
 * Gives typed access to the fragment_biotopes layout: a ScrollView root containing three
 * RecyclerViews and three TextViews, paired by name as fresh, marine and pond. Both inflate
 * overloads create the tree and pass it to bind. Bind looks up the six children in field order
 * and, only if all exist, stores them in final fields through the private constructor.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class FragmentBiotopesBinding implements ViewBinding {
  /**
   * The root is a ScrollView, and getRoot returns it with that concrete type so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView recyclerViewFresh;

  @NonNull
  public final RecyclerView recyclerViewMarine;

  @NonNull
  public final RecyclerView recyclerViewPond;

  @NonNull
  public final TextView textViewFreshwater;

  @NonNull
  public final TextView textViewMarine;

  @NonNull
  public final TextView textViewPond;

  private FragmentBiotopesBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView recyclerViewFresh, @NonNull RecyclerView recyclerViewMarine,
      @NonNull RecyclerView recyclerViewPond, @NonNull TextView textViewFreshwater,
      @NonNull TextView textViewMarine, @NonNull TextView textViewPond) {
    this.rootView = rootView;
    this.recyclerViewFresh = recyclerViewFresh;
    this.recyclerViewMarine = recyclerViewMarine;
    this.recyclerViewPond = recyclerViewPond;
    this.textViewFreshwater = textViewFreshwater;
    this.textViewMarine = textViewMarine;
    this.textViewPond = textViewPond;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiotopesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView is detached and gets no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiotopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so it returns the ScrollView itself, which bind casts.
    // Attaching, if requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_biotopes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiotopesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any check below exits this block with id set to the view that was not found,
    // skipping the return.
    missingId: {
      id = R.id.recyclerViewFresh;
      RecyclerView recyclerViewFresh = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFresh == null) {
        break missingId;
      }

      id = R.id.recyclerViewMarine;
      RecyclerView recyclerViewMarine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMarine == null) {
        break missingId;
      }

      id = R.id.recyclerViewPond;
      RecyclerView recyclerViewPond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPond == null) {
        break missingId;
      }

      id = R.id.textViewFreshwater;
      TextView textViewFreshwater = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreshwater == null) {
        break missingId;
      }

      id = R.id.textViewMarine;
      TextView textViewMarine = ViewBindings.findChildViewById(rootView, id);
      if (textViewMarine == null) {
        break missingId;
      }

      id = R.id.textViewPond;
      TextView textViewPond = ViewBindings.findChildViewById(rootView, id);
      if (textViewPond == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, so another root type throws
      // ClassCastException even when all six children were found.
      return new FragmentBiotopesBinding((ScrollView) rootView, recyclerViewFresh,
          recyclerViewMarine, recyclerViewPond, textViewFreshwater, textViewMarine, textViewPond);
    }
    // For example, a missing pond list is reported as
    // "com.calbetor.watertesttimer:id/recyclerViewPond" instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Since lookups stop at the first failure, a layout missing both recyclerViewMarine and
    // textViewPond reports only recyclerViewMarine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
