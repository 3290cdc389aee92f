/*
 * Shows an alert when a WebView reports an SSL certificate error, and the user's choice is passed
 * on to the given SslErrorHandler.
 */
package com.garvafen.esporteinterativo3.utils;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.garvafen.esporteinterativo3.R;

public class SslHandlerDialog {
    public static void show(Context context, WebView view, final SslErrorHandler handler, SslError error) {
        try {
            // If context is not an Activity, the cast throws, the exception is swallowed and the
            // dialog is still shown.
            if (((Activity) context).isFinishing()) { return ; }
        } catch (Exception ex) {}
        // let the user decide whether to proceed despite the certificate error
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(R.string.notification_error_ssl_cert_invalid)
                .setPositiveButton("continue", (dialog, which) -> {
                    dialog.dismiss();
                    // Tells the WebView to keep loading the page despite the certificate error.
                    handler.proceed();
                })
                .setNegativeButton("cancel", (dialog, which) -> {
                    dialog.dismiss();
                    // Stops the load that raised the error.
                    handler.cancel();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
