/*
 * Turns failures from Retrofit calls into either a display message or a parsed retention body,
 * using the Retrofit instance's own converters on the HTTP error body. A failure that is not an
 * HttpException, or that has no response or error body, falls back to a fixed connection-error
 * text or null. A body that fails to convert also falls back, and that failure is logged through
 * Timber.
 */
package com.garvafen.esporteinterativo3.api;

import com.garvafen.esporteinterativo3.api.error.RetentionError;
import com.gardelio.core.domain.DefaultRest;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class ErrorUtils {
    public static String parseErrorMessage(Retrofit retrofit,
                                            Throwable T) {
        if(retrofit == null || !(T instanceof HttpException)) {
            return "Erro de Conexão. ";
        }
        Response<?> response = ((HttpException)T).response();
        if(response == null)
            return "Erro de Conexão. ";

        // The Retrofit instance supplies whichever registered converter handles DefaultRest. The
        // empty annotation array means no method annotations affect that choice.
        Converter<ResponseBody, DefaultRest> converter =
                retrofit.responseBodyConverter(DefaultRest.class, new Annotation[0]);

        final ResponseBody errorBody = response.errorBody();
        if(errorBody != null) {
            try {
                final DefaultRest mApiError = converter.convert(errorBody);
                String message;

                // First error message wins, then the "resposta" text, then the "erro" text
                if (mApiError.getErrors() != null && !mApiError.getErrors().isEmpty()
                        && mApiError.getErrors().get(0) != null)
                    message = mApiError.getErrors().get(0).getMessage();
                else if (mApiError.getResposta() != null && !mApiError.getResposta().equals(""))
                    message = mApiError.getResposta();
                else
                    message = mApiError.getErro();

                return message;
            } catch (Exception e) {
                // Any exception thrown while converting, or while reading the parsed fields, lands
                // here, so the method ends with the connection-error text.
                Timber.e(e);
            }
        }

        return "Erro de Conexão. ";
    }

    /**
     * True only for HTTP 401 responses; network failures and every other status code give false.
     */
    public static boolean isExpiredCode(Throwable T) {
        return T instanceof HttpException && ((HttpException)T).code() == 401;
    }

    public static RetentionError getRetentionResponseError(Retrofit retrofit,
                                                     Throwable T) {
        if(retrofit == null || !(T instanceof HttpException)) {
            return null;
        }
        Response<?> response = ((HttpException)T).response();
        if(response == null)
            return null;

        Converter<ResponseBody, RetentionError> converter =
                retrofit.responseBodyConverter(RetentionError.class, new Annotation[0]);

        final ResponseBody errorBody = response.errorBody();
        if(errorBody != null) {
            try {
                final RetentionError mApiError = converter.convert(errorBody);
                return mApiError;
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return null;
    }
}
