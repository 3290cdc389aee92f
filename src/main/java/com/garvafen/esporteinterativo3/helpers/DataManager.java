/*
 * Holds one shared HomeModel and republishes each change through LiveData, so callers can either
 * read the last value directly or observe updates.
 */
package com.garvafen.esporteinterativo3.helpers;

import androidx.lifecycle.MutableLiveData;

import com.gardelio.core.domain.HomeModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataManager {

    private HomeModel mHomeModel;

    private MutableLiveData<HomeModel> mHomeLiveData;

    @Inject
    public DataManager(){
        mHomeLiveData = new MutableLiveData<>();
    }

    public HomeModel getHomeModel() {
        return mHomeModel;
    }

    public void setHomeModel(HomeModel homeModel) {
        this.mHomeModel = homeModel;
        // LiveData.setValue must run on the main thread; active observers then get the same object
        // kept in mHomeModel.
        mHomeLiveData.setValue(homeModel);
    }

    public MutableLiveData<HomeModel> getHomeLiveData() {
        return mHomeLiveData;
    }
}
