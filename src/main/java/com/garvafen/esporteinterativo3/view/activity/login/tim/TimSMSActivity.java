/*
 * Second step of the sign-up flow. It shows the phone number passed from TimNumeroActivity and
 * collects the code the user received by SMS. Continuing requires a ticked terms checkbox and a
 * non-empty code. It then sends phone and code through checkStatusTIM, and any success opens
 * TimPrePagoActivity with both values. The resend button repeats the getTIMPinCode request from
 * the first step and only reports the outcome in a dialog. afterTextChanged keeps the continue
 * button and check mark in step with the code field.
 */
package com.garvafen.esporteinterativo3.view.activity.login.tim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.TimModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.utils.widget.Mask;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity;

import org.json.JSONException;

public class TimSMSActivity extends BaseActivity implements Mask.TextListener{
    private TextView txtPhone;
    private EditText edtSms;
    private Button btnContinuar;
    private ProgressBar progress;
    private ImageView imgCheck;

    private CheckBox chkAceitaTermo;

    /**
     * These fields are set in sendSmsNum right before the request, so the success callback
     * forwards exactly the values that were sent.
     */
    private String userPhone;
    private String smsCode;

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

        String phoneObject = getIntent().getExtras().getString("phone_object");
        if (Utils.isStringEmpty(phoneObject)) {
            // finish only asks the activity to close; the rest of init still runs, so every view
            // below is set up in both branches.
            finish();
        } else {
            txtPhone.setText(phoneObject);
        }

        btnContinuar = (Button) findViewById(R.id.btn_continuar);
        // The button stays unclickable until afterTextChanged sees at least one character.
        btnContinuar.setClickable(false);

        imgCheck = (ImageView) findViewById(R.id.img_check);
        imgCheck.setVisibility(View.GONE);

        edtSms = (EditText) findViewById(R.id.edt_num_sms);
        // With this mask, afterTextChanged below enables the button for any non-empty unmasked
        // value.
        edtSms.addTextChangedListener(Mask.insert("##########", edtSms, this));

        // Cartao
        chkAceitaTermo = (CheckBox) findViewById(R.id.chkAceitaTermoCartao);

        progress = (ProgressBar) findViewById(R.id.progress_login);
        progress.setVisibility(View.GONE);
    }

    // Evento botão de continuar no TIM
    public void onClickContinuar(View v) {
        // sendSmsNum runs only when both checks in validFields pass.
        if (!validFields()) return;

        sendSmsNum();
    }

    private Boolean validFields() {
        // Both checks run without returning early. Each failing check requests its own dialog, and
        // either one makes the result false.
        Boolean isValid = true;

        if (!chkAceitaTermo.isChecked()) {
            AlertUtil.showOneButtonDialog(this, "Por favor aceite os termos de uso.", null, "FECHAR", null);
            isValid = false;
        }

        String sms = edtSms.getText().toString();
        if (sms == null || sms.isEmpty()) {
            AlertUtil.showOneButtonDialog(this, "Por favor digite o código que enviamos via SMS.", null, "FECHAR", null);
            isValid = false;
        }

        return isValid;
    }

    private void sendSmsNum() {
        // txtPhone holds the masked text from TimNumeroActivity, so soNumero is applied here
        // before the number is sent.
        userPhone = Utils.soNumero(txtPhone.getText().toString());
        smsCode = edtSms.getText().toString();
        TimModel mModel = new TimModel();
        mModel.setTelefone(userPhone);
        mModel.setPincode(smsCode);

        Utils.dLog("TIM: UserPhone- " + userPhone);

        progress.setVisibility(View.VISIBLE);
        mEIApiLayer.checkStatusTIM(mModel).subscribe(timDataList -> {
            progress.setVisibility(View.GONE);

            // The result of checkStatusTIM is not inspected; any success callback moves on,
            // carrying the processed phone and the code as typed.
            Intent nextIntent = new Intent(TimSMSActivity.this, TimPrePagoActivity.class);
            nextIntent.putExtra("phone_object", userPhone);
            nextIntent.putExtra("pincode_object", smsCode);
            startActivity(nextIntent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        }, (throwable) -> {
            String timError = ErrorUtils.getErrorForThrowable(throwable);
            Utils.dLog("TIM: error- " + timError);

            AlertUtil.showOneButtonDialog(this, timError, null, getResources().getString(R.string.alerta_btn_fechar), null);
            // On error the progress bar is hidden after the dialog is requested, and the user
            // stays here to correct the code.
            progress.setVisibility(View.GONE);
        });
    }

    public void onClickReenviar(View v) {
        // This local userPhone shadows the field, so the field keeps its old value until
        // sendSmsNum runs.
        String userPhone = Utils.soNumero(txtPhone.getText().toString());
        TimModel mModel = new TimModel();
        mModel.setTelefone(userPhone);

        Utils.dLog("TIM: UserPhone- " + userPhone + " lenght: " + userPhone.length()  + " Long: " + Long.valueOf(userPhone));

        progress.setVisibility(View.VISIBLE);
        mEIApiLayer.getTIMPinCode(mModel).subscribe((timDataList) -> {
            progress.setVisibility(View.GONE);

            // As in TimNumeroActivity, a missing, unreadable or false "sucesso" leaves the user
            // here with no dialog.
            Boolean sucesso = null;
            try {
                sucesso = timDataList.getBoolean("sucesso");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (sucesso != null) {
                if (sucesso == true) {
                    Utils.dLog("TIM: Sucesso- " + sucesso);

                    // There is no callback, so after a resend the user stays here to type the new
                    // code.
                    AlertUtil.showOneButtonDialog(this, "Envio de solicitação de código enviada com sucesso.", null, "FECHAR", null);
                }
            }


        }, (throwable) -> {
            String timError = ErrorUtils.getErrorForThrowable(throwable);
            Utils.dLog("TIM: error- " + timError);
            progress.setVisibility(View.GONE);

            Utils.dLog("TIM: error- " + timError);

            AlertUtil.showOneButtonDialog(this, timError, null, getResources().getString(R.string.alerta_btn_fechar), null);

        });

    }

    public void callTermodeUsoCartao(View v) {
        Intent TermUsoIntent = new Intent(this, UsageTermsActivity.class);
        startActivity(TermUsoIntent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    @Override
    public void afterTextChanged(String s) {
        String value = Mask.unmask(s.toString());
        // Any non-empty value enables the button. validFields still checks for an empty code and
        // the terms checkbox on click.
        if (value.length() > 0) {
            btnContinuar.setClickable(true);
            imgCheck.setVisibility(View.VISIBLE);
        } else {
            btnContinuar.setClickable(false);
            imgCheck.setVisibility(View.GONE);
        }
    }
}
