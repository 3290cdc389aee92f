/*
 * Shows the FAQ page in a WebView under a custom toolbar and logs a screen-view event on each
 * resume. The page client treats any finished URL that does not contain the FAQ endpoint as a
 * failed load, and closes the screen through a dialog. The erro flag makes sure that dialog is
 * shown at most once.
 */
package com.garvafen.esporteinterativo3.view.activity.profile;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.BaseActivity;

public class FaqActivity extends BaseActivity {

    private static final String TAG = "PerguntasFrequentes";

    private WebView wvFaq;

    /**
     * Set after the first off-endpoint page finish and never reset, so later finishes only log.
     */
    private Boolean erro = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perguntas_frequentes);

        customActionBar();
        addHomeButton();

        initview();
        getToolbar().setTitle("Perguntas Frequentes");
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseEvents.sendScreenName(this, "FAQ", FaqActivity.class.getSimpleName());
    }

    private void initview() {
        wvFaq = findViewById(R.id.wvFaq);

        wvFaq.setWebViewClient(new SslHandlerWebView(FaqActivity.this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (url == null) {
                    return;
                }

                // Substring match, so the endpoint with extra path or query text still counts as a
                // good load.
                if (url.contains(getString(R.string.faq_endpoint))){
                    return;
                }

                Log.e(TAG, "url ===> " + url);
                Log.e(TAG, "Erro ao carregar Pagina");

                if (!erro) {
                    // Blanks the WebView, then offers a dialog whose only button finishes the
                    // activity.
                    wvFaq.loadUrl("");
                    AlertUtil.showOneButtonDialog(FaqActivity.this, "Erro de conexão com o servidor", null, "Fechar", FaqActivity.this::finish);
                }

                erro = true;
            }
        });

        // Enabled before the first loadUrl so the FAQ page's scripts run on that load.
        wvFaq.getSettings().setJavaScriptEnabled(true);

        wvFaq.loadUrl(getString(R.string.faq_endpoint));
    }
}
