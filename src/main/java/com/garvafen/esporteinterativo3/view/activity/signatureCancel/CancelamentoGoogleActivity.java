/*
 * Shows the steps for cancelling a Google-billed subscription. onCreate only sets the layout, logs
 * the screen with the SCREENS_HISTORY list and sets up the toolbar titled for account
 * cancellation.
 */
package com.garvafen.esporteinterativo3.view.activity.signatureCancel;

import android.content.Intent;
import android.os.Bundle;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.BaseActivity;

public class CancelamentoGoogleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelamento_google);
        setCurrentScreen(getIntent().getStringArrayListExtra("SCREENS_HISTORY"), "Passos para Cancelamento Google");
        customActionBar();
        addHomeButton();
        getToolbar().setTitle("Cancelar Conta");
    }


    public void mudarActivity(Class novaActivity) {
        // A null class is ignored. This version does not finish, so Back returns to this screen.
        if (novaActivity == null) return;
        startActivity(new Intent(CancelamentoGoogleActivity.this, novaActivity));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }
}
