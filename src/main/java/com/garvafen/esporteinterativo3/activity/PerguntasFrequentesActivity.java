/*
 * Shows the FAQ help page in a WebView and leaves the screen if loading ends anywhere else.
 * initview installs an SslHandlerWebView client and overrides its onPageFinished. Any URL
 * containing the FAQ address, and a null URL, passes untouched. Any other finished page is logged;
 * the first time, it also triggers a blank load and a connection-error dialog whose "Fechar"
 * button finishes the activity. The erro flag is the only state kept across page loads, so only
 * one dialog appears. JavaScript is enabled before the FAQ URL is loaded.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.utils.AlertUtil;

public class PerguntasFrequentesActivity extends SuperActivity {
    private final static String TAG = "PerguntasFrequentes";
    private WebView wvFaq;
    /**
     * Set to true by the first non-FAQ page that finishes loading and never reset, so later
     * failures only log.
     */
    private Boolean erro = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perguntas_frequentes);

        customActionBar();
        addHomeButton();
        initview();

        analyticsEventos.setScreenName("Ajuda - Perguntas Frequentes");
        getToolbar().setTitle("Perguntas Frequentes");
    }

    private void initview() {
        wvFaq = (WebView) findViewById(R.id.wvFaq);
        wvFaq.setWebViewClient(new SslHandlerWebView(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The base SslHandlerWebView handling runs before the URL check, so it happens for
                // FAQ pages and error pages alike.
                super.onPageFinished(view, url);
                // Any page outside the FAQ is treated as a loading failure
                if(url == null || url.contains("https://www.sports-portal.example/faq/")){
                    return;
                }
                Log.e(TAG, "url ===> " + url);
                Log.e(TAG, "Erro ao carregar Pagina");

                if (!erro) {
                    wvFaq.loadUrl("");
                    AlertUtil.showDialogAlert(
                            PerguntasFrequentesActivity.this,
                            "Erro de conexão com o servidor",
                            null,
                            null,
                            "Fechar",
                            new AlertUtil.AlertListener() {
                                @Override
                                public void onClickPositive() {
                                    finish();
                                }
                            }
                    );
                }

                erro = true;
            }
        });

        wvFaq.getSettings().setJavaScriptEnabled(true);
        wvFaq.loadUrl("https://www.sports-portal.example/faq/");
    }
}
