/*
 * Single callback, implemented by FavoriteVideosFragment, which dismisses itself when it is
 * called.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.videos;

public interface NoFavoritesListener {
    void onNoVideosAvaiable();
}
