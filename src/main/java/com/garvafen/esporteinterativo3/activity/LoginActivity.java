/*
 * Runs the login screen, where the user signs in with an email or a masked phone number plus a
 * password, or picks a subscription provider from a spinner. Manual login goes from onClickEntrar
 * to enviarDados, which sends an AuthRequest; on success the user is saved and finishLogin picks
 * the exit path from the stored subscription status, and from checkPromoAndroidLg when an IMEI
 * offer is available. Spinner rows either open a provider-specific login screen or show a modal
 * whose result goes through sendEmail. A forgot-password dialog feeds callResetPass. The progress
 * bar is shared by every request: it is shown only when a request was dispatched and hidden by
 * each callback. The user, utmPreferences and analyticsEventos objects are inherited.
 */
package com.garvafen.esporteinterativo3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.entity.EmailRegisterModel;
import com.garvafen.esporteinterativo3.entity.SendEmailModel;
import com.garvafen.esporteinterativo3.entity.UserModel;
import com.garvafen.esporteinterativo3.helpers.NewLoginOperatorModal;
import com.garvafen.esporteinterativo3.helpers.SocialManager;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.ImeiObj;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.requests.AndroidLgRequest;
import com.garvafen.esporteinterativo3.requests.AuthRequest;
import com.garvafen.esporteinterativo3.requests.ResetSenhaRequest;
import com.garvafen.esporteinterativo3.requests.SendEmailRequest;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.rules.UserStatus;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Mask;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.widget.SpinnerWithFirstItemClickable;

/**
 * Overrides finishLogin from SocialManager, so code that calls that hook ends up in this class's
 * status-based exit logic.
 */
public class LoginActivity extends SocialManager {
    /**
     * Tag used only when logging an exception thrown while building the login-success analytics
     * event.
     */
    private String TAG = "LoginActivity";

    private static final int ID_CABO_TELECOM = 0;

    private EditText edtSenha;
    private EditText edtEmail, edtTelefone;

    private UserModel userGp;
    private boolean showRedes = false;

    private LinearLayout lyRedes, lyTV;
    private ProgressBar progress;

    /**
     * Holds the most recent AuthRequest or SendEmailRequest; each call replaces it. callResetPass
     * and checkPromoAndroidLg use local variables instead.
     */
    private CoreComm request;

    /**
     * True when the intent carried a non-empty "email" extra; finishLogin then skips the alert for
     * pending, suspended or cancelled subscriptions.
     */
    private Boolean assinatura = false;

    private ArrayAdapter<String> spinnerArrayAdapter;
    private SpinnerWithFirstItemClickable spAssinatura;

    /**
     * The checked radio button decides which identifier field is shown, which one is validated and
     * which one is copied into the request.
     */
    private RadioButton rdbtnEmail, rdbtnTelefone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before init runs, because init and initSpinner look up every view
        // by id.
        setContentView(R.layout.activity_login);

        customCaboTelecomActionBar();
        addHomeButton();

        initRedes();
        init();

        analyticsEventos.setScreenName("Login");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a screen opened through the spinner leaves it on the chosen row. The
        // widget's first-time flag is set before the selection goes back to row 0.
        if (spAssinatura != null) {
            spAssinatura.setFirstTimeRunning(true);
            spAssinatura.setSelection(0);
        }
    }

    public void init() {
        // showRedes changes only when the "login_object" extra exists; otherwise it keeps its
        // false default.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("login_object")) {
                showRedes = getIntent().getBooleanExtra("login_object", false);
            }
        }

        //spinner assinaturas
        spAssinatura = (SpinnerWithFirstItemClickable) findViewById(R.id.sp_tipos_assinatura);
        // Must run after spAssinatura is assigned, since initSpinner sets the adapter and the
        // listener on it.
        initSpinner();

        String email = getIntent().getStringExtra("email");
        lyRedes = (LinearLayout) findViewById(R.id.ly_social);
        lyTV = (LinearLayout) findViewById(R.id.ly_tv);

        // Hides the social-login block when the inherited user is already a social-network user.
        if (user.isSocialUser()) {
            lyRedes.setVisibility(View.GONE);
        }

        progress = (ProgressBar) findViewById(R.id.progress_login);

        edtSenha = (EditText) findViewById(R.id.edt_senha);

        edtEmail = (EditText) findViewById(R.id.edt_email);

        edtTelefone = (EditText) findViewById(R.id.edt_telefone);
        // The mask formats the phone number as it is typed; onClickEntrar strips it again with
        // Mask.unmask.
        edtTelefone.addTextChangedListener(Mask.insert("(##)####-#####", edtTelefone));

        // A non-empty email extra prefills the field and sets the assinatura flag. A missing extra
        // yields null, which takes the else branch as long as Utils.ehVazio treats null as empty.
        if (!Utils.ehVazio(email)) {
            assinatura = true;
            edtEmail.setText(email);
        } else {
            assinatura = false;
        }

        rdbtnEmail = (RadioButton) findViewById(R.id.rdbtnEmailLogin);
        rdbtnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio listeners only toggle visibility; text already typed in the hidden
                // field stays there but is not sent.
                edtEmail.setVisibility(View.VISIBLE);
                edtTelefone.setVisibility(View.GONE);
            }
        });

        rdbtnTelefone = (RadioButton) findViewById(R.id.rdbtnTelLogin);
        rdbtnTelefone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtEmail.setVisibility(View.GONE);
                edtTelefone.setVisibility(View.VISIBLE);
            }
        });

        // The progress bar starts hidden and is shown only after a request reports it was
        // dispatched.
        progress.setVisibility(View.GONE);
    }

    @SuppressWarnings("deprecation")
    private void initSpinner() {


        /* Inicia o spinner com as assinaturas */
        String[] array_spinner = this.getResources().getStringArray(R.array.tipos_assinatura);
        // Every row is enabled, including row 0, which a spinner often uses as a hint. In the
        // dropdown, row 0's text is replaced with a fixed string resource.
        spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_assinatura_item, array_spinner) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    CheckedTextView tv = (CheckedTextView) view.findViewById(android.R.id.text1);
                    tv.setText(LoginActivity.this.getResources().getString(R.string.assinatura_ei_plus_cabo_telecom));
                }
                // Rows whose position plus one is odd get the red rounded background: position 0
                // gives 1 % 2 = 1 and is styled, position 1 gives 2 % 2 = 0 and is not, and 2 and
                // 4 are styled like 0. The background is set only on API 16 and above.
                if ((position + 1) % 2 != 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.bg_red_light_corner_radius));
                    }
                }
                return view;
            }
        };

        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_assinatura_item);

        // The popup background is made transparent so the per-row backgrounds set in
        // getDropDownView are what shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spAssinatura.setPopupBackgroundResource(android.R.color.transparent);
        }

        spAssinatura.setAdapter(spinnerArrayAdapter);
        spAssinatura.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to actions: 0, 3 and 5 open their own login screens; 1, 2 and 4
                // show NewLoginOperatorModal with the position; any other position does nothing.
                switch (position) {
                    case 0: // Precisa ser caso do cabo Telecom
                        LoginActivity.this.callCaboTelecomActivity();
                        break;
                    case 1:
                    case 2:
                    case 4:
                        // The modal's callback passes its SendEmailModel to sendEmail. No screen
                        // is opened here, so the spinner is put back on row 0 right away instead
                        // of waiting for onResume.
                        NewLoginOperatorModal.show(LoginActivity.this, position, new NewLoginOperatorModal.Callback() {
                            @Override
                            public void onSendEmail(SendEmailModel sendEmail) {
                                LoginActivity.this.sendEmail(sendEmail);
                            }
                        });
                        spAssinatura.setFirstTimeRunning(true);
                        spAssinatura.setSelection(0);
                        break;
                    case 3:
                        LoginActivity.this.callOiTVActivity();
                        break;
                    case 5: // UOL HOST
                        LoginActivity.this.callUOLActivity();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the spinner returns to row 0.
                spAssinatura.setSelection(0);
            }
        });
    }

    public void onClickEntrar(View v) {
        // The password is always required. The email is required only when its radio is checked,
        // and the second branch does the same for the phone. If neither radio is checked, both
        // checks pass and the request carries only the password.
        if (Utils.ehVazio(edtSenha.getText().toString()) || (Utils.ehVazio(edtEmail.getText().toString()) && rdbtnEmail.isChecked())) {
            AlertUtil.showDialogAlert(this, "Todos os campos são obrigatórios.", null, "FECHAR", null, null);
        } else if (Utils.ehVazio(edtSenha.getText().toString()) || (Utils.ehVazio(edtTelefone.getText().toString()) && rdbtnTelefone.isChecked())) {
            AlertUtil.showDialogAlert(this, "Todos os campos são obrigatórios.", null, "FECHAR", null, null);
        } else {
            UserModel obj = new UserModel();
            if (rdbtnEmail.isChecked()) {
                obj.setEmail(edtEmail.getText().toString());
            } else if(rdbtnTelefone.isChecked()){
                // The phone value sent is "55" followed by the unmasked text, so a field showing
                // "(11)9876-54321" becomes "55" plus the digits that Mask.unmask leaves.
                obj.setTelefone("55" + Mask.unmask(edtTelefone.getText().toString()));
            }
            obj.setSenha(edtSenha.getText().toString());

            enviarDados(obj);
        }
    }

    /**
     * Each provider launcher starts its screen with the slide-from-right transition and then sets
     * the spinner's first-time flag; onResume resets the selection to row 0 when the user comes
     * back.
     */
    public void callNetTVActivity() {
        Intent login = new Intent(this, NETTvActivity.class);
        startActivity(login);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        spAssinatura.setFirstTimeRunning(true);
    }

    public void callOiTVActivity() {
        Intent login = new Intent(this, OiTvActivity.class);
        startActivity(login);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        spAssinatura.setFirstTimeRunning(true);
    }

    public void callCaboTelecomActivity() {
        Intent login = new Intent(this, LoginCaboTelecomActivity.class);
        startActivity(login);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        spAssinatura.setFirstTimeRunning(true);
    }

    public void callUOLActivity() {
        Intent login = new Intent(this, UOLActivity.class);
        startActivity(login);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        spAssinatura.setFirstTimeRunning(true);
    }

    /**
     * Sends the credentials through AuthRequest. The callbacks share the progress bar and the
     * inherited user and utmPreferences objects.
     */
    private void enviarDados(UserModel obj) {
        request = new AuthRequest(this, new Listeners.CadastroListener() {
            @Override
            public void onSuccess(UserModel obj) {
                // The user is saved before finishLogin or callHomeAlert runs, because finishLogin
                // reads status, email and id from the stored user and not from obj.
                user.saveUser(obj);

                progress.setVisibility(View.GONE);
                // Any exception while building the success analytics event is only logged, so a
                // missing status mapping or preference value does not block the login.
                try {
                    TagManagerUtil.loginSuccess(obj.getEmail(), Pagamento.Plano.getUserStatus(obj.getStatus()).name(), String
                                    .valueOf(obj.getId()), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(),
                            utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                }
                // Se user.existe_canal_oculto == true
                if (obj.isExiste_canal_oculto()) {
                    callHomeAlert(4);
                } else {
                    finishLogin();
                }
            }

            @Override
            public void onFailure(String erro) {
                TagManagerUtil.loginFailed("login_default", erro, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign
                        (), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                progress.setVisibility(View.GONE);
                // The alert shows a fixed error string; the server's error text goes only to the
                // failure analytics event.
                AlertUtil.showDialogAlert(LoginActivity.this, getResources().getString(R.string.alerta_login_error), null,
                        getResources().getString(R.string.alerta_login_error_btn), null, null);

            }
        });

        // enviar returning false means nothing was sent, so the progress bar stays hidden and no
        // callback will run.
        if (request.enviar(obj)) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    private void sendEmail(SendEmailModel obj) {

        request = new SendEmailRequest(this, new Listeners.SendEmailListener() {
            @Override
            public void onSuccess(EmailRegisterModel success) {
                progress.setVisibility(View.GONE);
                // On success the alert shows the text from EmailRegisterModel.getSuccess; on
                // failure it shows the error string as received.
                AlertUtil.showDialogAlert(LoginActivity.this, success.getSuccess(), null, getString(R.string.ccl_ok), null, null);
            }

            @Override
            public void onFailure(String error) {
                progress.setVisibility(View.GONE);
                AlertUtil.showDialogAlert(LoginActivity.this, error, null, getString(R.string.ccl_ok), null, null);
            }
        });

        if (request.enviar(obj)) {
            progress.setVisibility(View.VISIBLE);
        }
    }


    public void onClickEsqueceuSenha(View v) {
        showDialogAlertEsqueceuSenha();
    }

    @Override
    protected void finishLogin() {
        // With an IMEI offer available, the status-based exit is handed off completely to
        // checkPromoAndroidLg.
        if (user.getIMEIDisponivel()) {
            checkPromoAndroidLg();
        } else {
            // Pending, suspended or cancelled subscribers who did not arrive with an email extra
            // get a non-cancelable two-button alert. Both buttons set result 2 and finish, and the
            // "check" button also opens payment history first.
            if ((user.getUserStatus() == UserStatus.ASSINANTE_PENDENTE || user.getUserStatus() == UserStatus
                    .ASSINANTE_SUSPENSO || user.getUserStatus() == UserStatus.ASSINANTE_CANCELADO) && !assinatura) {
                // Both buttons of this alert close the screen with result 2, and one of them also
                // opens payment history. The dialog is not cancelable, so one of the two must be
                // chosen.
                AlertUtil.showDialogAlertDoubleClick(this, getResources().getString(R.string.alerta_problema_assinatura), null,
                        getResources().getString(R.string.alerta_btn_fechar), getResources().getString(R.string.alerta_btn_checar), new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                Intent it = new Intent(getApplicationContext(), HistoricoPagamentoActivity.class);
                                startActivity(it);
                                setResult(2);
                                finish();
                            }
                        }, new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                setResult(2);
                                finish();
                            }
                        }, false);
            } else {
                // Every other status closes at once with result 2, after logging a login event
                // that carries the last category, video type and video name stored in
                // UserPreferences.
                setResult(2);

                UserPreferences userPref = UserPreferences.getInstance();
                TagManagerUtil.loginByContent(userPref.getLastCategory(), user.getUserStatus().name(), user.getEmail(), userPref
                        .getLastVideoType(), userPref.getLastVideoName(), String.valueOf(user
                        .getId()), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(),
                        utmPreferences.getUtm_term(), utmPreferences.getUtm_content());

                finish();
            }
        }
    }

    /**
     * The dialog declares its own edtEmail, rdbtnEmail and rdbtnTelefone locals, which shadow the
     * screen's fields. Every read inside the dialog uses the dialog's views.
     */
    public void showDialogAlertEsqueceuSenha() {
        View dialoglayout = getLayoutInflater().inflate(R.layout.alert_esqueceu_senha, null);

        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
        dialog.setContentView(dialoglayout);
        dialog.setCancelable(true);

        final EditText edtEmail = (EditText) dialoglayout.findViewById(R.id.edt_email);
        final EditText edtTel = (EditText) dialoglayout.findViewById(R.id.edt_tel);
        edtTel.addTextChangedListener(Mask.insert("(##)#####-#####", edtTel));
        final TextView txtError = (TextView) dialoglayout.findViewById(R.id.txt_error);
        // The error text and the toggled fields use INVISIBLE rather than GONE, so they keep their
        // space and the dialog does not change size.
        txtError.setVisibility(View.INVISIBLE);

        final RadioButton rdbtnEmail = (RadioButton) dialoglayout.findViewById(R.id.rdbtnEmail);
        rdbtnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtEmail.setVisibility(View.VISIBLE);
                edtTel.setVisibility(View.INVISIBLE);
            }
        });

        final RadioButton rdbtnTelefone = (RadioButton) dialoglayout.findViewById(R.id.rdbtnTel);
        rdbtnTelefone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtEmail.setVisibility(View.INVISIBLE);
                edtTel.setVisibility(View.VISIBLE);
            }
        });

        // rlBtn1 only dismisses the dialog; rlBtn2 validates the input and submits it.
        RelativeLayout rlBtn1 = (RelativeLayout) dialoglayout.findViewById(R.id.rlBtnDialog1);
        RelativeLayout rlBtn2 = (RelativeLayout) dialoglayout.findViewById(R.id.rlBtnDialog2);

        rlBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an empty field the error text is shown and the dialog stays open. If neither
                // radio is checked, an empty UserModel is submitted.
                if(rdbtnEmail.isChecked() && Utils.ehVazio(edtEmail.getText().toString())){
                    txtError.setVisibility(View.VISIBLE);
                }else if(rdbtnTelefone.isChecked() && Utils.ehVazio(edtTel.getText().toString())){
                    txtError.setVisibility(View.VISIBLE);
                }else{
                    UserModel userObj = new UserModel();

                    if (rdbtnEmail.isChecked()) {
                        userObj.setEmail(edtEmail.getText().toString());
                    }else if(rdbtnTelefone.isChecked()){
                        userObj.setTelefone("55" + Mask.unmask(edtTel.getText().toString()));
                    }

                    // The reset request is started before the dialog is dismissed. Its result
                    // appears in a separate alert, with the screen's progress bar shown meanwhile.
                    callResetPass(userObj);
                    dialog.dismiss();
                }
            }
        });

        rlBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    public void callResetPass(UserModel userObj) {
        // Kept in a local variable, so the request field still refers to the last login or email
        // request.
        ResetSenhaRequest request = new ResetSenhaRequest(this, new Listeners.ResetSenhaListener() {
            @Override
            public void onSuccess() {
                progress.setVisibility(View.GONE);
                AlertUtil.showDialogAlert(LoginActivity.this, "Dados enviados com sucesso", null, null, getResources()
                        .getString(R.string.alerta_btn_fechar), new AlertUtil.AlertListener() {
                    @Override
                    public void onClickPositive() {
                        // Confirming the success alert sets result 2 but does not finish, so the
                        // user stays on the login screen.
                        setResult(2);
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                progress.setVisibility(View.GONE);
                AlertUtil.showDialogAlert(LoginActivity.this, error, null, getResources()
                        .getString(R.string.alerta_btn_fechar), null, null);
            }
        });

        if (request.enviar(userObj)) {
            progress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Branches on subscription status: active subscribers trigger a server call with the first
     * IMEI; new or linked users and pending, suspended or cancelled users get an offer alert with
     * an action button; any other status leaves the screen open with nothing shown.
     */
    public void checkPromoAndroidLg() {
        if (user.getIMEIDisponivel()) {
            if (user.getUserStatus() == UserStatus.ASSINANTE) {
                AndroidLgRequest request = new AndroidLgRequest(this, new Listeners.IMEIListener() {
                    @Override
                    public void onSuccess(ImeiObj obj) {
                        // sucesso
                        user.saveIMEIObj(obj);
                        // The returned ImeiObj is saved and availability is checked again. If the
                        // offer is no longer available, the screen closes at once; otherwise it
                        // closes only after the user confirms the alert and the login event is
                        // logged.
                        if (!user.getIMEIDisponivel()) {
                            setResult(2);
                            finish();
                        } else {
                            AlertUtil.showDialogAlert(LoginActivity.this, "PARABÉNS! Você ganhou 3 meses de EI Plus grátis da LG!", null,
                                    null, "ok", new AlertUtil.AlertListener() {
                                        @Override
                                        public void onClickPositive() {
                                            UserPreferences userPref = UserPreferences.getInstance();
                                            TagManagerUtil.loginByContent(userPref.getLastCategory(), user.getUserStatus()
                                                            .name(), user
                                                            .getEmail(), userPref.getLastVideoType(),
                                                    userPref.getLastVideoName(), String.valueOf(user
                                                            .getId()), utmPreferences.getUtm_source(), utmPreferences
                                                            .getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences
                                                            .getUtm_term(), utmPreferences.getUtm_content());
                                            setResult(2);
                                            finish();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Both a server failure and a request that was never dispatched close the
                        // screen with result 2, so the user is not left on the login screen after
                        // signing in.
                        setResult(2);
                        finish();
                    }
                });

                if (!request.enviar(user.getIMEI1())) {
                    setResult(2);
                    finish();
                }
            } else if (user.getUserStatus() == UserStatus.USUARIO_NOVO || user.getUserStatus() == UserStatus.VINCULADO) {
                AlertUtil.showDialogAlertDoubleClick(this, "PARABÉNS! Você ganhou 3 meses de EI Plus grátis da LG!", null,
                        getResources().getString(R.string.alerta_btn_fechar), "ASSINAR", new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                Intent it = new Intent(getApplicationContext(), PlanActivity.class);
                                startActivity(it);
                                finish();
                            }

                        }, new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                setResult(2);
                                finish();
                            }
                        }, false);
            } else if (user.getUserStatus() == UserStatus.ASSINANTE_CANCELADO || user.getUserStatus() == UserStatus
                    .ASSINANTE_SUSPENSO || user.getUserStatus() == UserStatus.ASSINANTE_PENDENTE) {
                AlertUtil.showDialogAlertDoubleClick(this, "PARABÉNS! Você ganhou 3 meses de EI Plus grátis da LG!", null,
                        getResources().getString(R.string.alerta_btn_fechar), "Atualizar dados", new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                Intent it = new Intent(getApplicationContext(), AlterarDadosCrtActivity.class);
                                startActivity(it);
                                finish();
                            }
                        }, new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                setResult(2);
                                finish();
                            }
                        }, false);
            }
        }
    }
}
