/*
 * Shows the signed-in user's payment history from the legacy API inside a web view, with a footer
 * button that moves to the card update screen. onCreate receives the screen-history list, wires
 * the views, starts the page load and then decides whether the footer is shown, so initview must
 * run before carregaHistorico. When a page finishes, any URL other than the requested one is
 * treated as a load error: the footer is hidden, a closing dialog is shown once and erro is set.
 * The requested page instead triggers a script that reports its table row count back through the
 * JavaScript bridge.
 */
package com.garvafen.esporteinterativo3.view.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.BaseActivity;

import java.util.ArrayList;

public class PaymentHistoryActivity extends BaseActivity {

    private static final String TAG = "HistoricoPagamento";
    private WebView wvHistoricoPagamento;
    private LinearLayout llRodaPe;
    private static final String SCREEN_NAME = "Histórico de Pagamento";
    private ArrayList<String> mScreenHistory;
    private Boolean erro = false;
    private String urlwv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historico_pagamento);
        customActionBar();
        addHomeButton();
        // The list is used without a null check, so every caller must pass SCREENS_HISTORY. This
        // screen's name is added after setCurrentScreen, so that call sees only the earlier
        // screens.
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        mScreenHistory.add(SCREEN_NAME);
        initview();
        carregaHistorico();
        carregaTela();

        getToolbar().setTitle(SCREEN_NAME);
    }

    private void initview(){
        wvHistoricoPagamento = findViewById(R.id.wvHistoricoPagamento);
        llRodaPe = findViewById(R.id.llRodape);
        Button btnAtualiza = (Button) findViewById(R.id.btnAtualizaCrt);
        // Passes the extended history on and finishes this screen, so going back from the card
        // update screen does not return here.
        btnAtualiza.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), UpdateCCInfoActivity.class);
            intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
            startActivity(intent);
            finish();
        });
    }

    @JavascriptInterface
    public void carregaHistorico(){
        wvHistoricoPagamento.getSettings().setJavaScriptEnabled(true);
        wvHistoricoPagamento.getSettings().setDomStorageEnabled(true);
        wvHistoricoPagamento.addJavascriptInterface(new JavaScriptInterface(), "android");

        // The URL is logged before the token is appended. urlwv then keeps the full form with the
        // token, and onPageFinished compares against that exact string.
        urlwv = getString(R.string.legacy_api_endpoint) + "historico-pgto/"+mPreferencesHelper.getId()+"/";
        Log.i( "Historico: ",urlwv  );
        urlwv = urlwv+"?token="+mPreferencesHelper.getToken();

        wvHistoricoPagamento.setWebViewClient(new SslHandlerWebView(this) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any page other than the requested one means the history failed to load
                if (!url.equals(urlwv)) {
                    Log.e(TAG,"Erro ao carregar Pagina");
                    wvHistoricoPagamento.loadUrl("");
                    llRodaPe.setVisibility(View.GONE);

                    // erro limits the dialog to one, even when several unexpected pages finish
                    // loading in a row.
                    if(!erro) {
                        AlertUtil.showOneButtonDialog(PaymentHistoryActivity.this, "Erro conexão com o servidor", null, "Fechar", () -> PaymentHistoryActivity.this.finish());
                    }
                    erro = true;
                }else{

                    // Runs inside the loaded page and passes the number of tr elements to getData
                    // on the bridge registered under the name android.
                    wvHistoricoPagamento.loadUrl("javascript:window.android.getData(document.getElementsByTagName('tr').length)");

                }
            }
        });
        wvHistoricoPagamento.loadUrl(urlwv);
    }
    private void carregaTela(){
        // The footer is shown only to users who are logged in and not premium. Page loading is
        // asynchronous, so this runs before any onPageFinished, and a later load error can still
        // hide the footer.
        if(mPreferencesHelper.isLoggedIn() && !mPreferencesHelper.isPremium()){
            llRodaPe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is the bridge object that page scripts can call. Methods marked with
     * JavascriptInterface run on a WebView background thread, not on the main thread.
     */
    class JavaScriptInterface {

        @JavascriptInterface
        public void getData(final String pagamento) {
            try {
                // Text that is not a number ends up in the catch and is logged with the value 0.
                if(Integer.parseInt(pagamento) > 1){
                    int nPagamento = Integer.parseInt(pagamento);
                }
            }catch (Exception e){
                Log.e("TagManagerHPagamento:","0");
            }
        }
    }
}
