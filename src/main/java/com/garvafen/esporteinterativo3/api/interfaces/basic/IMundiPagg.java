/*
 * Posts card data to a token endpoint and returns the parsed reply as an RxJava Observable.
 */
package com.garvafen.esporteinterativo3.api.interfaces.basic;

import com.garvafen.esporteinterativo3.api.model.mundi_pagg.MundiPaggResponse;
import com.garvafen.esporteinterativo3.api.model.mundi_pagg.MunidPaggRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IMundiPagg {

    /**
     * The token string is sent as the appId query parameter. Unlike the sibling interfaces, this
     * call declares no Accept header.
     */
    @POST("core/v1/tokens")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<MundiPaggResponse> paymentWithCreditCard(@Query("appId") String mundiPaggToken,
                                                        @Body MunidPaggRequest request);

}
