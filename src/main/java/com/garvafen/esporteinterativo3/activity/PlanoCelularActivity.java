/*
 * Confirms a carrier-billed subscription. The user must tick the terms checkbox before the
 * continue button hands off to the phone's messaging app with a preset message. onCreate reads the
 * user model and the operadora string from the launching intent before init runs, because init
 * branches on operadora. Only the value "tim" replaces the title and description texts; any other
 * value keeps the layout's texts.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.utils.AlertUtil;

public class PlanoCelularActivity extends SuperActivity {

    private TextView txtTitutloOperadora;
    private TextView txtDescricaoOperadora;
    private TextView txtContinuarPlanoCelular;
    private UserModel userCadastro;
    private ProgressBar progressRequest;
    private String operadora;
    private CheckBox chkAceitaAssinaturaCelular;
    private String msg = "Teste";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_celular);

        customActionBar();
        addHomeButton();

        Intent it = getIntent();
        // Both extras must be present: getExtras() is dereferenced directly, and init calls equals
        // on operadora, so a missing value throws.
        userCadastro = (UserModel) it.getExtras().get("user_object");
        operadora = it.getExtras().getString("operadora");

        init();
    }

    private void init() {
        progressRequest = (ProgressBar) findViewById(R.id.progress_request);
        progressRequest.setVisibility(View.INVISIBLE);

        txtTitutloOperadora = (TextView) findViewById(R.id.txtTitutloOperadora);
        txtDescricaoOperadora = (TextView) findViewById(R.id.txtDescricaoOperadora);
        txtContinuarPlanoCelular = (TextView) findViewById(R.id.txtContinuarPlanoCelular);
        chkAceitaAssinaturaCelular = (CheckBox) findViewById(R.id.chkAceitaTermoCelular);

        txtContinuarPlanoCelular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the box unchecked, only an alert appears and no SMS screen opens.
                if (chkAceitaAssinaturaCelular.isChecked()) {
                    callSMS();
                } else {
                    AlertUtil.showDialogAlert(
                            PlanoCelularActivity.this,
                            "Leia e aceite os termos e condições de uso.",
                            null,
                            "FECHAR",
                            null,
                            null);
                }

            }
        });

        if (operadora.equals("tim")) {
            txtTitutloOperadora.setText("Tim - R$ 3,99/semana");
            txtDescricaoOperadora.setText("Assine utilizando seu TIM");
            msg = "Numero da TIM";
        } else {
            msg = "Numero da VIVO";
        }
    }

    /**
     * Opens the terms screen; coming back from it does not change the checkbox state.
     */
    public void callTermodeUsoCartao(View v) {

        Intent it = new Intent(this, TermodeUsoActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

    }

    /**
     * callHome runs before the SMS intent starts. ACTION_SENDTO with an smsto: URI opens a
     * messaging app addressed to the fixed number with the body prefilled, and the user still has
     * to send it.
     */
    private void callSMS() {
        callHome();

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + Uri.encode("3460")));
        sendIntent.putExtra("sms_body", "EIPLUS");
        startActivity(sendIntent);
    }
}
