/*
 * Logs the user in through a web page whose address comes from UOLURLRequest. The WebView runs
 * JavaScript and exposes this activity to the page as HTMLOUT. After any page other than the
 * initial URL finishes loading, the content of the page's resposta_oi element is passed to
 * processHTML. processHTML parses it as JSON into OperadoraLoginObj, stores the token and id, then
 * refreshes the user with UsuarioRequest and opens HomeActivity without history. Unparsable or
 * incomplete data, or a failed refresh, ends in a dialog whose button closes the screen.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SslHandlerWebView;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.OperadoraLoginObj;
import com.garvafen.esporteinterativo3.requests.UOLURLRequest;
import com.garvafen.esporteinterativo3.requests.UsuarioRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;

public class UOLActivity extends SuperActivity {

    private WebView webView;
    /**
     * Stays empty until getUrl's callback sets it, so until then no finished page URL matches it.
     */
    private String uolUrl = "";
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uol);
        customActionBar();
        getToolbar().setTitle("UOL TV");
        addHomeButton();
        analyticsEventos.setScreenName("Login - UOL | Cabo Telecom");

        initView();
        getUrl();
    }

    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar_uol);
        webView = (WebView) findViewById(R.id.webview_uol);
        final WebSettings settings = webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
        // Methods annotated with JavascriptInterface run on the WebView's bridge thread, not the
        // UI thread, which is why processHTML switches to runOnUiThread for its view changes.
        webView.addJavascriptInterface(this, "HTMLOUT");

        // Once the login flow leaves the initial page, hand the response element back to processHTML
        webView.setWebViewClient(new SslHandlerWebView(this) {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                // If the page has no resposta_oi element, getElementById returns null and reading
                // innerHTML throws in the page's JavaScript, so processHTML is not called at all.
                if (!url.equals(uolUrl))
                    webView.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementById('resposta_oi').innerHTML);");
            }
        });

        // The cache and all cookies are cleared before any page loads, so the login page does not
        // start from a stored session.
        webView.clearCache(true);
        CookieManager.getInstance().removeAllCookie();
    }


    private void getUrl() {
        UOLURLRequest rqs = new UOLURLRequest(this, new Listeners.UrlTv() {
            @Override
            public void onSuccess(final String url) {
                // The URL is stored before loadUrl so that onPageFinished can tell the initial
                // page apart from the pages that follow.
                uolUrl = url;
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(uolUrl);
            }

            @Override
            public void onFailure(String error) {
                progressBar.setVisibility(View.GONE);
                AlertUtil.showDialogAlert(UOLActivity.this, getString(R.string.nao_foi_possivel_conectar), null, null, "VOLTAR", new AlertUtil.AlertListener() {
                    @Override
                    public void onClickPositive() {
                        finish();
                    }
                });
            }
        });
        rqs.enviar();
    }


    @JavascriptInterface
    public void processHTML(String html) {
        // A null html is ignored silently; only non-null content leads to either the error dialog
        // or a login.
        if (html != null) {
            OperadoraLoginObj obj;
            try {
                // JsonParseException is turned into a null obj, so parse errors and an empty
                // result share the error path below.
                obj = new Gson().fromJson(html, OperadoraLoginObj.class);
            } catch (JsonParseException e) {
                obj = null;
            }

            // A zero user_id counts as missing: for example, {"user_token":"abc","user_id":0}
            // shows the dialog instead of logging in.
            if (obj == null || Utils.ehVazio(obj.getUser_token()) || obj.getUser_id() == 0) {
                AlertUtil.showDialogAlert(this, getString(R.string.nao_foi_possivel_conectar), null, null, "VOLTAR", new AlertUtil.AlertListener() {
                    @Override
                    public void onClickPositive() {
                        finish();
                    }
                });
            } else {
                // The token and id are saved before UsuarioRequest is built, because the request
                // reads its id back through user.getId().
                user.saveToken(obj.getUser_token());
                user.saveId(obj.getUser_id());

                UsuarioRequest updateUser = new UsuarioRequest(getApplicationContext(), user.getId(), new Listeners.DefaultListener() {

                    @Override
                    public void onSuccess() {
                        // startWithNoHistory is given this activity, so the login screen is not
                        // left on the back stack.
                        HomeActivity.startWithNoHistory(UOLActivity.this);

                    }

                    @Override
                    public void onFailure(String error) {
                        AlertUtil.showDialogAlert(UOLActivity.this, error, null, null, "FECHAR", new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                finish();
                            }
                        });
                    }
                });

                // Only when enviar() returns true does the WebView make way for the progress bar,
                // and that view change runs on the UI thread.
                if (updateUser.enviar()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.VISIBLE);
                            webView.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
    }
}
