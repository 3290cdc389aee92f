/*
 * Shows the SMS cancellation steps for carrier-billed subscriptions. onCreate records the screen
 * in the SCREENS_HISTORY list, sets up the toolbar, then init fills the instruction text from the
 * numeric payment type.
 */
package com.garvafen.esporteinterativo3.view.activity.signatureCancel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.gardelio.core.domain.Payment;

public class CancelamentoCelularActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelamento_celular);
        setCurrentScreen(getIntent().getStringArrayListExtra("SCREENS_HISTORY"), "Passos para Cancelamento SMS");
        customActionBar();
        addHomeButton();
        getToolbar().setTitle("Cancelar Conta");
        init();
    }

    public void mudarActivity(Class novaActivity) {
        if (novaActivity == null) return;
        startActivity(new Intent(CancelamentoCelularActivity.this, novaActivity));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    private void init() {
        TextView txt_instrucao = (TextView) findViewById(R.id.txt_instrucao);
        // getUserStatus turns the pagamento_object int, which the reason screen passes in, back
        // into a Payment.Type.
        txt_instrucao.setText(getInstrucoes(Payment.Type.getUserStatus(getIntent().getExtras().getInt("pagamento_object"))));
    }

    private String getInstrucoes(Payment.Type tipo) {
        // Only TIM and VIVO get a sentence. Any other type, such as OITV, which the reason screen
        // also routes here, leaves the instruction text empty.
        switch (tipo) {
            case TIM:
                return "Vimos que você fez sua assinatura pela TIM";
            case VIVO:
                return "Vimos que você fez sua assinatura pela VIVO";
            default:
                return "";
        }
    }
}
