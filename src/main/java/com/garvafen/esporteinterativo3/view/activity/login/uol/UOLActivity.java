/*
 * Fetches a login URL from the API, loads it in a WebView and reads the markup of each later page
 * to learn how the login ended. getUrl stores the URL in uolUrl and loads it. onPageFinished runs
 * two scripts on every other page, and each result goes through receiveHtml into processHTML.
 * processHTML ignores the terms page, and sends the user home after a dialog when the product is
 * missing. Any other markup is parsed as a JSON login object; its token and id are saved, then the
 * user is fetched and stored before the home screen opens.
 */
package com.garvafen.esporteinterativo3.view.activity.login.uol;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.OperadoraLoginObj;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.home.HomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Feito para sincronizar o usuario do esinterativo com usuario da UOL
 */
public class UOLActivity extends BaseActivity {

	private ProgressBar progressBar;
	private WebView webView;
    /**
     * Login URL returned by the API; onPageFinished compares each finished page with it, so the
     * login page itself is never scraped.
     */
    private String uolUrl = "";

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uol);

		customActionBar();
		getToolbar().setTitle("UOL");
		addHomeButton();

		initView();
		// Runs after initView because its success handler uses progressBar and webView.
		getUrl();
    }

	@SuppressLint("SetJavaScriptEnabled")
	private void initView(){
    	progressBar = findViewById(R.id.progressbar_uol);
		webView = findViewById(R.id.webview_uol);

		WebSettings webSettings = webView.getSettings();
		if (webSettings != null) {
			// JavaScript must be on for the evaluateJavascript calls in onPageFinished to return
			// page content.
			webSettings.setJavaScriptEnabled(true);
			webSettings.setDomStorageEnabled(true);
		}
        webView.setWebViewClient(new SslHandlerWebView(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!url.equals(uolUrl)){
                    // Each callback receives a JSON-encoded string. The first script returns the
                    // whole document, and the second returns only the answer element's inner HTML.
                    // Markup that is not a JSON object makes the Gson parse in processHTML throw,
                    // and receiveHtml swallows that exception.
                    webView.evaluateJavascript("document.documentElement.outerHTML;", UOLActivity.this::receiveHtml);
                    webView.evaluateJavascript("document.getElementById('resposta_cabotelecom').innerHTML;", UOLActivity.this::receiveHtml);
                }
            }
        });
		// Clears the cache and cookies so the login page starts with no stored cookies or cached
		// content.
		webView.clearCache(true);
		CookieManager.getInstance().removeAllCookie();
    }

    /**
     * faz requisicao com o servidor pra pegar a URL de login da UOL e carrega-la no WebView
     */
    private void getUrl (){

        // On success the stored URL is loaded; on failure a connect-error dialog is shown, and its
        // button closes this activity.
        mEIApiLayer.loginUserWithUOL()
            .subscribe(UOLResponseModel -> {
                    uolUrl = UOLResponseModel.getUrl();
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(uolUrl);
                },
                (Throwable throwable) -> {
                    progressBar.setVisibility(View.GONE);
                    String retornoErro = getString(R.string.nao_foi_possivel_conectar);
                    AlertUtil.showOneButtonDialog(UOLActivity.this, retornoErro, null, "VOLTAR", UOLActivity.this::finish);
                }
            );

    }

    private void receiveHtml(String value) {
        try {
            // Unwraps the JSON string from evaluateJavascript; for example, the text "<p>x</p>"
            // with its quotes becomes <p>x</p>, and a JSON null becomes null.
            processHTML(new Gson().fromJson(value, String.class));
        } catch (RuntimeException e) {
            // conteudo da pagina fora do formato esperado: ignorado
        }
    }

    /**
     * Recebe o HTML da pagina e usa como callback pra controlar os retornos da UOL
     */
    @JavascriptInterface
    public void processHTML(String html){
        if (html == null) {
            return;
        }

        // Text checks run in order, so the terms page never reaches the JSON parse below.
        if(html.contains("Bem-vindo aos nossos Termos e Condições de Uso")){
            //pagina de termos de uso: ignorada
        }
        else if (html.contains("Sua assinatura UOL não possui o produto Esporte Interativo Plus")){ //Sucesso no Login, mas produto não esta disponivel na conta UOL
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.setVisibility(View.GONE);

                    AlertUtil.showOneButtonDialog(UOLActivity.this,
                            "Sua assinatura UOL não possui o produto Esporte Interativo Plus." + "\n" + "\n" + "Para eventuais dúvidas, entre em contato com o suporte UOL.", null,
                        getString(R.string.alerta_btn_fechar), () -> {
                            Intent intentHome = new Intent(UOLActivity.this, HomeActivity.class);
                            // CLEAR_TOP with NO_ANIMATION, plus overridePendingTransition(0, 0),
                            // returns to home without a transition.
                            intentHome.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intentHome);
                            overridePendingTransition( 0, 0 );
                            finish();
                        });
                }
            });
        }
        else{ //Login completo, temos as chaves UOL para realizar o login interno
            OperadoraLoginObj operadoraLoginObj = new Gson().fromJson(html, OperadoraLoginObj.class);
            // An empty token or a zero id counts as a failed login.
            if(Utils.isStringEmpty(operadoraLoginObj.getUser_token()) || operadoraLoginObj.getUser_id() == 0) {
                String retornoErro = getString(R.string.nao_foi_possivel_conectar);
                AlertUtil.showOneButtonDialog(UOLActivity.this, retornoErro, null, "VOLTAR", UOLActivity.this::finish);
                return;
            }
            // Token and id are saved first because getUser reads the id back from preferences.
            mPreferencesHelper.saveToken(operadoraLoginObj.getUser_token());
            mPreferencesHelper.saveId(operadoraLoginObj.getUser_id());
            runOnUiThread(() -> {
                progressBar.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            });

            // observeOn moves both handlers to the main thread so they can show dialogs and start
            // activities.
            mEIApiLayer.getUser(mPreferencesHelper.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                                EiPreferenceHelper.getInstance(UOLActivity.this).saveUser(user);
                                mPreferencesHelper.saveUOlUser(true);

                                FirebaseEvents.sendLoginEvent(FirebaseEvents.LOGIN_PROVIDER_UOL);

                                HomeActivity.startWithNoHistory(this);
                            },
                            throwable -> AlertUtil.showOneButtonDialog(this, ErrorUtils.getErrorForThrowable(throwable), null, "FECHAR", UOLActivity.this::finish));
        }
    }
}
