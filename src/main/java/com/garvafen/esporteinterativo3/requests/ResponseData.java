/*
 * Keeps the home data and the channel list in one process-wide instance, so different callers read
 * the same stored values. getInstance creates that instance lazily, and clearAll empties both
 * values.
 */
package com.garvafen.esporteinterativo3.requests;

import com.gardelio.core.domain.HomeModel;
import com.garvafen.esporteinterativo3.helpers.HostManager;
import com.garvafen.esporteinterativo3.obj.CanalObj;

public class ResponseData {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ResponseData instance = null;

    private HomeModel homeData = null;

    private CanalObj canalData[] = null;

    public static ResponseData getInstance() {
        if (instance == null) {
            instance = new ResponseData();
        }
        return instance;
    }

    public HomeModel getHomeData() {
        return homeData;
    }

    public void setHomeData(HomeModel homeData) {
        this.homeData = homeData;
    }

    public boolean homeDataIsNull() {
        return homeData == null;
    }

    public CanalObj[] getCanalData() {
        return canalData;
    }

    public void setCanalData(CanalObj[] canalData) {
        if (canalData != null) {
            // Null is ignored, so only clearAll can reset the channel list to null.
            this.canalData = canalData;
        }
    }

    public void checkBetStreaming() {
        // Needs channel data to be set, because a null array makes this loop throw
        // NullPointerException. A HostManager is built for each channel in turn and asked for its
        // best host.
        for (CanalObj canal : canalData) {
            HostManager hostManager = new HostManager(canal);
            hostManager.getBestHost();
        }
    }

    public boolean canalDataIsNull() {
        return canalData == null;
    }

    public void clearAll() {
        canalData = null;
        homeData = null;
    }

    /**
     * Returns the first channel with canalId, or null if none matches or canalData is not set.
     */
    public CanalObj getCanal(int canalId) {
        CanalObj canal = null;
        if (getCanalData() == null) return null;
        for (CanalObj obj : getCanalData()) {
            if (obj.getId() == canalId) {
                canal = obj;
                break;
            }
        }

        return canal;
    }
}
