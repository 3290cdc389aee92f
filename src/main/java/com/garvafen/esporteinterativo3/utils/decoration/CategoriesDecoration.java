/*
 * Sets list item spacing: 24dp above each item, with side margins chosen by whether the adapter
 * position is even or odd.
 */
package com.garvafen.esporteinterativo3.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.utils.Utils;

public class CategoriesDecoration extends RecyclerView.ItemDecoration {

    private int margin24 = (int) Utils.convertDpToPixel(24);
    private int margin16 = (int) Utils.convertDpToPixel(16);
    private int margin8 = (int) Utils.convertDpToPixel(8);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        outRect.top = margin24;
        // Even positions get 8dp left and 16dp right, odd ones the reverse; NO_POSITION (-1) gives
        // -1 % 2 = -1, so it takes the odd margins.
        outRect.left = pos % 2 == 0 ? margin8 : margin16;
        outRect.right = pos % 2 == 0 ? margin16 : margin8;
    }

}
