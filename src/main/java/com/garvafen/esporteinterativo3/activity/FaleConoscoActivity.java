/*
 * Shows a support request page in a web view with JavaScript enabled, after sending a tag-manager
 * event with the user's email, status and id and the stored UTM values.
 */
package com.garvafen.esporteinterativo3.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;

public class FaleConoscoActivity extends SuperActivity {

    private static final String TAG = "FaleConoscoActivity";

    private WebView chatWebView;
    private Boolean erro = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fale_conosco);

        customActionBar();
        addHomeButton();
        initView();

        getToolbar().setTitle("Fale Conosco");
    }

    private void initView() {
        // The tag event is sent before the page starts loading, so it runs even if the web view
        // fails.
        initTagManager();
        initChatWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initChatWebView() {
        chatWebView = (WebView) findViewById(R.id.wvChat);
        // SslHandlerWebView is the client that handles the web view's page events, so links open
        // inside this screen.
        chatWebView.setWebViewClient(new SslHandlerWebView(this));
        chatWebView.loadUrl("https://support.sportsapp.example/hc/pt-br/requests/new");
        chatWebView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Tag Manager - Fale Conosco
     */
    private void initTagManager(){
        // Reads the user's email, status and id directly, so it expects a user with a non-null
        // status.
        TagManagerUtil.faleConosco(user.getEmail(), user.getUserStatus().name(), String.valueOf(user.getId()),
                utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(),
                utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
    }
}
