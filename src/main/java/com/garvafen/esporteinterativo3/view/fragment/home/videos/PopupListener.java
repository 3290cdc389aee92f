/*
 * Callback that receives a view, an item position and a VODVideoModel for which a popup is shown.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.videos;

import android.view.View;

import com.gardelio.core.domain.VODVideoModel;

public interface PopupListener {
    void showPopup(View view, int pos, VODVideoModel vodModel);
}
