/*
 * Declares three POST endpoints for a phone-and-PIN flow. checkPhone and sendPinCode take the same
 * phone model and return the same phone response type, while validatePinCode takes a PIN model.
 */
package com.garvafen.esporteinterativo3.api.interfaces.basic;

import com.garvafen.esporteinterativo3.api.model.VivoPhonePostModel;
import com.garvafen.esporteinterativo3.api.model.VivoPhoneResponse;
import com.garvafen.esporteinterativo3.api.model.VivoPinPostModel;
import com.garvafen.esporteinterativo3.api.model.VivoPinResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VivoApiInterface {
    /**
     * Each relative path keeps its trailing slash and is resolved against the base URL of the
     * Retrofit instance that creates this interface.
     */
    @POST("vivo/checar-pincode/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<VivoPinResponse> validatePinCode(@Body VivoPinPostModel model);

    @POST("vivo/checar-status/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<VivoPhoneResponse> checkPhone(@Body VivoPhonePostModel model);

    @POST("vivo/enviar-pincode/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<VivoPhoneResponse> sendPinCode(@Body VivoPhonePostModel model);
}
