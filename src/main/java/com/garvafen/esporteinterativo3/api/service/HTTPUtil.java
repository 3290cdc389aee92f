/*
 * Reduces a throwable to an int: the HTTP status code for either HttpException class, 0 for an
 * unknown host or a timeout, and -1 otherwise.
 */
package com.garvafen.esporteinterativo3.api.service;

import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava2.HttpException;

public class HTTPUtil {

    public static int httpCodeForError(Throwable throwable) {
        int httpResponseCode;

        // Classes are compared exactly with equals, so subclasses of these exceptions fall to -1.
        // For example, a SocketTimeoutException is neither an UnknownHostException nor a
        // TimeoutException, so it gives -1.
        if (throwable.getClass().equals(HttpException.class)) {
            HttpException httpException = (HttpException) throwable;
            httpResponseCode = httpException.code();
        }
        else if (throwable.getClass().equals(retrofit2.HttpException.class)) {
            retrofit2.HttpException retrofit2HttpException = (retrofit2.HttpException) throwable;
            httpResponseCode = retrofit2HttpException.code();
        }
        else if (throwable.getClass().equals(UnknownHostException.class) ||
                throwable.getClass().equals(TimeoutException.class))
            httpResponseCode = 0;
        else
            httpResponseCode = -1;

        return httpResponseCode;
    }

}
