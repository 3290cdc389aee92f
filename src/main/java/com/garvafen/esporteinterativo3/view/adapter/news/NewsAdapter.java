/*
 * Serves news items as pager pages, building one NewsFragment per item from a private copy of the
 * list given at construction and showing at most six pages.
 */
package com.garvafen.esporteinterativo3.view.adapter.news;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvafen.esporteinterativo3.api.model.rss.ItemModel;
import com.garvafen.esporteinterativo3.view.fragment.home.featured.NewsFragment;
import com.garvafen.esporteinterativo3.viper.homeModule.HomeContract;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends FragmentStatePagerAdapter {

    private List<ItemModel> newsModel;
    private HomeContract.Router router;

    public NewsAdapter(FragmentManager fragmentManager, List<ItemModel> newsModel) {
        super(fragmentManager);
        // The copy keeps later changes to the caller's list from altering the pages; a null list
        // throws here.
        this.newsModel = new ArrayList<>(newsModel);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return NewsFragment.newInstance(newsModel.get(position));
    }

    @Override
    public int getCount() {
        // Caps the page count at six: 10 items give 6 pages, 4 items give 4.
        return newsModel.size() < 6 ? newsModel.size() : 6;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged
        // instead of keeping existing fragments.
        return POSITION_NONE;
    }
}
