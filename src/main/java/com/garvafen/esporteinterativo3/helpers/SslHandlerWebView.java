/*
 * WebView client that hands every SSL error, with its view, handler and the stored context, to
 * SslHandlerDialog.show, leaving the handler's outcome to that dialog.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SslHandlerWebView extends WebViewClient {
    private Context context;

    public SslHandlerWebView(Context context) {
        this.context = context;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        SslHandlerDialog.show(context, view, handler, error);
    }
}
