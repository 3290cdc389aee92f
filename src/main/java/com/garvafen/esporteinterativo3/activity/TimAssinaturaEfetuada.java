/*
 * Screen shown after a subscription succeeds. It sets up the social login inherited from
 * SocialManager, and both a completed social login (after the parent's finishLogin runs) and the
 * skip button lead to callHome.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SocialManager;

public class TimAssinaturaEfetuada extends SocialManager {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tim_assinatura_efetuada);
        initRedes();
    }

    @Override
    protected void finishLogin() {
        super.finishLogin();
        callHome();
    }

    public void onClickPular(View v) {
        callHome();
    }
}
