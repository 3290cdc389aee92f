package com.garvafen.esporteinterativo3.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gap between the items of a list; the two-argument form also puts edgeSpace above the
 * first item and below the last.
 */
public class VerticalSpaceItemDecorator extends RecyclerView.ItemDecoration {

    private final int mVerticalSpace;
    private final int mEdgeSpace;

    public VerticalSpaceItemDecorator(int verticalSpace) {
        this(verticalSpace, 0);
    }

    public VerticalSpaceItemDecorator(int verticalSpace, int edgeSpace) {
        mVerticalSpace = verticalSpace;
        mEdgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        outRect.top = pos == 0 ? mEdgeSpace : 0;
        outRect.bottom = pos == state.getItemCount() - 1 ? mEdgeSpace : mVerticalSpace;
    }
}
