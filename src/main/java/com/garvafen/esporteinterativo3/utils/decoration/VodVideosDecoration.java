/*
 * Spaces video list items with a uniform margin, 20dp on phones and 40dp on the sides and bottom
 * on tablets, and adds a top margin only to the first item. The tablet check reads the isTablet
 * boolean resource through the application's static context each time.
 */
package com.garvafen.esporteinterativo3.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.Utils;

public class VodVideosDecoration extends RecyclerView.ItemDecoration {

    private int margin20 = (int) Utils.convertDpToPixel(20);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        // Only position 0 gets top space (32dp on tablet, 20dp otherwise); the others rely on the
        // previous item's bottom margin.
        if (pos == 0) {
            outRect.top = EsporteInterativoApplication.getStaticContext().getResources().getBoolean(R.bool.isTablet) ? (int) Utils.convertDpToPixel(32) : margin20;
        } else {
            outRect.top = 0;
        }
        outRect.left = EsporteInterativoApplication.getStaticContext().getResources().getBoolean(R.bool.isTablet) ? (int) Utils.convertDpToPixel(40) : margin20;
        outRect.right = EsporteInterativoApplication.getStaticContext().getResources().getBoolean(R.bool.isTablet) ? (int) Utils.convertDpToPixel(40) : margin20;
        outRect.bottom = EsporteInterativoApplication.getStaticContext().getResources().getBoolean(R.bool.isTablet) ? (int) Utils.convertDpToPixel(40) : margin20;
    }
}
