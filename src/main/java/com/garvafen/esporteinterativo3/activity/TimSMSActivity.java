/*
 * Second step of the TIM flow. It shows the phone number received from TimNumeroActivity, takes
 * the PIN sent by SMS and checks it with TimChecarRequest. Continue requires the terms checkbox
 * and a non-empty code. A successful check sends analytics and opens TimPrePagoActivity, passing
 * the phone and code as extras. onClickReenviar asks TimPinCodeRequest to send a new PIN to the
 * same number. The userPhone and smsCode fields are set in sendSmsNum and read later by its
 * success callback, so they hold the values of the most recent submission.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.entity.UserModel;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.TimObj;
import com.garvafen.esporteinterativo3.requests.TimChecarRequest;
import com.garvafen.esporteinterativo3.requests.TimPinCodeRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Mask;
import com.garvafen.esporteinterativo3.utils.Utils;

public class TimSMSActivity extends SuperActivity implements Mask.TextListener {

    private TextView txtPhone;
    /**
     * Written by sendSmsNum and read by its success callback when it builds the next screen's
     * extras.
     */
    private String userPhone;
    private String smsCode;
    private EditText edtSms;
    private Button btnContinuar;
    private ImageView imgCheck;
    private CheckBox chkAceitaTermo;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tim_sms);
        customActionBar();
        addHomeButton();

        init();
    }

    private void init(){
        txtPhone = (TextView) findViewById(R.id.txt_num_phone);
        String phone = getIntent().getExtras().getString("phone_object");
        // finish() only schedules the close, so the rest of init still runs and wires the views
        // even when no phone was passed.
        if(Utils.ehVazio(phone)){
            finish();
        } else{
            txtPhone.setText(phone);
        }

        btnContinuar = (Button) findViewById(R.id.btn_continuar);
        // Stays unclickable until afterTextChanged sees at least one character in the code field.
        btnContinuar.setClickable(false);

        imgCheck = (ImageView) findViewById(R.id.img_check);
        imgCheck.setVisibility(View.GONE);

        edtSms = (EditText) findViewById(R.id.edt_num_sms);
        edtSms.addTextChangedListener(Mask.insert("##########", edtSms, this));

        chkAceitaTermo = (CheckBox) findViewById(R.id.chkAceitaTermoCartao);

        progress = (ProgressBar) findViewById(R.id.progress_login);
        progress.setVisibility(View.GONE);
    }

    public void onClickContinuar(View v) {
        if(validFields()) {
            sendSmsNum();
        }
    }

    /**
     * Both checks always run, so with an unticked box and an empty code two dialogs are shown in a
     * row.
     */
    private Boolean validFields(){
        Boolean isValid = true;

        if (!chkAceitaTermo.isChecked()) {
            AlertUtil.showDialogAlert(this, "Por favor aceite os termos de uso.", null, "FECHAR", null, null);
            isValid = false;
        }

        // This local shadows the smsCode field; the field is only assigned in sendSmsNum.
        String smsCode = edtSms.getText().toString();
        if(smsCode == null || smsCode.isEmpty()){
            AlertUtil.showDialogAlert(this, "Por favor digite o código que enviamos via SMS.", null, "FECHAR", null, null);
            isValid = false;
        }

        return isValid;
    }

    private void sendSmsNum(){

        // The number is taken from the displayed, masked text and passed through Utils.soNumero,
        // so the value sent and forwarded is that result rather than the extra as received.
        userPhone = Utils.soNumero(txtPhone.getText().toString());
        smsCode = edtSms.getText().toString();

        TimObj obj = new TimObj();
        obj.setTelefone(userPhone);
        obj.setPincode(smsCode);

        Utils.dLog("TIM: UserPhone- " + userPhone);
        progress.setVisibility(View.VISIBLE);

        TimChecarRequest request = new TimChecarRequest(this, new Listeners.TimChecarListener() {

            // gratuidade is a Boolean; if it is null, unboxing in the ternary below throws inside
            // the try, so the analytics are skipped but navigation still happens.
            @Override
            public void onSuccess(UserModel obj, Boolean gratuidade) {

                try {
                    analyticsEventos.finalizouAssinaturaEvent(String.valueOf(user.getUserPlano()), String.valueOf(user.getUserTipoPagamento()));
                    // The label is "tim-pos-pago", with "-gratuidade" appended when gratuidade is
                    // true, and the value is "0". Example: gratuidade true gives
                    // "tim-pos-pago-gratuidade".
                    analyticsEventos.sendEcommerceTransaction(TagManagerUtil.generateTransactionId(String.valueOf(user.getRegId())), "tim-pos-pago" + (gratuidade ? "-gratuidade" : ""), "0", Pagamento.Tipo.TIM.name());
                } catch (Exception e) {
                    Log.e(TimPrePagoActivity.class.getSimpleName(), "Não foi possível enviar evento do Tag Manager (Tim Pós Pago)");
                    e.printStackTrace();
                }

                progress.setVisibility(View.GONE);

                final Intent it = new Intent(TimSMSActivity.this, TimPrePagoActivity.class);
                // TimPrePagoActivity reads exactly these two keys in its init, and sends them
                // again with TimInscreverRequest.
                it.putExtra("phone_object", userPhone);
                it.putExtra("pincode_object", smsCode);
                startActivity(it);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void onFailure(String error) {
                progress.setVisibility(View.GONE);
                Utils.dLog("TIM: error- " + error);
                AlertUtil.showDialogAlert(TimSMSActivity.this, error, null, getResources().getString(R.string.alerta_btn_fechar), null, null);
            }
        });

        request.enviar(obj);
    }


    /**
     * Both userPhone and obj here are locals, so resending a PIN leaves the fields used by
     * sendSmsNum untouched.
     */
    public void onClickReenviar(View v) {

        String userPhone = Utils.soNumero(txtPhone.getText().toString());
        TimObj obj = new TimObj();
        obj.setTelefone(userPhone);

        // Long.valueOf throws NumberFormatException if the displayed text has no digits, for
        // example when init finished the screen without setting a phone.
        Utils.dLog("TIM: UserPhone- " + userPhone + " lenght: " + userPhone.length() + " Long: " + Long.valueOf(userPhone));
        progress.setVisibility(View.VISIBLE);

        TimPinCodeRequest request = new TimPinCodeRequest(this, new Listeners.TimPinCodeListener() {

            @Override
            public void onSuccess(Boolean sucesso) {

                progress.setVisibility(View.GONE);
                Utils.dLog("TIM: Sucesso- " + sucesso);
                // A false result only hides the progress bar; no dialog tells the user the resend
                // was refused.
                if (sucesso) {
                    AlertUtil.showDialogAlert(TimSMSActivity.this, "Envio de solicitação de código enviada com sucesso.", null, "FECHAR", null, null);
                }
            }

            @Override
            public void onFailure(String error) {

                progress.setVisibility(View.GONE);
                Utils.dLog("TIM: error- " + error);
                AlertUtil.showDialogAlert(TimSMSActivity.this, error, null, getResources().getString(R.string.alerta_btn_fechar), null, null);
            }
        });

        request.enviar(obj);

    }

    public void callTermodeUsoCartao(View v){
        Intent it = new Intent(this, TermodeUsoActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }


    @Override
    public void afterTextChanged(String text) {
        // Any non-empty unmasked code enables continue; validFields still checks emptiness and the
        // terms box on click.
        if(Mask.unmask(text.toString()).length() > 0){
            btnContinuar.setClickable(true);
            imgCheck.setVisibility(View.VISIBLE);
        }else{
            btnContinuar.setClickable(false);
            imgCheck.setVisibility(View.GONE);
        }
    }
}
