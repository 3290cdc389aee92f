/*
 * Final screen of the sign-up flow, opened by TimPrePagoActivity after a successful sign-up:
 * onCreate inflates the layout and calls initRedes, and both a finished social login and the skip
 * button lead to callHome.
 */
package com.garvafen.esporteinterativo3.view.activity.login.tim;

import android.os.Bundle;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.BaseSocialLoginActivity;

public class TimAssinaturaEfetuada extends BaseSocialLoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tim_assinatura_efetuada);

        initRedes();
    }

    @Override
    protected void finishLogin() {
        // The base class's finishLogin runs first, so callHome follows only after that work is
        // done.
        super.finishLogin();
        callHome();
    }

    public void onClickPular(View v) {
        callHome();
    }
}
