/*
 * Opens a web view on the external support request form through the SSL-handling client, under a
 * toolbar titled as the contact screen. Like the other profile screens, it reports the current
 * screen and then appends its own name to the SCREENS_HISTORY list received in the intent.
 */
package com.garvafen.esporteinterativo3.view.activity.profile;

import android.os.Bundle;
import android.webkit.WebView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.view.BaseActivity;

import java.util.ArrayList;

public class TalkToUsActivity extends BaseActivity {


    private ArrayList<String> mScreenHistory;
    private static final String SCREEN_NAME = "Fale Conosco";
    private Boolean erro = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fale_conosco);
        // The list is used without a null check, so every caller must pass SCREENS_HISTORY.
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        mScreenHistory.add(SCREEN_NAME);
        customActionBar();
        addHomeButton();
        initView();

        getToolbar().setTitle("Fale Conosco");
    }

    private void initView(){
        initChatWebView();
    }

    /**
     * The client is attached before the load, so the first page already goes through it.
     * JavaScript is switched on right after the load is requested.
     */
    private void initChatWebView(){
        WebView wvChat = findViewById(R.id.wvChat);
        SslHandlerWebView sslHandlerWebView = new SslHandlerWebView(this);
        wvChat.setWebViewClient(sslHandlerWebView);
        wvChat.loadUrl("https://support.example/hc/pt-br/requests/new");
        wvChat.getSettings().setJavaScriptEnabled(true);
    }

}
