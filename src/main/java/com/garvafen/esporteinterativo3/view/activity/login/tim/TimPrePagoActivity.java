/*
 * Last step of the sign-up flow. It reads the phone number and SMS code that TimSMSActivity put in
 * the intent. The sign-up request is sent only after the terms checkbox is ticked. On success, the
 * returned user is saved through mPreferencesHelper and TimAssinaturaEfetuada opens. When the
 * reply says the account has no credits, a warning dialog comes first. Errors from the request are
 * shown in a dialog and leave the screen in place.
 */
package com.garvafen.esporteinterativo3.view.activity.login.tim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.TimModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity;

public class TimPrePagoActivity extends BaseActivity {
    private CheckBox chkAceitaTermo;
    private String phoneNumber;
    private String smsCode;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tim_pre_pago);

        customActionBar();
        addHomeButton();
        init();
    }

    private void init(){
        // Cartao
        chkAceitaTermo = (CheckBox) findViewById(R.id.chkAceitaTermoCartao);

        // Both values are read once, from the "phone_object" and "pincode_object" extras set by
        // TimSMSActivity. The phone is already passed through soNumero there, so it is sent here
        // unchanged.
        phoneNumber = getIntent().getExtras().getString("phone_object");
        smsCode = getIntent().getExtras().getString("pincode_object");

        progress = (ProgressBar) findViewById(R.id.progress_login);
        progress.setVisibility(View.GONE);
    }

    // Evento botão de assinar no TIM
    public void onClickAssinar(View v) {
        // With the box unticked, only a dialog is shown and no request goes out.
        if (!chkAceitaTermo.isChecked()) {
            AlertUtil.showOneButtonDialog(this, "Por favor aceite os termos de uso", null, "TENTAR NOVAMENTE", null);
        } else {
            TimModel mModel = new TimModel();
            mModel.setTelefone(phoneNumber);
            mModel.setPincode(smsCode);
            Utils.dLog("TIM: UserPhone- " + phoneNumber);

            progress.setVisibility(View.VISIBLE);
            mEIApiLayer.signUpWithTIM(mModel).subscribe((timDataList) -> {
                progress.setVisibility(View.GONE);
                Utils.dLog("TIM: UserModel- " + mModel);

                // The user is saved before either branch below, so it is stored whether or not the
                // account has credits.
                mPreferencesHelper.saveUser(timDataList.getUsuario());

                // The intent is built once and used by both the credit and no-credit branches.
                Intent nextIntent = new Intent(TimPrePagoActivity.this, TimAssinaturaEfetuada.class);

                // Without credits, navigation runs only from the dialog's close callback. With
                // credits, it happens at once.
                if (!timDataList.isPossui_creditos()) {
                    AlertUtil.showOneButtonDialog(this, "Que pena! \nNo momento você não tem créditos", "O valor será descontado assim que uma recarga for efetuada.", "FECHAR", () -> {
                        startActivity(nextIntent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    });
                } else {
                    startActivity(nextIntent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }

            }, (throwable) -> {
                String timError = ErrorUtils.getErrorForThrowable(throwable);
                progress.setVisibility(View.GONE);

                Utils.dLog("TIM: error- " + timError);

                // Closing the error dialog does nothing more, so the user can tap assinar again
                // with the same phone and code.
                AlertUtil.showOneButtonDialog(this, timError, null, getResources().getString(R.string.alerta_btn_fechar), null);
            });
        }
    }

    /**
     * Opens UsageTermsActivity on top of this screen, with the same slide animation as the forward
     * steps, so the user can read the terms before ticking the box.
     */
    public void callTermodeUsoCartao(View v) {
        Intent TermUsoIntent = new Intent(this, UsageTermsActivity.class);
        startActivity(TermUsoIntent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }
}
