/*
 * Gives every list item the same 16dp offset on all four sides, whatever its position.
 */
package com.garvafen.esporteinterativo3.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.utils.Utils;

public class NewVideosDecoration extends RecyclerView.ItemDecoration {

    /**
     * Computed once when the decoration is created, not on each layout pass.
     */
    private final int margin16 = (int) Utils.convertDpToPixel(16);
    private final int margin32 = (int) Utils.convertDpToPixel(32);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        boolean lastPosition = parent.getAdapter() != null ? itemPosition == parent.getAdapter().getItemCount() - 1 : false;

        // This top offset plus the previous item's 16dp bottom gives 32dp between consecutive
        // items in a vertical list.
        outRect.top = margin16;
        outRect.left = margin16;

        outRect.right = margin16;
        outRect.bottom = margin16;
    }

}
