package com.garvafen.esporteinterativo3.api.service;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed call that keeps its response, so the error body can be read as a model.
 */
public class RetrofitException extends RuntimeException {

    private final Response<?> response;
    private final Retrofit retrofit;

    public RetrofitException(String message, Response<?> response, Retrofit retrofit) {
        super(message);
        this.response = response;
        this.retrofit = retrofit;
    }

    /**
     * The error body converted by the call's own Retrofit, or null when there is none.
     */
    public <T> T getErrorBodyAs(Class<T> type) {
        if (response == null || response.errorBody() == null || retrofit == null) return null;
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        try {
            return converter.convert(response.errorBody());
        } catch (IOException e) {
            return null;
        }
    }
}
