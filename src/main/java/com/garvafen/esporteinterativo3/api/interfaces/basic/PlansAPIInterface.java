/*
 * Declares the plan, gift card, promotion and payment endpoints as Retrofit calls returning RxJava
 * Observables. Each call runs only when subscribed, and a non-2xx status arrives through onError
 * as an HttpException.
 */
package com.garvafen.esporteinterativo3.api.interfaces.basic;

import com.garvafen.esporteinterativo3.api.model.GiftCardResponse;
import com.garvafen.esporteinterativo3.api.model.PagamentoModel;
import com.garvafen.esporteinterativo3.api.model.PaymentModel;
import com.garvafen.esporteinterativo3.api.model.PromoModel;
import com.garvafen.esporteinterativo3.api.model.PromocaoModel;
import com.gardelio.core.domain.PlanModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PlansAPIInterface {
    //planos
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("planos-em-destaque")
    Observable<List<PlanModel>> getPlans();

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @GET("giftcard/")
    Observable<GiftCardResponse> getGiftCard();

    /**
     * paymentRequest and paymentRequestWithGiftCard take the same PaymentModel body and return the
     * same PagamentoModel type; they differ only in the path they post to.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("pagamento/")
    Observable<PagamentoModel> paymentRequest(@Body PaymentModel paymentModel);

    @POST("promocao/")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    Observable<PromocaoModel> getPromo(@Body PromoModel promoModel);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("giftcard/pagamento/")
    Observable<PagamentoModel> paymentRequestWithGiftCard(@Body PaymentModel paymentModel);
}
