/*
 * Sets RecyclerView item offsets the same way as the default up-next spacing, with one difference:
 * the first item's right side is a fixed 32 dp instead of half of margin. Outer edges get 80 dp,
 * inner edges margin/2, and all values are converted from dp to pixels.
 */
package com.garvafen.esporteinterativo3.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EndedUpNextDecoration(var margin: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = Utils.convertDpToPixel(80f).toInt()
            outRect.right = Utils.convertDpToPixel(32f).toInt()
        }

        // Checked after the first-item case, so a lone item ends with right 80 dp and left
        // margin/2, not 32 dp.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.right = Utils.convertDpToPixel(80f).toInt()
            outRect.left = Utils.convertDpToPixel(margin / 2).toInt()
        }

        if (parent.getChildAdapterPosition(view) != 0 &&
            parent.getChildAdapterPosition(view) != state.itemCount - 1
        ) {
            outRect.right = Utils.convertDpToPixel(margin / 2).toInt()
            outRect.left = Utils.convertDpToPixel(margin / 2).toInt()
        }
    }
}
