/*
 * Signs a user in through the Cabo Telecom operator inside a WebView. onCreate builds the views,
 * then asks LoginCaboTelecomRequest for the login page URL; on success that URL is kept in oiUrl
 * and loaded. When any page other than that starting URL finishes loading, the text of the element
 * resposta_cabotelecom is read and handed to processHTML. processHTML parses that text as
 * OperadoraLoginObj, stores the token and id, refreshes the user through UsuarioRequest and then
 * opens the home screen. Every failure path ends in a dialog whose button finishes the activity.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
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
import com.garvafen.esporteinterativo3.requests.LoginCaboTelecomRequest;
import com.garvafen.esporteinterativo3.requests.UsuarioRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;

public class LoginCaboTelecomActivity extends SuperActivity {

    private ProgressBar progressBar;
    private WebView webView;
    /**
     * URL returned by the request; onPageFinished compares each finished page against it, and it
     * stays empty until the request succeeds.
     */
    private String oiUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oi_tv);

        customActionBar();
        getToolbar().setTitle("Cabo Telecom");
        addHomeButton();

        analyticsEventos.setScreenName("Login - Cabo Telecom");

        // initView must run before getUrl, because the request callbacks use progressBar and
        // webView.
        initView();
        getUrl();
    }

    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar_oi_tv);
        webView = (WebView) findViewById(R.id.webview_oi_tv);

        final WebSettings settings = webView.getSettings();

        if (settings != null) {
            // JavaScript must be on for evaluateJavascript in onPageFinished to return the
            // element's content.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
        webView.setWebViewClient(new SslHandlerWebView(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The starting page itself is skipped; the answer element is read only on pages
                // reached after it.
                if (!url.equals(oiUrl)) {
                    webView.evaluateJavascript("document.getElementById('resposta_cabotelecom').innerHTML", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // evaluateJavascript hands back a JSON literal, so Gson decodes it
                            // once to get the raw inner HTML, e.g. the quoted result "abc" becomes
                            // abc; a JSON null decodes to null, which processHTML ignores.
                            processHTML(value == null ? null : new Gson().fromJson(value, String.class));
                        }
                    });
                }
            }
        });

    }

    private void getUrl() {
        LoginCaboTelecomRequest rqs = new LoginCaboTelecomRequest(this, new Listeners.UrlTv() {
            @Override
            public void onSuccess(String url) {
                // Stored before loading so onPageFinished can recognise the starting page.
                oiUrl = url;

                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(oiUrl);
            }

            @Override
            public void onFailure(String error) {
                progressBar.setVisibility(View.GONE);
                // The dialog has only the VOLTAR button, and pressing it closes this screen.
                AlertUtil.showDialogAlert(LoginCaboTelecomActivity.this, getString(R.string.nao_foi_possivel_conectar), null, null, "VOLTAR", new AlertUtil.AlertListener() {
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
    public void processHTML(final String html) {
        // A null value means no answer was read; the method then does nothing and the WebView
        // stays shown.
        if (html != null) {
            Gson gson = new Gson();
            OperadoraLoginObj obj;
            try {
                // Text that is not valid JSON for OperadoraLoginObj is caught and treated like a
                // missing object, leading to the error dialog below.
                obj = gson.fromJson(html, OperadoraLoginObj.class);
            } catch (JsonParseException e) {
                obj = null;
            }

            // Login counts only when parsing worked, Utils.ehVazio does not flag the token and
            // user_id is nonzero; a zero id is handled as a failed login.
            if (obj != null && !Utils.ehVazio(obj.getUser_token()) && obj.getUser_id() != 0) {
                // Token and id are stored before the update request, which is built from
                // user.getId().
                user.saveToken(obj.getUser_token());
                user.saveId(obj.getUser_id());

                UsuarioRequest updateUser = new UsuarioRequest(getApplicationContext(), user.getId(), new Listeners.DefaultListener() {
                    @Override
                    public void onSuccess() {
                        // Only after the profile update succeeds does the user go to the home
                        // screen.
                        HomeActivity.startWithNoHistory(LoginCaboTelecomActivity.this);
                    }

                    @Override
                    public void onFailure(String error) {
                        AlertUtil.showDialogAlert(LoginCaboTelecomActivity.this, error, null, null, "FECHAR", new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                finish();
                            }
                        });
                    }
                });

                // The loading state replaces the WebView only when enviar reports the request was
                // sent; otherwise the WebView stays as it is.
                if (updateUser.enviar()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.VISIBLE);
                            webView.setVisibility(View.GONE);

                        }
                    });
                }

            } else {
                AlertUtil.showDialogAlert(this, getString(R.string.nao_foi_possivel_conectar), null, null, "VOLTAR", new AlertUtil.AlertListener() {
                    @Override
                    public void onClickPositive() {
                        finish();
                    }
                });
            }
        }
    }
}
