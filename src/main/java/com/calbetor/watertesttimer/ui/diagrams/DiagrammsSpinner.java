package com.calbetor.watertesttimer.ui.diagrams;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports the whole display, minus a strip at the top, as its visible frame. Callers
 * that size the dropdown from this frame see that area rather than the real window.
 */
public class DiagrammsSpinner extends AppCompatSpinner {

    public DiagrammsSpinner(Context context) {
        super(context);

    }
    @Override
    public void getWindowVisibleDisplayFrame(Rect outRect) {
        WindowManager window = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        // Use the full display rect.
        window.getDefaultDisplay().getRectSize(outRect);
        // Work out how much we need to cut from the top of the height if we have a status bar.
        int statusBarHeight = 0;

        // getIdentifier returns 0 when no resource has that name, so only a positive id is usable.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        } else {
            // No status bar height resource available, fall back to a fixed offset.
            statusBarHeight = 200;
        }
        // Only the top edge changes; left, right and bottom keep the full display values.
        outRect.set(outRect.left, statusBarHeight, outRect.right, outRect.bottom);
    }
}
