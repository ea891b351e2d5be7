/*
 * Wraps a layout made of a single TextView, so the root and the only public field refer to the
 * same view. bind makes no child lookups: it only checks for null and casts.
 */
package com.calbetor.watertesttimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbetor.watertesttimer.R;

public final class DropdownMenuItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textViewDropdownMenuItem;

    /**
     * Both arguments are the same object whenever the instance comes from bind.
     */
    private DropdownMenuItemBinding(@NonNull TextView rootView,
        @NonNull TextView textViewDropdownMenuItem) {
        this.rootView = rootView;
        this.textViewDropdownMenuItem = textViewDropdownMenuItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; the flag alone decides whether the root
        // is added, and a true flag with a null parent throws.
        View root = inflater.inflate(R.layout.dropdown_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropdownMenuItemBinding bind(@NonNull View rootView) {
        // An explicit check is needed here: casting null succeeds in Java, so without it a null
        // root would reach the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView textViewDropdownMenuItem = (TextView) rootView;

        return new DropdownMenuItemBinding((TextView) rootView, textViewDropdownMenuItem);
    }
}
