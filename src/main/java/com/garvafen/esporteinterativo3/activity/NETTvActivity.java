/*
 * Signs a user in through the NET operator inside a WebView. NetURLRequest supplies the login page
 * URL, which is kept in netUrl and loaded. Each time a page finishes loading at exactly that URL,
 * the text of the element resposta_operadora is read and passed to
 * MyJavaScriptInterface.processHTML. That method parses it as OperadoraLoginObj, stores token and
 * id, updates the user with UsuarioRequest and on success replaces the task with the home screen.
 * Every failure shows a dialog whose button closes the activity.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.api.model.OperadoraLoginObj;
import com.garvafen.esporteinterativo3.requests.NetURLRequest;
import com.garvafen.esporteinterativo3.requests.UsuarioRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;

public class NETTvActivity extends SuperActivity {

    private ProgressBar pb;
    private WebView wv;
    /**
     * Login URL from NetURLRequest; empty until the request succeeds, so no finished page matches
     * it before then.
     */
    private String netUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oi_tv);

        customActionBar();
        getToolbar().setTitle("NET");
        addHomeButton();

        analyticsEventos.setScreenName("Login - NET");


        // initView must run first because the request callbacks use pb and wv.
        initView();
        getUrl();
    }

    private void initView() {
        wv = (WebView) findViewById(R.id.webview_oi_tv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        // The page receives this fixed user agent instead of the WebView default.
        wv.getSettings().setUserAgentString("android mobile app-android");
        wv.setWebChromeClient(new WebChromeClient());
        wv.setWebViewClient(new SslHandlerWebView(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only a page whose final URL equals the requested one is inspected; if loading
                // ends at another address, the element is not read.
                if (url.equals(netUrl)) {
                    wv.evaluateJavascript("document.getElementById('resposta_operadora').innerHTML", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // The JavaScript result is a JSON literal, so Gson turns the quoted
                            // text back into the raw inner HTML; a JSON null becomes null and
                            // processHTML ignores it. A new interface object is made per call as
                            // it holds no state.
                            new MyJavaScriptInterface().processHTML(value == null ? null : new Gson().fromJson(value, String.class));
                        }
                    });
                }
            }
        });

        // Found after the client is set; it is first used in the request callbacks.
        pb = (ProgressBar) findViewById(R.id.progressbar_oi_tv);
    }

    private void getUrl() {
        NetURLRequest rqs = new NetURLRequest(this, new Listeners.UrlTv() {
            @Override
            public void onSuccess(String url) {
                netUrl = url;

                pb.setVisibility(View.GONE);
                wv.setVisibility(View.VISIBLE);
                wv.loadUrl(netUrl);
            }

            @Override
            public void onFailure(String error) {
                pb.setVisibility(View.GONE);
                AlertUtil.showDialogAlert(NETTvActivity.this, getString(R.string.nao_foi_possivel_conectar), null, null, "VOLTAR", new AlertUtil.AlertListener() {
                    @Override
                    public void onClickPositive() {
                        finish();
                    }
                });
            }
        });
        rqs.enviar();
    }

    /**
     * Inner class so its method can reach the activity's user, views and dialogs.
     */
    class MyJavaScriptInterface {
        @JavascriptInterface
        public void processHTML(final String html) {
            // Null means nothing was read; the page stays as it is.
            if (html != null) {
                Gson gson = new Gson();
                OperadoraLoginObj obj;
                try {
                    // Malformed JSON is caught and handled like a missing object, ending in the
                    // error dialog.
                    obj = gson.fromJson(html, OperadoraLoginObj.class);
                } catch (JsonParseException e) {
                    obj = null;
                }
                // Login counts only with a token that Utils.ehVazio does not flag and a nonzero
                // user id.
                if (obj != null && !Utils.ehVazio(obj.getUser_token()) && obj.getUser_id() != 0) {

                    // Stored before the request, which is built from user.getId().
                    user.saveToken(obj.getUser_token());
                    user.saveId(obj.getUser_id());

                    UsuarioRequest updateUser = new UsuarioRequest(getApplicationContext(), user.getId(), new Listeners.DefaultListener() {
                        @Override
                        public void onSuccess() {
                            Intent it = new Intent(NETTvActivity.this, HomeActivity.class);
                            // Clearing the task removes this screen and any earlier ones from the
                            // back stack, and finish closes this one as well.
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(it);
                            finish();
                        }

                        @Override
                        public void onFailure(String error) {
                            AlertUtil.showDialogAlert(NETTvActivity.this, error, null, null, "FECHAR", new AlertUtil.AlertListener() {
                                @Override
                                public void onClickPositive() {
                                    finish();
                                }
                            });
                        }
                    });
                    // When the request goes out, the WebView is hidden behind the progress bar
                    // until a callback answers.
                    if (updateUser.enviar()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pb.setVisibility(View.VISIBLE);
                                wv.setVisibility(View.GONE);
                            }
                        });
                    }

                } else {
                    AlertUtil.showDialogAlert(NETTvActivity.this, getString(R.string.nao_foi_possivel_conectar), null, null, "VOLTAR", new AlertUtil.AlertListener() {
                        @Override
                        public void onClickPositive() {
                            finish();
                        }
                    });
                }

            }
        }
    }
}
