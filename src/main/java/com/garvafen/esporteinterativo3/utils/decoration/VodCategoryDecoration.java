/*
 * Sets offsets for a category list whose first item is set apart, with top and bottom space, while
 * later items get only side and bottom space. Each value depends on the isTablet boolean resource,
 * read through the application's static context on every call, and tablet values are larger.
 */
package com.garvafen.esporteinterativo3.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.Utils;

public class VodCategoryDecoration extends RecyclerView.ItemDecoration {

    private int margin16 = (int) Utils.convertDpToPixel(16);
    private int margin24 = (int) Utils.convertDpToPixel(24);
    private int margin30 = (int) Utils.convertDpToPixel(30);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        if (pos == 0) {
            // Tablet: 32dp top and 40dp sides; otherwise 24dp top and 16dp sides; the bottom is
            // 24dp either way.
            outRect.top = EsporteInterativoApplication.getStaticContext().getResources().getBoolean(R.bool.isTablet) ? (int) Utils.convertDpToPixel(32) : margin24;
            outRect.left = EsporteInterativoApplication.getStaticContext().getResources().getBoolean(R.bool.isTablet) ? (int) Utils.convertDpToPixel(40) : margin16;
            outRect.right = EsporteInterativoApplication.getStaticContext().getResources().getBoolean(R.bool.isTablet) ? (int) Utils.convertDpToPixel(40) : margin16;
            outRect.bottom = margin24;
        } else {
            // Later items get no top offset and rely on the previous item's bottom offset, which
            // is 32dp on tablet and 16dp otherwise.
            outRect.top = 0;
            outRect.left = EsporteInterativoApplication.getStaticContext().getResources().getBoolean(R.bool.isTablet) ? (int) Utils.convertDpToPixel(40) : margin16;
            outRect.right = EsporteInterativoApplication.getStaticContext().getResources().getBoolean(R.bool.isTablet) ? (int) Utils.convertDpToPixel(40) : margin16;
            outRect.bottom = EsporteInterativoApplication.getStaticContext().getResources().getBoolean(R.bool.isTablet) ? (int) Utils.convertDpToPixel(32) : margin16;
        }
    }
}
