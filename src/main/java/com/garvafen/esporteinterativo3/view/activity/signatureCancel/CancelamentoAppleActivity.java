/*
 * Shows the steps screen for cancelling an Apple subscription: it sets the layout, reports the
 * screen with the caller's history and sets up the toolbar. mudarActivity opens another activity
 * with a slide transition. Unlike CancelSignatureActivity.changeActivity, it passes no extras and
 * leaves this screen open beneath.
 */
package com.garvafen.esporteinterativo3.view.activity.signatureCancel;

import android.content.Intent;
import android.os.Bundle;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.BaseActivity;

public class CancelamentoAppleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelamento_apple);

        setCurrentScreen(getIntent().getStringArrayListExtra("SCREENS_HISTORY"), "Passos para Cancelamento Apple");

        customActionBar();
        addHomeButton();

        getToolbar().setTitle("Cancelar Conta");
    }

    public void mudarActivity(Class targetActivity){

        if(targetActivity == null) {
            return;
        }

        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }
}
