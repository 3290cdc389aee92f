package com.garvafen.esporteinterativo3.view.activity.login.uol;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.home.HomeActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PaymentActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginCadastralActivity;
import com.garvafen.esporteinterativo3.view.subscription.SubscriptionSuccessActivity;

import java.net.MalformedURLException;
import java.net.URL;

public class UOLAjudaActivity extends BaseActivity {
    private static final String TAG = "UOLAjudaActivity";
    private ProgressBar progress;
    private WebView webViewChat;
    private Boolean erro = false;
    private Boolean callRequest = erro;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajuda);

        toolbar = findViewById(R.id.toolbar_layout);
        setSupportActionBar(toolbar);

        toolbar.setTitle(null);
        // If there is no action bar this call throws, and the exception is only logged.
        try {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }

        addHomeButton();
        initView();

        toolbar.setTitle("Ajuda");
    }

    private void initView() {
        progress = (ProgressBar) findViewById(R.id.progress);
        progress.setVisibility(View.GONE);

        webViewChat = (WebView) findViewById(R.id.wvChat);
        webViewChat.setWebViewClient(new SslHandlerWebView(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Utils.dLog("rl ===> "+url);
                //Links que abririam outro app bloqueiam os toques no WebView
                if (url.contains("redirecionaapp") || url.contains("market://details?") || url.contains("android-app://") ) {
                    // Returning true cancels the navigation, and disableClick then makes the
                    // WebView ignore touches.
                    disableClick();
                    Utils.dLog("======================================================================");
                    return true;
                } else if(url.contains("http://bit.ly/1LuCLZSh")) {
                    // Opens home without finishing this activity.
                    Intent startTutorialsActivity = new Intent(UOLAjudaActivity.this, HomeActivity.class);
                    startActivity(startTutorialsActivity);
                    return true;
                }else {
                    // deeplink may start another screen and finish this one; the navigation then
                    // continues through super.
                    deeplink(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        webViewChat.loadUrl("https://sac.uol.com.br/#/");
        webViewChat.getSettings().setJavaScriptEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void disableClick() {
        // The listener returns true, so it consumes every touch event before the WebView gets it.
        webViewChat.setOnTouchListener((v, event) -> true);
    }

    public void deeplink(String url) {
        Uri uri = null;
        try {
            // java.net.URL rejects unknown schemes such as ei, and then Uri.parse keeps the full
            // link, query included.
            uri = getUriFromUrl(url);
        } catch (Exception e) {
            uri = Uri.parse(url);
        }
        if (uri != null && uri.getScheme() != null) {
            Utils.dLog("Url ===> " + uri.getScheme());
            switch (uri.getScheme()) {
                case "eiplus":
                case "ei":
                    deeplinkHandler(uri);
                    break;
                case "http":
                case "https":
                    deepLinkFromURL(uri.toString());
                    break;
                case "android-app":
                    deepLinkFromURL(uri.toString());
                    break;
            }
        }
    }

    /**
     * Pega URI Padrao
     *
     * @param url
     * @return
     * @throws MalformedURLException
     */
    public Uri getUriFromUrl(String url) throws MalformedURLException {
        URL toURL = new URL(url);
        return new Uri.Builder()
                .scheme(toURL.getProtocol())
                .authority(toURL.getAuthority())
                .appendPath(toURL.getPath())
                .build();
    }


    /**
     * Realiza tratamento do deeplink dependendo do formato
     *
     * @param uri
     */
    private void deeplinkHandler(Uri uri) {
        Log.i(TAG, uri.toString());
        String query = uri.getQueryParameter("id");

        // The host picks the screen, and only the promocao case reads a query value (cupom).
        switch (uri.getHost()) {
            case "promocao":
                showSignatureScreen(uri.getQueryParameter("cupom"));
                break;
            case "assinatura":
                showSignatureScreen(null);
                break;
            case "plano":
                showSignatureScreen(null);
                break;
            case "sucesso":
                showActivity(SubscriptionSuccessActivity.class);
                break;
            case "pagamento":
                showActivity(PaymentActivity.linkIntent(getApplicationContext(), mPreferencesHelper.getUserModel()));
                break;
            case "login":
                showActivity(LoginCadastralActivity.class);
                break;
        }
    }

    private void deepLinkFromURL(String url) {
        String parseUrl = url.replace("%2F", "/");
        String parsedUrl = Html.fromHtml(parseUrl).toString();
        String[] params = parsedUrl.split("/");

        try {
            Utils.dLog(parseUrl + " Url ===> " + params[4]);
            // A short URL leaves params[4] or params[5] out of range; the exception is caught and
            // logged below.
            switch (params[4]) {
                case "canal":
                    if (params.length > 7)
                        deeplinkHandler(Uri.parse("ei://canais?id=" + params[5] + "&streaming_id=" + params[7]));
                    else {
                        deeplinkHandler(Uri.parse("ei://canais?id=" + params[5]));
                    }
                    break;
                case "video":
                    deeplinkHandler(Uri.parse("ei://videos?id=" + params[5]));
                    break;
                case "promocao":
                    deeplinkHandler(Uri.parse("ei://promocao?cupom=" + params[5]));
                    break;
                case "ajuda":
                    deeplinkHandler(Uri.parse("ei://ajuda"));
                    break;
                case "assinatura":
                    deeplinkHandler(Uri.parse("ei://assinatura"));
                    break;
                case "plan":
                    deeplinkHandler(Uri.parse("ei://plan"));
                    break;
                case "plano":
                    deeplinkHandler(Uri.parse("ei://plano"));
                    break;
                case "sucesso":
                    deeplinkHandler(Uri.parse("ei://sucesso"));
                    break;
                case "pagamento":
                    deeplinkHandler(Uri.parse("ei://pagamento"));
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    private void showActivity(Class<?> ActivityClass) {
        showActivity(new Intent(getApplicationContext(), ActivityClass));
    }

    /** The screens it opens read the screen history, which starts here. */
    private void showActivity(Intent it) {
        startActivity(it.putStringArrayListExtra("SCREENS_HISTORY", new java.util.ArrayList<>()));
        // This help screen closes once the next screen starts.
        finish();
    }

    private void showSignatureScreen(String cupom) {
        Intent it = new Intent(getApplicationContext(), PlansActivity.class);
        // The coupon extra is set only when a coupon was given.
        if (cupom != null)
            it.putExtra("cupom", cupom);
        startActivity(it);
        // The plans screen slides up, and this screen stays in place while finishing.
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishes whenever paused, so returning to this screen never shows the old help page.
        finish();
    }

}
