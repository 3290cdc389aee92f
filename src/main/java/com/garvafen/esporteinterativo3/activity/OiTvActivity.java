/*
 * Loads an operator login page in a WebView and reads the login result back from the page. getUrl
 * asks OiURLRequest for the page address; on success it stores the address in oiUrl and loads it,
 * and on failure it shows an alert whose button closes the activity. When any later page finishes
 * loading, injected JavaScript passes the contents of the 'resposta_oi' element to processHTML
 * through the "HTMLOUT" bridge. processHTML parses that text as JSON, saves the token and id, and
 * then sends UsuarioRequest, which opens HomeActivity on success.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.api.model.OperadoraLoginObj;
import com.garvafen.esporteinterativo3.requests.OiURLRequest;
import com.garvafen.esporteinterativo3.requests.UsuarioRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;

public class OiTvActivity extends SuperActivity {

    private ProgressBar progressBar;
    private WebView webView;

    /**
     * Holds the login page address once it is fetched, so that onPageFinished can tell the first
     * page from the pages reached after it.
     */
    private String oiUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oi_tv);
        customActionBar();
        getToolbar().setTitle("OI TV");
        addHomeButton();
        analyticsEventos.setScreenName("Login - Oi TV");

        // initView runs before getUrl because the request callbacks use progressBar and webView.
        initView();
        getUrl();
    }

    private void initView() {
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar_oi_tv);
        webView = (WebView) findViewById(R.id.webview_oi_tv);

        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            // The injected javascript: URL and the bridge call both need JavaScript enabled.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
        }
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // HTMLOUT.
        webView.addJavascriptInterface(this, "HTMLOUT");

        webView.setWebViewClient(new SslHandlerWebView(this) {
            @Override
            public void onPageFinished(WebView view, String url) {

                // The comparison is exact, so the login page itself is never read. Only pages
                // reached after it, such as the result of submitting the form, are read.
                if (!(url.equals(oiUrl))) {
                    webView.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementById('resposta_oi').innerHTML);");
                }
            }
        });
    }

    private void getUrl() {
        OiURLRequest rqs = new OiURLRequest(this, new Listeners.UrlTv() {
            @Override
            public void onSuccess(String url) {
                // Stored before loadUrl so the onPageFinished check for this first page already
                // sees the address.
                oiUrl = url;
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(oiUrl);
            }

            @Override
            public void onFailure(String error) {
                progressBar.setVisibility(View.GONE);
                AlertUtil.showDialogAlert(OiTvActivity.this, getString(R.string.nao_foi_possivel_conectar), null, null, "VOLTAR", new AlertUtil.AlertListener() {
                    @Override
                    public void onClickPositive() {
                        OiTvActivity.this.finish();
                    }
                });
            }
        });
        rqs.enviar();
    }

    @JavascriptInterface
    public void processHTML(String answer) {
        // A null answer does nothing, and the page stays on screen.
        if (answer != null) {
            OperadoraLoginObj ans;
            try {
                // Malformed JSON is caught and treated like a missing result, which leads to the
                // alert branch below.
                ans = new Gson().fromJson(answer, OperadoraLoginObj.class);
            } catch (JsonParseException e) {
                ans = null;
            }

            // Accepts a login only with a non-empty token and a non-zero id. Anything else shows
            // the alert that closes the screen.
            if (ans != null && !Utils.ehVazio(ans.getUser_token()) && ans.getUser_id() != 0) {
                // Saved before the request is built, because UsuarioRequest takes its id from
                // user.getId().
                user.saveToken(ans.getUser_token());
                user.saveId(ans.getUser_id());

                UsuarioRequest updateUser = new UsuarioRequest(getApplicationContext(), user.getId(), new Listeners.DefaultListener() {
                    @Override
                    public void onSuccess() {
                        HomeActivity.startWithNoHistory(OiTvActivity.this);
                    }

                    @Override
                    public void onFailure(String error) {
                        AlertUtil.showDialogAlert(OiTvActivity.this, error, null, null, "FECHAR", new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                OiTvActivity.this.finish();
                            }
                        });
                    }
                });
                if (updateUser.enviar()) {
                    // JavascriptInterface methods are called on a WebView background thread, so
                    // view changes are posted to the UI thread. The views switch only when enviar
                    // reports that the request was sent.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.VISIBLE);
                            webView.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                AlertUtil.showDialogAlert(OiTvActivity.this, getString(R.string.nao_foi_possivel_conectar), null, null, "VOLTAR", new AlertUtil.AlertListener() {
                    @Override
                    public void onClickPositive() {
                        OiTvActivity.this.finish();
                    }
                });
            }
        }
    }
}
