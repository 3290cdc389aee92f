/*
 * Final step of the TIM prepaid subscription. It reads the phone number and SMS PIN that
 * TimSMSActivity passed as extras. Once the terms checkbox is ticked, it sends both through
 * TimInscreverRequest. On success, the returned user is saved and TimAssinaturaEfetuada is opened.
 * If the response says the line has no credit, a dialog first explains that the charge will be
 * taken after the next top-up, and only its button moves on. With credit, subscription analytics
 * are sent first. Failures hide the progress bar and show the server's error.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.entity.UserModel;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.TimObj;
import com.garvafen.esporteinterativo3.requests.TimInscreverRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;

public class TimPrePagoActivity extends SuperActivity {

    private String phoneNumber;
    private String smsCode;
    private CheckBox chkAceitaTermo;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tim_pre_pago);
        customActionBar();
        addHomeButton();

        init();
    }

    private void init() {
        chkAceitaTermo = (CheckBox) findViewById(R.id.chkAceitaTermoCartao);

        // The caller must supply these extras, as TimSMSActivity does with the "phone_object" and
        // "pincode_object" keys; an Intent with no extras at all makes getExtras() return null and
        // init fails here.
        phoneNumber = getIntent().getExtras().getString("phone_object");
        smsCode = getIntent().getExtras().getString("pincode_object");

        progress = (ProgressBar) findViewById(R.id.progress_login);
        progress.setVisibility(View.GONE);

    }

    public void onClickAssinar(final View v) {
        // With the box unticked, no request is built; only the reminder dialog in the else branch
        // is shown.
        if (chkAceitaTermo.isChecked()) {

            TimObj obj = new TimObj();
            obj.setTelefone(phoneNumber);
            obj.setPincode(smsCode);

            Utils.dLog("TIM: UserPhone- " + phoneNumber);
            progress.setVisibility(View.VISIBLE);

            TimInscreverRequest request = new TimInscreverRequest(this, new Listeners.TimInscreverListener() {
                @Override
                public void onSuccess(UserModel obj, boolean possui_credito) {

                    progress.setVisibility(View.GONE);
                    Utils.dLog("TIM: UserModel- " + obj);
                    // The user is saved before the analytics calls below, which read plan, payment
                    // type and reg id from user.
                    user.saveUser(obj);

                    // The Intent is built once and declared final so that both the dialog callback
                    // and the direct branch can start the same screen.
                    final Intent it = new Intent(TimPrePagoActivity.this, TimAssinaturaEfetuada.class);
                    // possui_credito false: navigation waits for the dialog's positive button and
                    // sends no analytics.
                    if (!possui_credito) {
                        AlertUtil.showDialogAlert(TimPrePagoActivity.this, "Que pena! \nNo momento você não tem créditos", "O valor será descontado assim que uma recarga for efetuada.", null, "FECHAR", new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {

                                startActivity(it);
                                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                            }
                        });
                    } else {
                        // Any exception from the analytics calls is logged and swallowed, so
                        // tracking problems never stop the navigation that follows.
                        try {
                            analyticsEventos.finalizouAssinaturaEvent(String.valueOf(user.getUserPlano()), String.valueOf(user.getUserTipoPagamento()));
                            // The ecommerce transaction uses a fixed "tim-pre-pago" label and
                            // "4.99" value, with a transaction id generated from the user's reg
                            // id.
                            analyticsEventos.sendEcommerceTransaction(TagManagerUtil.generateTransactionId(String.valueOf(user.getRegId())), "tim-pre-pago", "4.99", Pagamento.Tipo.TIM.name());
                        } catch (Exception e) {
                            Log.e(TimPrePagoActivity.class.getSimpleName(), "Não foi possível enviar evento do Tag Manager (Tim Pré Pago)");
                            e.printStackTrace();
                        }
                        startActivity(it);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }
                }

                @Override
                public void onFailure(String error) {

                    progress.setVisibility(View.GONE);
                    Utils.dLog("TIM: error- " + error);
                    AlertUtil.showDialogAlert(TimPrePagoActivity.this, error, null, getResources().getString(R.string.alerta_btn_fechar), null, null);
                }
            });

            request.enviar(obj);

        } else {
            AlertUtil.showDialogAlert(this, "Por favor aceite os termos de uso", null, "TENTAR NOVAMENTE", null, null);
        }
    }

    public void callTermodeUsoCartao(View v){
        Intent it = new Intent(this, TermodeUsoActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }
}
