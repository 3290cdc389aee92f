/*
 * WebViewClient that hands every SSL certificate error to SslHandlerDialog, except when its
 * Activity is already finishing.
 */
package com.garvafen.esporteinterativo3.utils;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SslHandlerWebView extends WebViewClient{

    private Context context;

    public SslHandlerWebView(Context context){
        this.context = context;
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        try {
            // When finishing, it returns without showing the dialog. A context that is not an
            // Activity throws here, and the error is swallowed before the dialog is shown.
            if (((Activity) context).isFinishing()) { return; }
        } catch (Exception ex) {
        }
        SslHandlerDialog.show(context, view, handler, error);
    }


}
