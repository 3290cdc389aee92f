/*
 * Declares the subscription-cancellation endpoints for status, reasons, loyalty and the cancel
 * itself, plus a card update. Each is a Retrofit method returning an RxJava Observable.
 */
package com.garvafen.esporteinterativo3.api.interfaces.basic;

import com.garvafen.esporteinterativo3.api.model.CancelamentoMotivoModel;
import com.garvafen.esporteinterativo3.api.model.CancelationReasonModel;
import com.garvafen.esporteinterativo3.api.model.CancellationReasonResponse;
import com.garvafen.esporteinterativo3.api.model.CancellationRetentionPostModel;
import com.garvafen.esporteinterativo3.api.model.CancellationRetentionResponse;
import com.garvafen.esporteinterativo3.api.model.CancellationSignaturePostModel;
import com.garvafen.esporteinterativo3.api.model.CancellationSignatureResponse;
import com.garvafen.esporteinterativo3.api.model.CancellationStatusResponse;
import com.garvafen.esporteinterativo3.api.model.LoyaltyDialogModel;
import com.garvafen.esporteinterativo3.api.model.PagamentoModel;
import com.garvafen.esporteinterativo3.api.model.PaymentModel;
import com.gardelio.core.domain.UserModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SignatureAPIInterface {
    /**
     * acceptRetention and getRetention share this path and the motivo query integer, so motivo 3
     * gives v2/cancelamento/fidelidade/?motivo=3. The POST also sends a JSON body.
     */
    @POST("v2/cancelamento/fidelidade/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<CancellationRetentionResponse> acceptRetention(
            @Query("motivo") int motivo,
            @Body CancellationRetentionPostModel model);

    /**
     * Issued as a GET with no body; userId fills the path, so 42 gives usuarios/42/cancelamento.
     */
    @GET("usuarios/{userId}/cancelamento")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<UserModel> cancelRequest(@Path("userId") int userId);

    @GET("v1/cancelamento/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<CancellationStatusResponse> getCancellationStatus();

    @GET("v2/cancelamento/fidelidade/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<LoyaltyDialogModel> getRetention(
            @Query("motivo") int motivo);

    /**
     * getCancellationReasons reads the motivo path without a trailing slash, while sendReason
     * posts to it with one. Both strings are sent exactly as written.
     */
    @GET("v2/cancelamento/motivo")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<CancelamentoMotivoModel> getCancellationReasons();

    /**
     * The reason id travels as the motivo query value, while the model goes in the JSON body.
     */
    @POST("v2/cancelamento/motivo/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<CancellationReasonResponse> sendReason(
            @Query("motivo") int motivo,
            @Body CancelationReasonModel model);

    /**
     * Posts the cancellation model as JSON to the v1 cancel path.
     */
    @POST("v1/cancelamento/cancelar/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<CancellationSignatureResponse> cancelCardSignature(@Body CancellationSignaturePostModel model);

    /**
     * Reuses the PaymentModel body and PagamentoModel response types that the plans interface
     * uses.
     */
    @POST("v2/atualizar-cartao/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<PagamentoModel> updateCreditCard(@Body PaymentModel paymentModel);
}
