/*
 * Binds the header row of the video list to its category title, writing an empty string when the
 * title is null so a reused header never keeps an old title.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.videos;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;

class VideoListHeaderHolder extends RecyclerView.ViewHolder {
    TextView mCategoryTitle;

    public VideoListHeaderHolder(View itemView) {
        super(itemView);

        mCategoryTitle = itemView.findViewById(R.id.categoryTitle);
    }

    public void setup(String categoryTitle){

        if(categoryTitle == null)
            categoryTitle = "";

        this.mCategoryTitle.setText(categoryTitle);
    }
}
