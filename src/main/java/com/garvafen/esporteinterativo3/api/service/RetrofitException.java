package com.garvafen.esporteinterativo3.api.service;

import java.lang.annotation.Annotation;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed call that keeps its response and Retrofit, so the error body can be read as a model.
 */
public class RetrofitException extends HttpException {

    private final Retrofit retrofit;

    public RetrofitException(Response<?> response, Retrofit retrofit) {
        super(response);
        this.retrofit = retrofit;
    }

    /**
     * For onErrorResumeNext: an HTTP error of a call made through retrofit becomes a
     * RetrofitException; any other error passes unchanged.
     */
    public static <T> Function<Throwable, Observable<T>> wrap(Retrofit retrofit) {
        return error -> Observable.error(error instanceof HttpException && ((HttpException) error).response() != null
                ? new RetrofitException(((HttpException) error).response(), retrofit) : error);
    }

    /**
     * The error body converted by the call's own Retrofit, or null when there is none or it
     * can't be read as that type.
     */
    public <T> T getErrorBodyAs(Class<T> type) {
        if (response() == null || response().errorBody() == null || retrofit == null) return null;
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        try {
            return converter.convert(response().errorBody());
        } catch (Exception e) {
            return null;
        }
    }
}
