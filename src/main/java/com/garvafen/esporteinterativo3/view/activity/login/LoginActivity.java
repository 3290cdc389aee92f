/*
 * Runs the login screen for email or phone plus password. It reads the screen history and an
 * optional prefilled email from the launching intent, validates input, and sends credentials
 * through mEIApiLayer from the base activity. A successful login saves the user with its token and
 * logs an analytics event. It then either shows a home alert or finishes with LOGIN_SUCCESS, first
 * asking about a missing plan when no email was passed in. Password resets go through
 * ForgetPassDialog and the same API layer, with the progress bar shown during each request.
 */
package com.garvafen.esporteinterativo3.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.model.SendEmailModel;
import com.garvafen.esporteinterativo3.api.model.UserAuthPostModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.Constants;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.utils.widget.Mask;
import com.garvafen.esporteinterativo3.view.BaseSocialLoginActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.PaymentHistoryActivity;
import com.garvafen.esporteinterativo3.view.dialog.ForgetPassDialog;
import com.gardelio.core.domain.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.HttpException;

public class LoginActivity extends BaseSocialLoginActivity {

  private static final String SCREEN_NAME = "Login Autenticação";

  private static final int ID_CABO_TELECOM = 0;

  //Widget
  private EditText edtSenha, edtEmail, edtTelefone;
  private ProgressBar progress;
  private RadioButton rdbtnEmail, rdbtnTelefone;

  /**
   * Names of the screens visited so far, taken from the intent and extended with this screen;
   * passed on to PaymentHistoryActivity.
   */
  private ArrayList<String> mScreenHistory;
  /**
   * True only when the intent carried a non-empty email; finishLogin then skips the missing-plan
   * dialog.
   */
  private Boolean assinatura = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_login);

    mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
    // Called before the null check below, so it receives whatever the intent held, possibly null.
    setCurrentScreen(mScreenHistory, SCREEN_NAME);
    // A missing extra yields a fresh list so this screen's name can still be appended.
    if(mScreenHistory == null) mScreenHistory = new ArrayList<>();
    mScreenHistory.add(SCREEN_NAME);

    initRedes();
    init();
  }

  public void init(){

    String email = getIntent().getStringExtra("email");

    View forgotPassword = findViewById(R.id.llForgotPassword);
    progress = (ProgressBar) findViewById(R.id.progress_login);
    edtSenha = (EditText)findViewById(R.id.edt_senha);
    edtEmail =(EditText)findViewById(R.id.edt_email);
    edtTelefone =(EditText)findViewById(R.id.edt_telefone);

    // The mask formats typed digits to the given pattern; onClickEntrar strips it again with
    // Mask.unmask before sending.
    edtTelefone.addTextChangedListener(Mask.insert("(##)####-#####", edtTelefone));

    if(!Utils.isStringEmpty(email)){
      assinatura = true;
      edtEmail.setText(email);
    }else{
      assinatura = false;
    }

    forgotPassword.setOnClickListener(v -> showDialogAlertEsqueceuSenha());

    rdbtnEmail = (RadioButton)findViewById(R.id.rdbtnEmailLogin);
    // The two radio buttons swap which input is visible; onClickEntrar reads only the field whose
    // button is checked.
    rdbtnEmail.setOnClickListener(v -> {
      edtEmail.setVisibility(View.VISIBLE);
      edtTelefone.setVisibility(View.GONE);
    });

    rdbtnTelefone = (RadioButton)findViewById(R.id.rdbtnTelLogin);
    rdbtnTelefone.setOnClickListener(v -> {
      edtEmail.setVisibility(View.GONE);
      edtTelefone.setVisibility(View.VISIBLE);
    });

    progress.setVisibility(View.GONE);
  }

  public void onClickEntrar(View view) {

    // The password is always required, while the email and phone fields are each required only
    // while their own radio button is checked.
    if (Utils.isStringEmpty(edtSenha.getText().toString()) || (Utils.isStringEmpty(edtEmail.getText().toString()) && rdbtnEmail.isChecked())) {
      AlertUtil.showOneButtonDialog(this, "Todos os campos são obrigatórios.", null, "FECHAR", null);
    }else if (Utils.isStringEmpty(edtSenha.getText().toString()) || (Utils.isStringEmpty(edtTelefone.getText().toString()) && rdbtnTelefone.isChecked())) {
      AlertUtil.showOneButtonDialog(this, "Todos os campos são obrigatórios.", null, "FECHAR", null);
    }
    else {
      UserModel usuario = new UserModel();

      if (rdbtnEmail.isChecked()){
        usuario.setEmail(edtEmail.getText().toString());
      }else if(rdbtnTelefone.isChecked()) {
        // The phone is sent as "55" followed by the unmasked value.
        usuario.setTelefone("55"+Mask.unmask(edtTelefone.getText().toString()));
      }
      usuario.setSenha(edtSenha.getText().toString());
      this.loginCommmonUser(usuario);
    }
  }

  /**
   * processa o pedido de login na api do gardelio
   *
   * @param obj UserModel
   */
  private void loginCommmonUser(final UserModel obj) {
    progress.setVisibility(View.VISIBLE);

    UserAuthPostModel userAuthModel = new UserAuthPostModel(obj);

    boolean phoneLogin = false;
    boolean emailLogin = false;

    // Email takes precedence: the login counts as by phone only when the email is empty and a
    // phone is present, and as neither when both are empty.
    if(Utils.isStringEmpty(obj.getEmail())){
      if (!Utils.isStringEmpty(obj.getTelefone())){
        phoneLogin = true;
      }
    }else{
      emailLogin = true;
    }

    // Copies are needed because the lambdas below may capture only effectively final locals.
    boolean finalPhoneLogin = phoneLogin;
    boolean finalEmailLogin = emailLogin;
    mEIApiLayer.authorizeUser(userAuthModel)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(authResponse -> runOnUiThread(() -> {
        // The token from the response is stored on the user object before saving, so the saved
        // user carries it.
        authResponse.getUsuario().setToken(authResponse.getToken());
        mPreferencesHelper.saveUser(authResponse.getUsuario());
        progress.setVisibility(View.GONE);

        if(finalPhoneLogin){
          AnalyticsEventsHelper.sendLoginPhone(this, mFirebaseAnalytics);
        }

        if (finalEmailLogin){
          AnalyticsEventsHelper.sendLoginEmail(this, mFirebaseAnalytics);
        }

        // A user flagged with a hidden channel gets callHomeAlert(4) instead of finishLogin, so
        // this path sets no result here.
        if(authResponse.getUsuario().isExiste_canal_oculto()){
          callHomeAlert(4);
        }else {
          finishLogin();
        }
      }), e -> runOnUiThread(() -> {
        progress.setVisibility(View.GONE);
        // Only HTTP errors raise a dialog: 503 shows the signup-error text with the
        // subscription-problem message, and any other status shows the generic login error. Other
        // failures just hide the progress bar.
        if (e instanceof HttpException) {
          final int code = ((HttpException) e).code();
          if (code != 503) {
            AlertUtil.showOneButtonDialog(this, getResources()
                    .getString(R.string.alerta_login_error),
                null, getResources().getString(R.string.alerta_login_error_btn), null);

          } else {
            AlertUtil.showOneButtonDialog(this, getResources()
                    .getString(R.string.alerta_signup_error), getResources()
                    .getString(R.string.alerta_problema_assinatura),
                getResources().getString(R.string.alerta_login_error_btn), null);
          }
        }
      })
    );
  }

  private void sendEmail(final SendEmailModel model) {

    progress.setVisibility(View.VISIBLE);
    mEIApiLayer.sendEmailRequest(model)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {
        progress.setVisibility(View.GONE);
        AlertUtil.showOneButtonDialog(this, response.getSuccess(), null, getString(R.string.ccl_ok), null);
      }, err -> {
        String errorMessage = ErrorUtils.getErrorForThrowable(err);
        progress.setVisibility(View.GONE);
        AlertUtil.showOneButtonDialog(this, errorMessage, null, getString(R.string.ccl_ok), null);

      });
  }



  @Override
  protected void finishLogin() {
    // With no saved plan and no prefilled email, the user is asked whether to check payments. Both
    // buttons set LOGIN_SUCCESS and finish, and the right one first opens PaymentHistoryActivity
    // with the screen history.
    if (mPreferencesHelper.getUserPlan() == null && !this.assinatura) {
      AlertUtil.showTwoButtonsDialog(this, getString(R.string.alerta_problema_assinatura), null, getString(R.string.alerta_btn_fechar),
        getString(R.string.alerta_btn_checar), new AlertUtil.DialogDoubleActionListener() {
          @Override
          public void onClickLeft() {
            setResult(Constants.LOGIN_SUCCESS);
            LoginActivity.this.finish();
          }

          @Override
          public void onClickRight() {
            Intent i = new Intent(getApplicationContext(), PaymentHistoryActivity.class);
            i.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
            startActivity(i);
            setResult(Constants.LOGIN_SUCCESS);
            LoginActivity.this.finish();
          }
      });
    } else {
      setResult(Constants.LOGIN_SUCCESS);
      this.finish();
    }
  }

  public void showDialogAlertEsqueceuSenha() {
    // The dialog calls back into callResetPass with the user it builds.
    ForgetPassDialog d = new ForgetPassDialog(this::callResetPass);
    d.show(getSupportFragmentManager(), "forget_pass_dialog");
  }

  public void callResetPass(UserModel userObj){
    progress.setVisibility(View.VISIBLE);
    // The request is subscribed on the IO scheduler and its results are delivered on the main
    // thread, so the progress bar and dialogs are touched only there.
    mEIApiLayer.resetUserPassword(userObj)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(response -> {
        progress.setVisibility(View.GONE);
        AnalyticsEventsHelper.sendForgotPassword(this, mFirebaseAnalytics);
        AlertUtil.showOneButtonDialog(this, "Dados enviados com sucesso", null,
            getResources().getString(R.string.alerta_btn_fechar), () -> {
              setResult(Constants.LOGIN_SUCCESS);
            });
      }, err -> {
        // ErrorUtils turns the throwable into the text shown to the user.
        String errorMessage = ErrorUtils.getErrorForThrowable(err);
        progress.setVisibility(View.GONE);
        AlertUtil.showOneButtonDialog(this, errorMessage, null, getResources().getString(R.string.alerta_btn_fechar), null);

      });
  }

}
