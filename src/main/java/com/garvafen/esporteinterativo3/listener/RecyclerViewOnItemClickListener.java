/*
 * Click callback that receives the tapped view and its adapter position.
 */
package com.garvafen.esporteinterativo3.listener;

import android.view.View;

public interface RecyclerViewOnItemClickListener {
    void onClick(View view, int position);
}
