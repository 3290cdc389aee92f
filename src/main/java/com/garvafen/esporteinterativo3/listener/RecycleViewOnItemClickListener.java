/*
 * Click callback for list items, given the clicked view and its position.
 */
package com.garvafen.esporteinterativo3.listener;

import android.view.View;

public interface RecycleViewOnItemClickListener {
    void onClick(View view, int position);
}
