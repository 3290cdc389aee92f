/*
 * Hosts a single web view that loads the page named by the chat endpoint string resource through
 * the project's SSL-handling web view client, under a toolbar titled for account cancellation.
 */
package com.garvafen.esporteinterativo3.view.activity.profile;

import android.os.Bundle;
import android.webkit.WebView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.view.BaseActivity;

public class ChatActivity extends BaseActivity {

    private static final String TAG = "ChatActivity";

    private Boolean erro = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        customActionBar();
        addHomeButton();
        initView();

        // The title is set last, after customActionBar, so it replaces whatever title that setup
        // left on the toolbar.
        getToolbar().setTitle("Cancelar Conta");
    }

    private void initView(){
        WebView wvChat = findViewById(R.id.wvChat);
        // The client takes this activity as its context and is attached before loadUrl, so the
        // first load already goes through it.
        SslHandlerWebView sslHandlerWebView = new SslHandlerWebView(this);
        wvChat.setWebViewClient(sslHandlerWebView);
        wvChat.loadUrl(getString(R.string.chat_endpoint));
        wvChat.getSettings().setJavaScriptEnabled(true);
    }

}
