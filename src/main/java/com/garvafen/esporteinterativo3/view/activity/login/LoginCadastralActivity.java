/*
 * Collects name, email, CPF and password for a new account, registers it through mEIApiLayer on a
 * background thread, and then sends the user on to payment or plan selection through chamaTela.
 * The intent extras read in onCreate are kept in fields and passed on unchanged by chamaTela:
 * screen history, plan, promotion, coupon, signature type and the permission flag. A user who is
 * already logged in is forwarded at once from onCreate and again from onResume. Social logins end
 * in finishLogin, which returns result 2 for a subscriber and otherwise forwards like a
 * registration.
 */
package com.garvafen.esporteinterativo3.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.NewUserModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.utils.widget.MaskedInputEditText;
import com.garvafen.esporteinterativo3.view.BaseSocialLoginActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PaymentActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity;
import com.gardelio.core.domain.UserModel;
import com.gardelio.core.domain.UserStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public class LoginCadastralActivity extends BaseSocialLoginActivity {

    private static final String SCREEN_NAME = "Dados Pessoais";
    private ProgressBar progress;

    private EditText edtName, edtEmail, edtSenha;
    private Boolean hasPromocao = false;
    private Boolean lgANdroid = false;
    private int signatureType;
    private UserModel userCadastro;
    private String cupom = "";
    /**
     * Plan value supplied by the caller; when it is non-null, chamaTela opens payment instead of
     * plan selection.
     */
    private BigDecimal mPlanValue;
    private String mPlanId;
    private String mPlanName;
    private String mPlanPrice;
    /**
     * Trail of screen names from the caller, with this screen's name appended, handed to every
     * screen opened from here.
     */
    private ArrayList<String> mScreenHistory;

    private MaskedInputEditText edtCPF;
    @BindView(R.id.chkAceitaTermoCartao)
    protected CheckBox chkAceitaTermoCartao;

    /**
     * Read from the intent only so that it can be forwarded to the next screen.
     */
    private boolean mCheckPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastro_login);
        ButterKnife.bind(this);

        mCheckPermission = getIntent().getBooleanExtra("CHECK_LOCATION_PERMISSION",false);

        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");

        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        // The caller must supply SCREENS_HISTORY; appending here means the screens opened next
        // receive the extended trail.
        mScreenHistory.add(SCREEN_NAME);

        initRedes();

        init();

        // Stays -1 when the caller passed no signature type.
        signatureType = getIntent().getIntExtra("type_signature", -1);
        Utils.dLog("LoginCadastral 1 - " + signatureType);

        hasPromocao = getIntent().getBooleanExtra("tem_promocao", false);
        lgANdroid = getIntent().getBooleanExtra("lg_android", false);
        cupom = getIntent().getStringExtra("cupom_usado");
        mPlanValue = (BigDecimal) getIntent().getSerializableExtra("PLAN_VALUE_KEY");
        mPlanId = getIntent().getStringExtra("planId");
        mPlanName = (String) getIntent().getSerializableExtra("nome");
        mPlanPrice = getIntent().getStringExtra("price");

        EiPreferenceHelper.getInstance();

        // A logged-in user skips the form: the next step opens and this screen closes immediately.
        if (mPreferencesHelper.isLoggedIn()) {
            chamaTela(mPreferencesHelper.getUserModel());
            finish();
        }
    }

    /**
     * Runs after a social login completes in the base class. A subscriber closes this screen with
     * result 2, the same code onActivityResult reacts to, and anyone else is forwarded to plans or
     * payment with the stored user.
     */
    @Override
    protected void finishLogin() {
        super.finishLogin();

        userCadastro = mPreferencesHelper.getUserModel();

        if (UserStatus.getUserStatus(
                mPreferencesHelper.getUserModel().getStatus())
                .equals(UserStatus.ASSINANTE)){
            setResult(2);
            finish();
        }else {
            chamaTela(userCadastro);
        }
    }

    /**
     * Binds the form views and the up-navigation toolbar, then chooses a layout. A premium user
     * sees the linked layout with the email prefilled from the stored user. Everyone else sees the
     * new-account layout and starts from an empty UserModel.
     */
    public void init() {

        progress = (ProgressBar) findViewById(R.id.progress);
        progress.setVisibility(View.GONE);

        View lyNovo = findViewById(R.id.ly_novo);
        View lyVinculado = findViewById(R.id.ly_vinculado);

        edtEmail = (EditText) findViewById(R.id.edt_email_cadastro);
        edtSenha = (EditText) findViewById(R.id.edt_senha_cadastro);
        edtName = (EditText) findViewById(R.id.edt_nome_cadastro);
        edtCPF = (MaskedInputEditText) findViewById(R.id.edtCPF);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.login_signup_title);
        }

        if (mPreferencesHelper != null && mPreferencesHelper.isPremium()) {
            lyNovo.setVisibility(View.GONE);
            lyVinculado.setVisibility(View.VISIBLE);

            userCadastro = mPreferencesHelper.getUserModel();
            edtEmail.setText(userCadastro.getEmail());
        } else {
            lyNovo.setVisibility(View.VISIBLE);
            lyVinculado.setVisibility(View.GONE);

            userCadastro = new UserModel();
        }
    }

    /**
     * Opens payment when the caller chose a plan with its value, else plan selection, and forwards
     * the user, the screen history, the location-permission flag and the plan, promotion and coupon
     * extras this screen read. This screen closes only when the user is logged in; otherwise it
     * stays beneath the next screen on the back stack.
     */
    public void chamaTela(UserModel userModel) {

        Utils.dLog("LoginCadastral - " + signatureType);

        Intent intent = new Intent(this, mPlanValue != null ? PaymentActivity.class : PlansActivity.class);
        intent.putExtra("user_object",userModel);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        intent.putExtra("CHECK_LOCATION_PERMISSION",mCheckPermission);
        intent.putExtra("type_signature", signatureType);
        intent.putExtra("tem_promocao", hasPromocao);
        intent.putExtra("lg_android", lgANdroid);
        intent.putExtra("cupom_usado", cupom);
        intent.putExtra("cupom", cupom);
        intent.putExtra("PLAN_VALUE_KEY", mPlanValue);
        intent.putExtra("planId", mPlanId);
        intent.putExtra("nome", mPlanName);
        intent.putExtra("price", mPlanPrice);
        startActivity(intent);

        if (mPreferencesHelper.isLoggedIn()) {
            finish();
        }
    }

    /**
     * Submits only when validation passes; the CPF is sent as getText(true), while
     * validaFormulario checks getText().
     */
    public void onClickContinuar(View v) {

        if (validaFormulario()) {
            callServiceCadastro(edtEmail.getText().toString(),
                    edtSenha.getText().toString(),
                    edtName.getText().toString(),
                    edtCPF.getText(true).toString());
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one message is shown.
     * For example, an empty name together with a bad email reports only the name. Any failure
     * opens a one-button dialog and returns false.
     */
    private Boolean validaFormulario() {

        Boolean isValido = true;
        String mensagemErro = "";

        if (edtName.getText().toString().isEmpty()) {
            mensagemErro = "Preencha seu nome completo.";
            isValido = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText()).matches()) {
            mensagemErro = "Email Inválido.";
            isValido = false;
        } else if (edtCPF.getText() == null || Utils.isStringEmpty(edtCPF.getText().toString()) || !Utils.iscpfValid(edtCPF.getText().toString())) {
            mensagemErro = "Digite um CPF válido.";
            isValido = false;
        } else if (edtSenha.getText().length() < 4 || edtSenha.getText().length() > 32) {
            mensagemErro = "A senha deve conter entre 4 e 32 dígitos.";
            isValido = false;
        } else if(!chkAceitaTermoCartao.isChecked()){

            mensagemErro = "Por favor, aceite os termos de uso";
            isValido = false;
        }
        if (!isValido) {

            AlertUtil.showOneButtonDialog(this, mensagemErro, null,
                    getResources().getString(R.string.alerta_btn_fechar),null);
        }

        return isValido;
    }

    /**
     * Shows the spinner, builds the registration payload and calls the API. On success the spinner
     * hides, the next screen opens with the returned user and that user is saved. On failure the
     * error text from ErrorUtils appears in a dialog and the form stays open for another try.
     */
    private void callServiceCadastro(String email, String senha, String nome, String cpf) {

        progress.setVisibility(View.VISIBLE);

        final NewUserModel userModel = new NewUserModel();
        userModel.setEmail(email);
        userModel.setNome(nome);
        userModel.setPassword(senha);
        userModel.setCpfCnpj(cpf);

        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can touch views.
        mEIApiLayer.registerUser(userModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    progress.setVisibility(View.INVISIBLE);
                    chamaTela(user);
                    Currency currency = Currency.getInstance(Locale.getDefault());
                    mPreferencesHelper.saveUser(user);
                }, throwable -> {
                    String messageErro = ErrorUtils.getErrorForThrowable(throwable);

                    progress.setVisibility(View.INVISIBLE);

                    AlertUtil.showOneButtonDialog(
                            this,
                            messageErro,
                            null,
                            getResources().getString(R.string.alerta_btn_fechar),
                            null);

                });
    }

    /**
     * Repeats the logged-in check each time the screen returns to the foreground, so a login
     * finished elsewhere also moves the user on.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mPreferencesHelper.isLoggedIn()) {
            chamaTela(mPreferencesHelper.getUserModel());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Acts only when request 1 comes back with result 2. A premium user closes this screen and
     * passes result 2 on; anyone else continues to plans or payment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 2) {
            if(mPreferencesHelper.isPremium()){
                setResult(2);
                finish();
            }else{
                chamaTela(mPreferencesHelper.getUserModel());
            }
        }
    }

//region TERMS

    @OnClick(R.id.txtTerms)
    protected void onTermsClick(){

        // Opens the terms screen with the trail and leaves this screen on the stack, so the form
        // remains beneath it.
        Intent intent = new Intent(this, UsageTermsActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
    }

    /**
     * Every click leaves the box checked, so once it is ticked the terms check in validaFormulario
     * always passes.
     */
    @OnClick(R.id.chkAceitaTermoCartao)
    public void checkTerms(View v){

        chkAceitaTermoCartao.setChecked(true);
    }

    //endregion

}
