/*
 * Holds the favorites entry row. Once setup is called, the whole item view forwards clicks to an
 * OnFavoritesClickListener.
 */
package com.garvafen.esporteinterativo3.view.fragment.home.videos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FavoritesViewHolder extends RecyclerView.ViewHolder {

    public FavoritesViewHolder(View view) {
        super(view);
    }

    public void setup(final OnFavoritesClickListener listener) {

        itemView.setOnClickListener(v -> {
            // A null listener still leaves a click handler installed, so the row stays clickable
            // but taps do nothing.
            if(listener != null) {
                listener.onFavoritesClick();
            }
        });
    }

    public interface OnFavoritesClickListener {
        void onFavoritesClick();
    }
}
