package com.garvafen.esporteinterativo3.view.activity.video;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.utils.Utils;

/**
 * Adds horizontal spacing between subcategory chips: the first gets 16dp on its left, the last 8dp
 * left and 16dp right, and the rest 8dp left.
 */
public class SubcategoriesDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, RecyclerView.State state) {
        int offset = (int) Utils.convertDpToPixel(8);
        // With a single chip, position 0 matches this branch first, so that chip gets no right
        // padding.
        if (parent.getChildAdapterPosition(view) == 0){
            outRect.left = (int) Utils.convertDpToPixel(16);
        }else if(parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.left = offset;
            outRect.right = (int) Utils.convertDpToPixel(16);
        }else{
            outRect.left = offset;
        }
    }
}
