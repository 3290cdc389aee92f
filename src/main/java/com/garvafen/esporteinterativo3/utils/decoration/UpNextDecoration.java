/*
 * Sets horizontal offsets for a row of items: the first item gets 24dp on both sides, later items
 * get 16dp on the left, and only the last adds 24dp on the right.
 */
package com.garvafen.esporteinterativo3.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.utils.Utils;

public class UpNextDecoration extends RecyclerView.ItemDecoration {

    private int margin16 = (int) Utils.convertDpToPixel(16);
    private int margin24 = (int) Utils.convertDpToPixel(24);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int pos = parent.getChildAdapterPosition(view);

        if(pos == 0 ) {
            outRect.left = margin24;
            outRect.right = margin24;
        } else {
            outRect.left = margin16;

            // Uses the State's item count, so with 5 items position 4 is the last; a single item
            // takes the first branch instead.
            if(pos == state.getItemCount()-1) {
                outRect.right = margin24;
            } else {
                outRect.right = 0;
            }
        }
    }
}
