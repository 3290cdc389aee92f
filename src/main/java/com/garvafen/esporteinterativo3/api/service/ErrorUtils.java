/*
 * Turns failed HTTP calls into app error objects or display messages. Each helper acts only on
 * retrofit2.HttpException: it reads the response's error body and converts it either with a given
 * Retrofit's converter or with a new Gson. Any conversion failure is logged, and the helper falls
 * back to null or to a fixed Portuguese connection-error text. A response body can be read only
 * once, so only one helper should read a given exception's body.
 */
package com.garvafen.esporteinterativo3.api.service;

import com.google.gson.Gson;
import com.garvafen.esporteinterativo3.api.error.RetentionError;
import com.garvafen.esporteinterativo3.api.model.ErrorModel;
import com.garvafen.esporteinterativo3.api.model.mundi_pagg.MundiPaggErrorModel;
import com.gardelio.core.domain.StreamValidationModel;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class ErrorUtils {

    /**
     * True only for an HTTP 401 error; network exceptions and other status codes give false.
     */
    public static boolean isExpiredCode(Throwable T) {
        return T instanceof HttpException && ((HttpException)T).code() == 401;
    }

    /**
     * Uses the converter registered on the given Retrofit for RetentionError, so the body format
     * must match that instance's converter. Returns null for a null Retrofit, a non-HTTP error, a
     * missing response or body, or a failed conversion.
     */
    public static RetentionError getRetentionResponseError(
            Retrofit retrofit,
            Throwable e) {

        if (retrofit == null)
            return null;

        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            Response<?> response = exception.response();

            if (response != null) {
                Converter<ResponseBody, RetentionError> errorConverter = retrofit.responseBodyConverter(RetentionError.class, new Annotation[0]);
                ResponseBody responseBody = response.errorBody();

                try {
                    if (responseBody != null)
                        return errorConverter.convert(responseBody);
                } catch (Exception e1) {
                    Timber.e(e1);
                }
            }
        }

        return null;
    }

    /**
     * Same flow as getRetentionResponseError, but converts to StreamValidationModel.
     */
    public static StreamValidationModel getStreamValidationError(
            Retrofit retrofit,
            Throwable e) {

        if (retrofit == null)
            return null;

        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            Response<?> response = exception.response();

            if (response != null) {
                Converter<ResponseBody, StreamValidationModel> errorConverter = retrofit.responseBodyConverter(StreamValidationModel.class, new Annotation[0]);
                ResponseBody responseBody = response.errorBody();

                try {
                    if (responseBody != null)
                        return errorConverter.convert(responseBody);
                } catch (Exception e1) {
                    Timber.e(e1);
                }
            }
        }

        return null;
    }

    /**
     * Parses with a new default Gson instead of a Retrofit converter, reading the body as a
     * character stream.
     */
    public static StreamValidationModel getStreamValidationError(Throwable error) {

        if (error instanceof HttpException) {
            Response<?> response = ((HttpException) error).response();

            if (response.errorBody() != null) {
                try {
                    return new Gson().fromJson(response.errorBody().charStream(), StreamValidationModel.class);
                } catch (Exception e1) {
                    Timber.e(e1);
                }
            }
        }

        return null;
    }


    /**
     * Picks the message in order: the first errors entry when the list is non-empty and that entry
     * is non-null, else resposta when it is non-empty, else erro. For example, a body with an
     * empty errors list and resposta "X" yields "X". A null or empty result, or any parse failure,
     * falls back to the fixed connection-error text.
     */
    public static String getErrorForThrowable(Throwable error) {

        String errorMessage = null;

        if (error instanceof HttpException) {

            HttpException httpException = (HttpException) error;
            if (httpException.response().errorBody() != null) {

                try {
                    String errorJson = httpException.response().errorBody().string();
                    ErrorModel model = new Gson().fromJson(errorJson, ErrorModel.class);

                    if (model.getErrors() != null && !model.getErrors().isEmpty()
                            && model.getErrors().get(0) != null) {
                        errorMessage = model.getErrors().get(0).getMessage();
                    } else if (model.getResposta() != null && !model.getResposta().equals("")) {
                        errorMessage = model.getResposta();
                    } else {
                        errorMessage = model.getErro();
                    }
                } catch (Exception e1) {
                    Timber.e(e1);
                }
            }
        }

        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = "Erro de Conexão.";
        }

        return errorMessage;
    }

    /**
     * Returns the first card error message from the body when it is non-empty. In every other
     * case, including non-HTTP errors, a missing body or unparsable JSON, it returns the fixed
     * text with a trailing space.
     */
    public static String getMundiPaggErrorForThrowable(Throwable error){

        if (error instanceof HttpException) {

            HttpException httpException = (HttpException) error;
            if (httpException.response() != null && httpException.response().errorBody() != null) {
                try {

                    String errorJson = httpException.response().errorBody().string();
                    String errorMessage = new Gson().fromJson(errorJson, MundiPaggErrorModel.class).getError();

                    if (errorMessage != null && !errorMessage.isEmpty()) return errorMessage;
                }
                catch (Exception e) {

                    Timber.e(e);
                }
            }
        }

        return "Erro de Conexão. ";
    }
}
