/*
 * Collects a phone number and asks the server to send a PIN by SMS for it. The field uses the mask
 * "(##) #####-####", and afterTextChanged makes the continue button clickable and shows the check
 * icon once the unmasked text reaches ten characters. onClickContinuar passes the text through
 * Utils.soNumero, sends it in a TimObj through TimPinCodeRequest and shows the progress bar until
 * the callback. When the server answers true, a dialog appears, and its button opens
 * TimSMSActivity with the masked text as the "phone_object" extra. A failure shows the error text
 * in a dialog.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.TimObj;
import com.garvafen.esporteinterativo3.requests.TimPinCodeRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Mask;
import com.garvafen.esporteinterativo3.utils.Utils;

public class TimNumeroActivity extends SuperActivity implements Mask.TextListener {

    private EditText edtNumPhone;
    private Button btnContinuar;
    private ImageView imgCheck;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tim_numero);
        customActionBar();
        addHomeButton();

        init();
    }

    private void init() {
        edtNumPhone = (EditText) findViewById(R.id.edt_num_phone);
        // The mask watcher reports each edit back through this activity's afterTextChanged, which
        // is the only place that unlocks the continue button.
        edtNumPhone.addTextChangedListener(Mask.insert("(##) #####-####", edtNumPhone, this));

        btnContinuar = (Button) findViewById(R.id.btn_continuar);
        // The button starts unclickable; afterTextChanged toggles it as the typed length crosses
        // the ten-character threshold.
        btnContinuar.setClickable(false);

        imgCheck = (ImageView) findViewById(R.id.img_check);
        imgCheck.setVisibility(View.GONE);

        progress = (ProgressBar) findViewById(R.id.progress_login);
        progress.setVisibility(View.GONE);
    }

    public void onClickContinuar(View v) {

        String userPhone = Utils.soNumero(edtNumPhone.getText().toString());
        TimObj obj = new TimObj();
        obj.setTelefone(userPhone);

        // Long.valueOf throws NumberFormatException on an empty string, so this line relies on the
        // click arriving only after afterTextChanged has counted ten or more characters.
        Utils.dLog("TIM: UserPhone- " + userPhone + " lenght: " + userPhone.length() + " Long: " + Long.valueOf(userPhone));
        progress.setVisibility(View.VISIBLE);

        TimPinCodeRequest request = new TimPinCodeRequest(this, new Listeners.TimPinCodeListener() {

            @Override
            public void onSuccess(Boolean sucesso) {

                progress.setVisibility(View.GONE);
                Utils.dLog("TIM: Sucesso- " + sucesso);
                // A false result hides the progress bar and shows nothing, so the user stays on
                // this screen with no message.
                if (sucesso) {
                    AlertUtil.showDialogAlert(TimNumeroActivity.this, "Envio de solicitação de código enviada com sucesso.", null, null, "FECHAR", new AlertUtil.AlertListener() {
                        @Override
                        public void onClickPositive() {

                            Intent sms = new Intent(TimNumeroActivity.this, TimSMSActivity.class);
                            // The extra carries the masked text, not userPhone; TimSMSActivity
                            // displays it and converts it again with Utils.soNumero before
                            // sending.
                            sms.putExtra("phone_object", edtNumPhone.getText().toString());
                            startActivity(sms);
                            Utils.dLog("Click Positive \n\n sms: " + sms);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String error) {

                progress.setVisibility(View.GONE);
                Utils.dLog("TIM: error- " + error);
                AlertUtil.showDialogAlert(TimNumeroActivity.this, error, null, getResources().getString(R.string.alerta_btn_fechar), null, null);
            }
        });

        request.enviar(obj);

    }

    @Override
    public void afterTextChanged(String text) {
        // Example: "(11) 98765-43" unmasks to nine characters, which keeps the button locked; one
        // more digit reaches ten and unlocks it. Deleting back below ten locks it again.
        if (Mask.unmask(text.toString()).length() >= 10) {
            btnContinuar.setClickable(true);
            imgCheck.setVisibility(View.VISIBLE);
        } else {
            btnContinuar.setClickable(false);
            imgCheck.setVisibility(View.GONE);
        }
    }
}
