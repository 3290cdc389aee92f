/*
 * Spaces grid items by adapter position: item 0 gets full horizontal margins on both sides, later
 * items take a half margin on one side chosen by parity, and the last item gets a full bottom
 * margin.
 */
package com.garvafen.esporteinterativo3.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutDecoration extends RecyclerView.ItemDecoration {

    private int mVerticalLayoutMargin;
    private int mHorizontalLayoutMargin;

    public GridLayoutDecoration() {
        mVerticalLayoutMargin = 24;
        mHorizontalLayoutMargin = 16;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int verticalMargin = (int) Utils.convertDpToPixel(mVerticalLayoutMargin);
        int horizontalMargin = (int) Utils.convertDpToPixel(mHorizontalLayoutMargin);
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) {
            outRect.top = verticalMargin;
            outRect.bottom = verticalMargin / 2;
            outRect.right = horizontalMargin;
            outRect.left = horizontalMargin;
            return;
        }

        // For items 1 and 2 side by side, item 1 gets left 16 and right 8 while item 2 gets left 8
        // and right 16, before conversion, so the inner gap adds up to 16 like the outer edges.
        if (itemPosition % 2 == 0) {
            outRect.left = horizontalMargin / 2;
            outRect.right = horizontalMargin;
        } else {
            outRect.right = horizontalMargin / 2;
            outRect.left = horizontalMargin;
        }

        // last
        if (parent.getAdapter() != null && itemPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.top = verticalMargin / 2;
            outRect.bottom = verticalMargin;
            return;
        }

        // Halves above and below add up to one full vertical margin between stacked rows.
        outRect.bottom = verticalMargin / 2;
        outRect.top = outRect.bottom;
    }
}
