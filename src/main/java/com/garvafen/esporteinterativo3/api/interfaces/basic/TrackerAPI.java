/*
 * Fetches any URL given at call time and returns the raw, unparsed response body.
 */
package com.garvafen.esporteinterativo3.api.interfaces.basic;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TrackerAPI {
    @GET
    Observable<ResponseBody> trackMediaStream(@Url String trackUrl);
}
