/*
 * Collects or confirms the e-mail and password of a future subscriber and forwards the user to
 * PaymentActivity. The plan type, promotion, device and coupon flags arrive as intent extras and
 * chamaTela passes them on unchanged. A user can continue by social login through SocialManager,
 * which ends in finishLogin, or by filling the form, which onClickContinuar validates and sends
 * with CadastroRequest. A user who is already a subscriber is not sent to payment; the screen
 * returns result code 2 and closes instead.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.entity.UserModel;
import com.garvafen.esporteinterativo3.helpers.PushWooshUtils;
import com.garvafen.esporteinterativo3.helpers.SocialManager;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.requests.CadastroRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.rules.UserStatus;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;

public class LoginCadastralActivity extends SocialManager {

    private FrameLayout layNovo, layVinculado;
    private ProgressBar progress;
    private EditText edtEmail, edtSenha;

    private UserModel userCadastro;
    private UserPreferences userPref;
    /**
     * Plan code from the type_signature extra, -1 when absent; chamaTela maps it to a plan name
     * for analytics and forwards it to payment.
     */
    private int signatureType;

    private Boolean hasPromocao = false;
    private Boolean lgANdroid = false;
    /**
     * Replaced in onCreate by the cupom_usado extra, which is null when that extra is absent.
     */
    private String cupom = "";


    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_cadastro_login);

        customActionBar();
        addHomeButton(0);
        initRedes();
        // init runs before the extras are read; it uses only the stored user, not these fields.
        init();

        signatureType = getIntent().getIntExtra("type_signature", -1);
        Utils.dLog("LoginCadastral 1 - " + signatureType);
        hasPromocao = getIntent().getBooleanExtra("tem_promocao", false);
        lgANdroid = getIntent().getBooleanExtra("lg_android", false);
        cupom = getIntent().getStringExtra("cupom_usado");
        userPref = UserPreferences.getInstance();

        analyticsEventos.setScreenName("Subscription - Conta Pessoal");

        // A user already logged in skips the form and goes straight to payment with the extras
        // just read.
        if (user.isLogado()) {
            chamaTela(user.getUserModel());
            finish();
        }

    }


    @Override
    protected void finishLogin() {
        super.finishLogin();

        // Refresh the working model from the user that the social login just stored.
        userCadastro = user.getUserModel();

        UserModel u = user.getUserModel();
        if(UserStatus.getUserStatus( u.getStatus() ).equals(UserStatus.ASSINANTE)) {
            // Result 2 tells the calling screen that the user is already a subscriber, the same
            // code onActivityResult checks.
            setResult(2);

            finish();
        }
        else{

            TagManagerUtil.startSubscribeByContent(userPref.getLastVideoName(), userCadastro.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content() );
            TagManagerUtil.startSubscription( loginMethodGTM , userCadastro.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content() );
            chamaTela(userCadastro);

        }

    }


    public void init() {
        progress = (ProgressBar) findViewById(R.id.progress);
        progress.setVisibility(View.GONE);

        layNovo = (FrameLayout) findViewById(R.id.ly_novo);
        layVinculado = (FrameLayout) findViewById(R.id.ly_vinculado);

        edtEmail = (EditText) findViewById(R.id.edt_email_cadastro);
        edtSenha = (EditText) findViewById(R.id.edt_senha_cadastro);

        // A linked (VINCULADO) user reuses the stored model and sees the linked layout with the
        // e-mail prefilled; everyone else gets a new, empty UserModel that onClickContinuar fills.
        if (user != null && user.getUserStatus() == UserStatus.VINCULADO) {
            layNovo.setVisibility(View.GONE);
            layVinculado.setVisibility(View.VISIBLE);

            userCadastro = user.getUserModel();
            edtEmail.setText(userCadastro.getEmail());
        } else {
            layNovo.setVisibility(View.VISIBLE);
            layVinculado.setVisibility(View.GONE);
            userCadastro = new UserModel();
        }

    }


    public void chamaTela(UserModel userModel) {
        // The numeric plan type is mapped to a Pagamento.Plano constant whose name labels the
        // analytics event.
        String subscriptionPlan = Pagamento.Plano.getUserStatus(signatureType).name();

        TagManagerUtil.subscriptionLogin(subscriptionPlan,userModel.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content() );

        Utils.dLog("LoginCadastral - " + signatureType);

        Intent i = new Intent(this, PaymentActivity.class);
        i.putExtra("type_signature", signatureType);
        i.putExtra("user_object", userModel);
        i.putExtra("tem_promocao", hasPromocao);
        i.putExtra("lg_android", lgANdroid);
        i.putExtra("cupom_usado", cupom);
        startActivity(i);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // A logged-in user leaves this screen behind; otherwise it stays on the back stack under
        // PaymentActivity.
        if (user.isLogado()) {
            finish();
        }

    }

    public void onClickContinuar(View view) {
        // Form values are copied into userCadastro before validation, so they are kept there even
        // when validation fails.
        userCadastro.setEmail(edtEmail.getText().toString());
        userCadastro.setSenha(edtSenha.getText().toString());

        if (validaFormulario()) {
            callServiceCadastro();
        }

    }


    private Boolean validaFormulario() {
        Boolean valido = true;
        String msg = "";

        // Checks run in order and only the first failure is reported, so an invalid e-mail hides
        // any password problem.
        if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText()).matches()) {
            valido = false;
            msg = "Email Inválido.";
        } else if (edtSenha.getText().length() < 4 || edtSenha.getText().length() > 32) {
            valido = false;
            msg = "A senha deve conter entre 4 e 32 dígitos.";
        }

        if (!valido) {
            // Only a close button is shown; the user stays on the form.
            AlertUtil.showDialogAlert(this, msg, null, getResources().getString(R.string.alerta_btn_fechar), null, null);
        }

        return valido;
    }


    private void callServiceCadastro() {
        CadastroRequest request = new CadastroRequest(this, new Listeners.CadastroListener() {
            @Override
            public void onSuccess(UserModel obj) {
                progress.setVisibility(View.INVISIBLE);
                // The model returned by the server, not userCadastro, is forwarded to payment and
                // then saved as the current user.
                chamaTela(obj);
                user.saveUser(obj);
            }

            @Override
            public void onFailure(String error) {
                progress.setVisibility(View.INVISIBLE);

                AlertUtil.showDialogAlert(LoginCadastralActivity.this, error, null, getResources().getString(R.string.alerta_btn_fechar), null, null);

                // Records a failed subscription attempt for push messaging.
                new PushWooshUtils(LoginCadastralActivity.this).sendSubscriptionFailed(true);

            }
        });

        // Se o usuário ficar com o nome vazio, salvamos no servidor o ID do celular como primeiro nome.
        if (Utils.ehVazio(userCadastro.getNome())) {
            userCadastro.setNome(Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
        }

        // The progress bar appears only when enviar reports the request was sent; both callbacks
        // hide it again.
        if (request.enviar(userCadastro)) {
            progress.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 returning result 2 is handled; a subscriber then passes result 2
        // further up and closes, and any other user continues to payment.
        if (requestCode == 1 && resultCode == 2) {

            if(user.getUserStatus().equals(UserStatus.ASSINANTE)) {
                setResult(2);

                finish();
            }else{

                chamaTela(user.getUserModel());
            }

        }
    }



}
