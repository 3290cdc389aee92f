/*
 * Shows the account cancellation chat as a web page inside a WebView, under the app's action bar
 * with a home button and the title "Cancelar Conta". The WebView uses SslHandlerWebView as its
 * client and has JavaScript enabled.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SslHandlerWebView;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;

public class ChatActivity extends SuperActivity {

    private static final String TAG = "ChatActivity";

    private WebView wvChat;

    private Boolean erro = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        customActionBar();
        addHomeButton();
        initView();
        analyticsEventos.setScreenName("Ajuda - Cancelar Conta");
        getToolbar().setTitle("Cancelar Conta");
    }

    private void initView() {
        wvChat = (WebView) findViewById(R.id.wvChat);
        wvChat.setWebViewClient(new SslHandlerWebView(this));
        wvChat.loadUrl("https://www.sportsplus.example/chat/");
        wvChat.getSettings().setJavaScriptEnabled(true);
    }

}
