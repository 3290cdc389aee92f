/*
 * Feeds a fragment pager with one carousel fragment per featured model, built on demand when the
 * pager asks for a position. Each fragment receives its model, its index and the shared carousel
 * listener. Only the page on screen is resumed.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvafen.esporteinterativo3.listener.CarroseulListener;
import com.garvafen.esporteinterativo3.view.fragment.home.NewCarroseulFragment;
import com.gardelio.core.domain.FeaturedModel;

public class FeaturedAdapter extends FragmentPagerAdapter {


    private FeaturedModel[] featuredModels;

    /**
     * Number of featured models, fixed at construction. getItem wraps positions by it and getCount
     * reports it.
     */
    public int pages;

    private CarroseulListener listener;

    public FeaturedAdapter(FragmentManager fm, FeaturedModel[] models, CarroseulListener listener) {
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.featuredModels = models;
        this.listener = listener;
        this.pages = models.length;
    }


    @Override
    public Fragment getItem(int position) {
        // The position is wrapped into the array, so with 3 models position 4 gives i = 1. Only
        // the fragment at index 0 gets newInstance(true).
        int i = position%pages;
        NewCarroseulFragment existingItem = NewCarroseulFragment.newInstance(i == 0);
        existingItem.featuredModel = featuredModels[i];
        existingItem.position = i;
        existingItem.listener = listener;
        return existingItem;
    }

    @Override
    public int getCount() {
        return 1*pages;
    }



}
