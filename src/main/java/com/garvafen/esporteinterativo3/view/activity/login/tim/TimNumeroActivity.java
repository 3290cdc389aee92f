/*
 * First step of the sign-up flow, where the user types a phone number into a masked field. Typing
 * drives afterTextChanged, which unlocks the continue button and the check mark once the number is
 * long enough. The button sends the number through getTIMPinCode. A reply whose "sucesso" field is
 * true shows a confirmation dialog, and closing it opens TimSMSActivity with the typed text.
 * Request errors are shown in a dialog and keep the user on this screen.
 */
package com.garvafen.esporteinterativo3.view.activity.login.tim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.TimModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.utils.widget.Mask;
import com.garvafen.esporteinterativo3.view.BaseActivity;

import org.json.JSONException;

public class TimNumeroActivity extends BaseActivity implements Mask.TextListener {
    private EditText edtNumPhone;
    private Button btnContinuar;
    private ProgressBar progress;
    /**
     * The check mark is visible exactly when btnContinuar is clickable; afterTextChanged switches
     * both together.
     */
    private ImageView imgCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tim_numero);

        customActionBar();
        addHomeButton();
        init();
    }

    private void init(){
        edtNumPhone = (EditText) findViewById(R.id.edt_num_phone);
        // This activity is the mask's TextListener, so every edit reaches afterTextChanged below.
        edtNumPhone.addTextChangedListener(Mask.insert("(##) #####-####", edtNumPhone, this));
        btnContinuar = (Button) findViewById(R.id.btn_continuar);
        // The button starts unclickable until afterTextChanged sees enough characters.
        btnContinuar.setClickable(false);
        imgCheck = (ImageView) findViewById(R.id.img_check);
        imgCheck.setVisibility(View.GONE);

        progress = (ProgressBar) findViewById(R.id.progress_login);
        progress.setVisibility(View.GONE);
    }

    public void onClickContinuar(View v) {
        String userPhone = Utils.soNumero(edtNumPhone.getText().toString());
        TimModel mModel = new TimModel();
        mModel.setTelefone(userPhone);

        Utils.dLog("TIM: UserPhone- " + userPhone + " lenght: " + userPhone.length()  + " Long: " + Long.valueOf(userPhone));

        // The progress bar is shown before the request and hidden again in both the success and
        // the error callback.
        progress.setVisibility(View.VISIBLE);
        mEIApiLayer.getTIMPinCode(mModel).subscribe((timDataList) -> {
            progress.setVisibility(View.GONE);

            // The boxed Boolean stays null when reading "sucesso" throws JSONException. In that
            // case, or when it is false, no dialog opens and nothing navigates; the progress bar
            // is simply hidden.
            Boolean sucesso = null;
            try {
                sucesso = timDataList.getBoolean("sucesso");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (sucesso != null) {
                if (sucesso == true) {
                    Utils.dLog("TIM: Sucesso- " + sucesso);

                    // Navigation waits until the user closes the dialog, so the next screen opens
                    // only after the confirmation is acknowledged.
                    AlertUtil.showOneButtonDialog(this, "Envio de solicitação de código enviada com sucesso.", null, "FECHAR", () -> {
                        Intent nextIntent = new Intent(TimNumeroActivity.this, TimSMSActivity.class);
                        // The masked text is forwarded as is. TimSMSActivity shows it in txtPhone
                        // and passes it through soNumero again before each request.
                        nextIntent.putExtra("phone_object", edtNumPhone.getText().toString());
                        startActivity(nextIntent);
                        Utils.dLog("Click Positive \n\n sms: " + nextIntent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    });
                }
            }


        }, (throwable) -> {
            String timError = ErrorUtils.getErrorForThrowable(throwable);
            Utils.dLog("TIM: error- " + timError);
            progress.setVisibility(View.GONE);

            Utils.dLog("TIM: error- " + timError);

            // There is no button callback, so closing the error dialog leaves the user here to try
            // again.
            AlertUtil.showOneButtonDialog(this, timError, null, getResources().getString(R.string.alerta_btn_fechar), null);

        });

    }

    @Override
    public void afterTextChanged(String s) {
        String value = Mask.unmask(s.toString());
        // The mask has eleven # slots, but the threshold is 10. A ten-character unmasked value
        // enables the button, and nine disables it again.
        if (value.length() >= 10) {
            btnContinuar.setClickable(true);
            imgCheck.setVisibility(View.VISIBLE);
        } else {
            btnContinuar.setClickable(false);
            imgCheck.setVisibility(View.GONE);
        }
    }
}
