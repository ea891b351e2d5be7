/*
 * Wraps an inflated card layout whose root is a LinearLayout, and exposes a card, four text views
 * and an undo button. inflate builds the tree and hands it to bind. bind looks up each child by id
 * in a fixed order and throws, naming the first id it cannot find. The root also fills the
 * cardviewLayout field, so that field and getRoot return one and the same object. Nothing is held
 * beyond these view references.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.watertesttimer.R;

public final class DiagramCardviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardviewLayout;

    @NonNull
    public final CardView diagramCardView;

    @NonNull
    public final TextView diagramsRecyclerViewDate;

    @NonNull
    public final TextView diagramsRecyclerViewDeleted;

    @NonNull
    public final TextView diagramsRecyclerViewUnit;

    @NonNull
    public final TextView diagramsRecyclerViewValue;

    @NonNull
    public final Button undoButton;

    /**
     * Receives the root twice, as rootView and as cardviewLayout; bind passes the same object for
     * both.
     */
    private DiagramCardviewBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout cardviewLayout, @NonNull CardView diagramCardView,
        @NonNull TextView diagramsRecyclerViewDate, @NonNull TextView diagramsRecyclerViewDeleted,
        @NonNull TextView diagramsRecyclerViewUnit, @NonNull TextView diagramsRecyclerViewValue,
        @NonNull Button undoButton) {
        this.rootView = rootView;
        this.cardviewLayout = cardviewLayout;
        this.diagramCardView = diagramCardView;
        this.diagramsRecyclerViewDate = diagramsRecyclerViewDate;
        this.diagramsRecyclerViewDeleted = diagramsRecyclerViewDeleted;
        this.diagramsRecyclerViewUnit = diagramsRecyclerViewUnit;
        this.diagramsRecyclerViewValue = diagramsRecyclerViewValue;
        this.undoButton = undoButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root's layout_ attributes have no container to be resolved
     * against, and it stays detached.
     */
    @NonNull
    public static DiagramCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiagramCardviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params for that
        // container while still returning the root itself, not the parent.
        View root = inflater.inflate(R.layout.diagram_cardview, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root attached just above stays in the parent.
        return bind(root);
    }

    @NonNull
    public static DiagramCardviewBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still set.
        int id;
        missingId: {
            // cardviewLayout is the root itself, so no lookup is made. A root that is not a
            // LinearLayout fails here with ClassCastException before any child is searched for.
            LinearLayout cardviewLayout = (LinearLayout) rootView;

            // From here on, id always holds the id being looked up, so a break reports that exact
            // view. diagram_cardView is checked first, so it is reported even if later views are
            // also absent.
            id = R.id.diagram_cardView;
            CardView diagramCardView = ViewBindings.findChildViewById(rootView, id);
            if (diagramCardView == null) {
                break missingId;
            }

            id = R.id.diagrams_recyclerView_date;
            TextView diagramsRecyclerViewDate = ViewBindings.findChildViewById(rootView, id);
            if (diagramsRecyclerViewDate == null) {
                break missingId;
            }

            id = R.id.diagrams_recyclerView_deleted;
            TextView diagramsRecyclerViewDeleted = ViewBindings.findChildViewById(rootView, id);
            if (diagramsRecyclerViewDeleted == null) {
                break missingId;
            }

            id = R.id.diagrams_recyclerView_unit;
            TextView diagramsRecyclerViewUnit = ViewBindings.findChildViewById(rootView, id);
            if (diagramsRecyclerViewUnit == null) {
                break missingId;
            }

            id = R.id.diagrams_recyclerView_value;
            TextView diagramsRecyclerViewValue = ViewBindings.findChildViewById(rootView, id);
            if (diagramsRecyclerViewValue == null) {
                break missingId;
            }

            id = R.id.undo_button;
            Button undoButton = ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field; it is the same object as
            // cardviewLayout.
            return new DiagramCardviewBinding((LinearLayout) rootView, cardviewLayout,
                diagramCardView, diagramsRecyclerViewDate, diagramsRecyclerViewDeleted,
                diagramsRecyclerViewUnit, diagramsRecyclerViewValue, undoButton);
        }
        // getResourceName gives a package:type/entry string. A missing undo button, for example,
        // yields com.calbetor.watertesttimer:id/undo_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
