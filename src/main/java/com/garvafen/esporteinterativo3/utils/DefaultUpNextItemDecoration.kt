/*
 * Sets left and right offsets for RecyclerView items: the first and last items get an 80 dp outer
 * inset and half of margin on the inner side, and every other item gets half of margin on both
 * sides, all converted to pixels through Utils.
 */
package com.garvafen.esporteinterativo3.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DefaultUpNextItemDecoration(var margin: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = Utils.convertDpToPixel(80f).toInt()
            outRect.right = Utils.convertDpToPixel(margin / 2).toInt()
        }

        // Runs after the first-item check, so with a single item (itemCount 1) this overwrites it,
        // giving right 80 dp and left margin/2.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.right = Utils.convertDpToPixel(80f).toInt()
            outRect.left = Utils.convertDpToPixel(margin / 2).toInt()
        }

        if (parent.getChildAdapterPosition(view) != 0 &&
            parent.getChildAdapterPosition(view) != state.itemCount - 1
        ) {
            // With margin 16, each side gets 8 dp, so neighbouring items end up 16 dp apart.
            outRect.right = Utils.convertDpToPixel(margin / 2).toInt()
            outRect.left = Utils.convertDpToPixel(margin / 2).toInt()
        }
    }
}
