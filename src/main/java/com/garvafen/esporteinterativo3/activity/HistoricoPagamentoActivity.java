/*
 * Shows the signed-in user's payment history page in a WebView and reports to analytics how many
 * billing rows it holds. onCreate binds the views, then builds the page URL from the inherited
 * user's id and token and loads it, then shows the footer for some subscriber statuses. When a
 * page finishes, a URL other than the requested one hides the footer and opens an error dialog at
 * most once. A matching URL injects a script that counts the page's tr elements and calls back
 * into the inner bridge class, which sends the count, user data and stored UTM values to
 * TagManagerUtil.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.utils.AlertUtil;

public class HistoricoPagamentoActivity extends SuperActivity {

    private static final String TAG = "HistoricoPagamento";
    private WebView wvHistoricoPagamento;
    private LinearLayout llRodaPe;
    private String urlwv;
    private Button btnAtualizaCrt;
    /**
     * Set after the first failed load, so that later onPageFinished calls with a non-matching URL
     * do not stack more dialogs.
     */
    private Boolean erro = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historico_pagamento);
        customActionBar();
        addHomeButton();
        // initview must run first because carregaHistorico and carregaTela both use the views it
        // assigns.
        initview();
        carregaHistorico();
        carregaTela();
        analyticsEventos.setScreenName("Ajuda - Histórico");
        getToolbar().setTitle("Histórico de Pagamento");
    }

    private void initview() {
        wvHistoricoPagamento = (WebView) findViewById(R.id.wvHistoricoPagamento);
        llRodaPe = (LinearLayout) findViewById(R.id.llRodape);
        btnAtualizaCrt = (Button) findViewById(R.id.btnAtualizaCrt);
        btnAtualizaCrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(getApplicationContext(), AlterarDadosCrtActivity.class);
                startActivity(it);
                // Finishing here removes this screen from the back stack, so going back from the
                // card screen does not return to it.
                finish();
            }
        });
    }

    @JavascriptInterface
    private void carregaHistorico() {
        wvHistoricoPagamento.getSettings().setJavaScriptEnabled(true);
        wvHistoricoPagamento.getSettings().setDomStorageEnabled(true);
        wvHistoricoPagamento.addJavascriptInterface(new JavaScriptInterface(), "android");

        // For user id 42 this gives ".../historico-pgto/42/?token=<token>", and that whole string
        // is what onPageFinished compares against.
        urlwv = "https://www.sports-portal.example/historico-pgto/" + user.getId() + "/";

        urlwv = urlwv + "?token=" + user.getToken();
        // Only the part before "?token=" is logged, which keeps the token out of the log.
        Log.i("Historico: ", urlwv.substring(0, urlwv.indexOf("?token=")));
        wvHistoricoPagamento.setWebViewClient(new SslHandlerWebView(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any page other than the requested one means the load failed or was redirected
                if (!url.equals(urlwv)) {
                    Log.e(TAG, "Erro ao carregar Pagina");
                    // Blanking the page fires onPageFinished again with a different URL, which is
                    // why erro guards the dialog below.
                    wvHistoricoPagamento.loadUrl("");
                    llRodaPe.setVisibility(View.GONE);
                    if (!erro)
                        AlertUtil.showDialogAlert(HistoricoPagamentoActivity.this, "Erro conexão com o servidor", null, null, "Fechar", new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                finish();
                            }
                        });
                    erro = true;
                } else {
                    // Runs in the loaded page and passes the tr element count to getData on the
                    // object registered as "android".
                    wvHistoricoPagamento.loadUrl("javascript:window.android.getData(document.getElementsByTagName('tr').length)");
                }
            }
        });

        wvHistoricoPagamento.loadUrl(urlwv);
    }

    private void carregaTela() {
        if (user.isLogado() && (user.getUserStatus().equals(UserStatus.ASSINANTE_PENDENTE) || user.getUserStatus().equals(UserStatus.ASSINANTE_SUSPENSO) || user.getUserStatus().equals(UserStatus.ASSINANTE_CANCELADO))) {
            llRodaPe.setVisibility(LinearLayout.VISIBLE);
        }


    }

    class JavaScriptInterface {

        // Receives the number of table rows; the header row is not counted as a billing
        @JavascriptInterface
        public void getData(String value) {
            String countBilling = "0";

            try {
                // A value of "5" gives "4". A value of "1" or "0" leaves "0". A non-numeric value
                // throws, so countBilling stays "0" and the report below still runs.
                if (Integer.parseInt(value) > 1) {
                    countBilling = "" + (Integer.parseInt(value) - 1);
                }
            } catch (Exception e) {
                Log.e("TagManagerHPagamento:", countBilling);
            }

            TagManagerUtil.clickPaymentInfo(user.getEmail(),
                    user.getUserStatus().name(), String.valueOf(user.getId()),
                    countBilling, utmPreferences.getUtm_source(),
                    utmPreferences.getUtm_campaign(),
                    utmPreferences.getUtm_medium(),
                    utmPreferences.getUtm_term(),
                    utmPreferences.getUtm_content());
        }

    }
}
