package com.garvafen.esporteinterativo3.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.utils.Utils;

/**
 * Spacing of the match centre lists (minute by minute, statistics): 8dp between rows, 16dp above
 * the first and below the last.
 */
public class RouteItemsDecoration extends RecyclerView.ItemDecoration {

    private final int margin8 = (int) Utils.convertDpToPixel(8);
    private final int margin16 = (int) Utils.convertDpToPixel(16);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        outRect.top = pos == 0 ? margin16 : 0;
        outRect.bottom = pos == state.getItemCount() - 1 ? margin16 : margin8;
    }
}
