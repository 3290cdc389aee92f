package com.garvafen.esporteinterativo3.framework.player

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.utils.Utils

/**
 * Horizontal spacing for the MoreVODS list: a leading inset on the first item, a gap between
 * items and a trailing inset on the last.
 */
class MoreVODSDecoration : RecyclerView.ItemDecoration() {

    private val margin8 = Utils.convertDpToPixel(8f).toInt()
    private val margin16 = Utils.convertDpToPixel(16f).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)

        outRect.left = if (position == 0) margin16 else margin8
        outRect.right = if (position == state.itemCount - 1) margin16 else 0
    }
}
