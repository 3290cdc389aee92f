/*
 * Shows a fixed web page in a WebView with JavaScript enabled and an SslHandlerWebView client. The
 * screen is locked to landscape while the fragment is started and switched to portrait when it
 * pauses.
 */
package com.garvafen.esporteinterativo3.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.FragmentsManager;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;

public class ProgramacaoFragment extends FragmentsManager {

    private View view;
    private WebView wvProgramacao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_programacao, container, false);

        return view;
    }

    /**
     * initView runs in onStart, so the page is reloaded each time the fragment starts, not only
     * when its view is created.
     */
    @Override
    public void onStart() {
        super.onStart();
        initView();

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void initView() {
        wvProgramacao = (WebView) view.findViewById(R.id.wvProgramacao);
        wvProgramacao.setWebViewClient(new SslHandlerWebView(getActivity()));
        wvProgramacao.getSettings().setJavaScriptEnabled(true);

        wvProgramacao.loadUrl("https://www.sportsportal.example/view_programacao/");
    }

    /**
     * Pausing always sets portrait rather than the orientation that was in use before landscape
     * was requested.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
