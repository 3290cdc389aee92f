/*
 * Mutable holder that the home screen fills piece by piece: the home payload, a channel array, two
 * video arrays and an ordered list of named video categories. getCanal scans the separately set
 * channel array. getChannels and the recent and most-seen getters delegate to the home payload, so
 * setHomeData must be called first.
 */
package com.garvafen.esporteinterativo3.api.model;

import android.util.Pair;

import com.gardelio.core.domain.ChannelModel;
import com.gardelio.core.domain.HomeModel;
import com.gardelio.core.domain.VODVideoModel;

import java.util.ArrayList;

/**
 * Classe que contem a model de {@link HomeModel}, os canais ({@link ChannelModel})
 * e as categorias de videos da home.
 */
public class HomeDataModel {

    private HomeModel homeData = null;
    private ChannelModel[] canalData = null;
    private ArrayList<Pair<String, VODVideoModel[]>> collectionCategories = null;
    private VODVideoModel[] nationsData = null;
    private VODVideoModel[] uclData = null;

    public HomeModel getHomeData() {
        return homeData;
    }

    public void setHomeData(HomeModel homeModel) {
        this.homeData = homeModel;
    }

    public boolean homeDataIsNull() {
        return homeData == null;
    }

    public ChannelModel[] getCanalData() {
        return canalData;
    }

    public void setCanalData(ChannelModel[] canalData) {
        // A null argument is ignored and the previous channels stay; clearAll is what resets them.
        if (canalData != null) this.canalData = canalData;
    }

    /**
     * Resets only the channels and the home payload; the video arrays and categories stay until
     * set or cleared on their own.
     */
    public void clearAll() {
        canalData = null;
        homeData = null;
    }

    /**
     * Returns the first channel whose id matches, or null when nothing matches or no channels are
     * loaded.
     */
    public ChannelModel getCanal(int id) {
        if (getCanalData() == null) return null;
        for (ChannelModel channel : getCanalData()) {
            if (channel.getId() == id)
                return channel;
        }
        return null;
    }

    /**
     * Dereferences homeData, so calling before setHomeData throws NullPointerException;
     * homeDataIsNull lets callers check first.
     */
    public ChannelModel[] getChannels() {
        return homeData.getChannels();
    }

    public VODVideoModel[] getCollectionRecent() {
        return homeData.getRecentVideos();
    }

    public VODVideoModel[] getCollectionBestMoments() {
        return homeData.getMostSeenVideos();
    }

    public VODVideoModel[] getNationsMostSeen() {
        return nationsData;
    }

    public void setNationsData(VODVideoModel[] nationsData) {
        this.nationsData = nationsData;
    }

    public VODVideoModel[] getUclMostSeen() {
        return uclData;
    }

    public void setUCLData(VODVideoModel[] uclData) {
        this.uclData = uclData;
    }

    public void clearCollectionCategories(){
        collectionCategories = null;
    }

    /**
     * Drops null or empty names and null or empty collections. Creates the list on first use,
     * keeps insertion order and accepts duplicate names.
     */
    public void addCollectionCategory(String categoryName, VODVideoModel[] collection){
        if(categoryName == null || categoryName.isEmpty() || collection == null || collection.length == 0) return;

        if(collectionCategories == null)
            collectionCategories = new ArrayList<>();

        collectionCategories.add(new Pair<>(categoryName, collection));
    }

    /**
     * Returns null if nothing was added since the last clear; otherwise returns the field's list
     * itself.
     */
    public ArrayList<Pair<String, VODVideoModel[]>> getCollectionCategories(){
        return this.collectionCategories;
    }

}
