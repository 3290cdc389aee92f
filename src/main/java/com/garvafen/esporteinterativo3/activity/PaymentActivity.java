/*
 * Checkout screen for a subscription plan, paid by credit card or through a Google Play purchase
 * screen. onCreate reads the user, plan type, promotion and LG flags, and coupon from the intent;
 * it maps the type to a plan and a price, and init wires the views and decides which payment
 * options show. The Continuar button runs finaliza_listener. On the Google Play path it registers
 * the user if needed (callCadastro) and then opens CompraGooglePlayActivity. On the card path it
 * validates the form, registers if needed, and sends PagamentoRequest through callRegistroCartao.
 * The selection methods and the card-number text watcher share the isGooglePlay and cartao state.
 * The button listener is detached while a request runs and reattached on failure and in onResume.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.entity.UserModel;
import com.garvafen.esporteinterativo3.helpers.PushWooshUtils;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.PagamentoObj;
import com.garvafen.esporteinterativo3.requests.CadastroRequest;
import com.garvafen.esporteinterativo3.requests.PagamentoRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Mask;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.ValidaCartaoCredito;

public class PaymentActivity extends SuperActivity implements Mask.TextListener {

    private LinearLayout llCartao;
    private RelativeLayout llVisa, llMaster, llHiper, llElo, llAmerican;
    private LinearLayout llGooglePlay;

    /**
     * The order matches the cartao indexes 0 to 4 set by selecionaVisa through selecionaAmerican.
     * These strings are compared with the brand found from the card number and are sent as the
     * card brand.
     */
    private static final String[] CARTOES = {"Visa", "Mastercard", "Hipercard", "Elo", "Amex"};

    private EditText edtCartao, edtTitular, edtValidade, edtCodSeguranca;
    private CheckBox chkAceitaTermoCartao;

    /**
     * Numeric plan type from the intent, or -1 when the extra is missing.
     */
    private int signatureType;

    private UserModel userCadastro;
    /**
     * Becomes true after CadastroRequest succeeds, so later taps skip registration and go straight
     * to payment.
     */
    private boolean userCadastrado = false;

    private ProgressBar progressRequest;
    private TextView edtFinalizar;

    private Pagamento.Plano plano;
    private boolean hasPromocao = false;
    private boolean lgAndroid = false;
    private String cupom = "";
    /**
     * Set when the Google Play screen (request 400) returns, and passed back to it on the next
     * launch.
     */
    private Boolean cadastrado = false;
    /**
     * Index into CARTOES for the selected card brand.
     */
    private int cartao = 0; // Visa default
    private Boolean isGooglePlay = false;
    private TextView txvOuPague;
    /**
     * Plan price, reported as the value of the ecommerce transaction.
     */
    private Double preco = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        customActionBar();
        addHomeButton(0);
        Intent it = getIntent();

        // The intent must carry extras with "user_object". getExtras() returns null when there are
        // no extras, and this line would then throw.
        userCadastro = (UserModel) it.getExtras().get("user_object");
        signatureType = getIntent().getIntExtra("type_signature", -1);
        Utils.dLog("pagamento 1 - " + signatureType);
        hasPromocao = getIntent().getBooleanExtra("tem_promocao", false);
        lgAndroid = getIntent().getBooleanExtra("lg_android", false);
        cupom = getIntent().getStringExtra("cupom_usado");
        // Any type other than MENSAL or GIFTCARD, including the -1 default, falls to ANUAL at
        // 118.80.
        if (signatureType == Pagamento.Plano.MENSAL.getNumericType()) {
            plano = Pagamento.Plano.MENSAL;
            preco = 14.90;
        } else if (signatureType == Pagamento.Plano.GIFTCARD.getNumericType()) {
            plano = Pagamento.Plano.GIFTCARD;
            preco = 30.00;
        } else {
            plano = Pagamento.Plano.ANUAL;
            preco = 118.80;
        }

        analyticsEventos.setScreenName("Subscription - Payment");

        init();
        // A promotion and the LG flow both hide the Google Play option and its "or pay" label, so
        // only card payment remains.
        if (hasPromocao) {
            llGooglePlay.setVisibility(View.GONE);
            txvOuPague.setVisibility(View.GONE);
        }
        if (lgAndroid) {
            llGooglePlay.setVisibility(View.GONE); // procedimento especial para clientes LG.
            txvOuPague.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 400 is the Google Play screen. Any result from it, whatever the resultCode,
        // marks the user as registered for the next launch.
        if (requestCode == 400) {
            cadastrado = true;
        }

        // Request 1 is the login screen opened by onClickLogin, and result code 2 from it leads
        // home.
        if(requestCode == 1 && resultCode == 2){
            callHome();
        }
    }

    private void init() {
        llCartao = (LinearLayout) findViewById(R.id.ll_cartao);
        llVisa = (RelativeLayout) findViewById(R.id.llVisa);
        llMaster = (RelativeLayout) findViewById(R.id.llMaster);
        llHiper = (RelativeLayout) findViewById(R.id.llHiperCard);
        llElo = (RelativeLayout) findViewById(R.id.llElo);
        llAmerican = (RelativeLayout) findViewById(R.id.llAmericanExpress);

        llGooglePlay = (LinearLayout) findViewById(R.id.llGooglePlay);

        edtCartao = (EditText) findViewById(R.id.edtCartao);
        edtTitular = (EditText) findViewById(R.id.edtNomeTitular);
        edtValidade = (EditText) findViewById(R.id.edtValidade);
        edtCodSeguranca = (EditText) findViewById(R.id.edtCodSeguranca);
        chkAceitaTermoCartao = (CheckBox) findViewById(R.id.chkAceitaTermoCartao);
        progressRequest = (ProgressBar) findViewById(R.id.progress_request);
        // INVISIBLE rather than GONE keeps the layout space, so showing the bar later does not
        // shift the form.
        progressRequest.setVisibility(View.INVISIBLE);
        txvOuPague = (TextView) findViewById(R.id.lb_ou_pague);

        // Passing this as the listener makes afterTextChanged run on every edit, which selects the
        // brand as the number is typed.
        edtCartao.addTextChangedListener(Mask.insert("#### #### #### ####", edtCartao, this));
        edtValidade.addTextChangedListener(Mask.insert("##/##", edtValidade));

        edtFinalizar = (TextView) findViewById(R.id.txtContinuar);
        edtFinalizar.setOnClickListener(finaliza_listener);

        // A gift card hides the card form and preselects Google Play, so the button goes straight
        // to the Google Play path.
        if (signatureType == Pagamento.Plano.GIFTCARD.getNumericType()) {
            llCartao.setVisibility(View.GONE);
            selecionaGooglePlay(null);
        } else {
            // With the "itau50" coupon only the Google Play option is hidden. llCartao keeps
            // whatever visibility the layout gives it.
            if ("itau50".equals(cupom)) {
                llGooglePlay.setVisibility(View.GONE);
                txvOuPague.setVisibility(View.GONE);
            } else {
                llCartao.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Splits on single spaces. "Ana Souza" gives 2 parts and passes; "Ana" gives 1 part and fails.
     */
    private boolean checkLastName() {
        String fullName = edtTitular.getText().toString();
        String[] partesNome = fullName.split(" ");

        return partesNome.length >= 2;
    }

    /**
     * Requires exactly 5 characters, the length of "MM/YY" as produced by the "##/##" mask, for
     * example "08/27".
     */
    private Boolean validaDataValidade() {
        return !Utils.ehVazio(edtValidade.getText().toString())
                && (edtValidade.length() == 5)
                && (edtValidade.getText().toString().contains(""));
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Each passed step fires a
     * TagManager field event before the next check. Only the name, date-format and terms checks
     * replace the generic message. For example, with a valid number and full name but the expiry
     * "8/27" (4 characters), the alert reads "Formato inválido para data (MM/YY)." and false is
     * returned.
     */
    private Boolean validaFormulario() {
        Boolean valido = true;
        String msg = "Algum dado fornecido do seu cartão está incorreto.";

        if (Utils.ehVazio(edtCartao.getText().toString())) {
            valido = false;
        } else {
            // Fired once the number field is non-empty, before the number itself is checked.
            TagManagerUtil.fillFieldCreditCardNumber(plano.name(), userCadastro.getEmail(), String.valueOf(userCadastro.getId()), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            if (Utils.ehVazio(edtTitular.getText().toString())) {
                valido = false;
            } else {
                if (!checkLastName()) {
                    msg = "É necessário preencher o nome completo.";
                    valido = false;
                } else {
                    TagManagerUtil.fillFieldsName(plano.name(), userCadastro.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                    if (!validaDataValidade()) {
                        msg = "Formato inválido para data (MM/YY).";
                        valido = false;
                    } else {
                        if (!Utils.validaData(edtValidade.getText().toString())) {
                            valido = false;
                        } else {
                            TagManagerUtil.fillFieldVenc(plano.name(), userCadastro.getEmail(), String.valueOf(userCadastro.getId()), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                            if (Utils.ehVazio(edtCodSeguranca.getText().toString())) {
                                valido = false;
                            } else {
                                // The mask spaces are stripped before the card number is checked.
                                if (!ValidaCartaoCredito.ValidaCartao(Mask.unmask(edtCartao.getText().toString()))) {
                                    valido = false;
                                } else {
                                    TagManagerUtil.fillFieldCVV(plano.name(), userCadastro.getEmail(), String.valueOf(userCadastro.getId()), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                                    if (!chkAceitaTermoCartao.isChecked()) {
                                        valido = false;
                                        msg = "Por favor aceite os termos de uso";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (!valido) {
            AlertUtil.showDialogAlert(this, msg, null, "TENTAR NOVAMENTE", null, null);
        }
        return valido;
    }

    private boolean verificaBandeira() {
        String bandeira = ValidaCartaoCredito.getCard2Number(edtCartao.getText().toString());
        if (Utils.ehVazio(bandeira)) {
            desmarcaOpcaoCartao();
            return false;
        } else {
            return (bandeira.equalsIgnoreCase(CARTOES[cartao]));
        }
    }

    /**
     * Registers the user and then continues with the chosen payment route. An empty name is
     * replaced by the device's ANDROID_ID before sending.
     */
    private void callCadastro(UserModel obj) {

        if (Utils.ehVazio(obj.getNome())) {
            obj.setNome(android.provider.Settings.Secure.getString(this.getContentResolver(), "android_id"));
        }

        // Detaches the button so repeated taps cannot send a second registration. Only the failure
        // callback reattaches it.
        edtFinalizar.setOnClickListener(null);

        CadastroRequest request = new CadastroRequest(this, new Listeners.CadastroListener() {

            @Override
            public void onSuccess(UserModel obj) {
                progressRequest.setVisibility(View.INVISIBLE);
                user.saveUser(obj);
                userCadastrado = true;
                // isGooglePlay is read when the response arrives, so a method change made while
                // the request runs takes effect here.
                if (isGooglePlay) {
                    chamaPagamentoGPlay();
                } else {
                    callRegistroCartao();
                }
            }

            @Override
            public void onFailure(String failure) {
                progressRequest.setVisibility(View.INVISIBLE);
                AlertUtil.showDialogAlert(PaymentActivity.this, failure, null, getResources().getString(R.string.alerta_btn_fechar), null, null);
                new PushWooshUtils(PaymentActivity.this).sendSubscriptionFailed(true);
                edtFinalizar.setOnClickListener(finaliza_listener);
            }
        });

        // The progress bar is shown only when enviar reports that the request was sent.
        if (request.enviar(obj)) {
            progressRequest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the payment from the form fields and sends it. On success it saves the returned user,
     * records payment and transaction analytics, and opens the thank-you step through
     * callObrigado.
     */
    public void callRegistroCartao() {
        TagManagerUtil.finishSubscription(user.getUserPlano().name(), user.getEmail(), String.valueOf(user.getId()), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
        edtFinalizar.setOnClickListener(null);
        PagamentoRequest request = new PagamentoRequest(this, false, new Listeners.PagamentoListener() {
            @Override
            public void onSuccess(UserModel user, boolean novoMetodo) {
                progressRequest.setVisibility(View.INVISIBLE);
                // The callback parameter user shadows the activity field, so the field is reached
                // through PaymentActivity.this. In onFailure, user refers to the field.
                PaymentActivity.this.user.saveUser(user);

                TagManagerUtil.choosePayment(Pagamento.Tipo.CARTAO_CREDITO.name(), CARTOES[cartao], PaymentActivity.this.user.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                analyticsEventos.sendEcommerceTransaction(TagManagerUtil.generateTransactionId(PaymentActivity.this.user.getRegId()), plano.name(), preco.toString(),PaymentActivity.this.user.getUserTipoPagamento().name());
                callObrigado(plano.toString(), "cartão");
            }

            @Override
            public void onFailure(String failure) {
                progressRequest.setVisibility(View.INVISIBLE);
                AlertUtil.showDialogAlert(PaymentActivity.this, failure, null, getResources().getString(R.string.alerta_btn_fechar), null, null);
                edtFinalizar.setOnClickListener(finaliza_listener);
                TagManagerUtil.subscriptionFailed(user.getUserPlano().name(), failure, user.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            }
        });

        PagamentoObj pagamento = new PagamentoObj();
        pagamento.setPlano(plano);
        pagamento.setCc_bandeira(CARTOES[cartao]);
        pagamento.setPagamento(Pagamento.Tipo.CARTAO_CREDITO);
        pagamento.setCc_nome(edtTitular.getText().toString());
        // The number is sent as typed, with the mask spaces. Validation checks the unmasked form.
        pagamento.setCc_numero(edtCartao.getText().toString());

        pagamento.setCc_validade(edtValidade.getText().toString());
        pagamento.setCc_cvv(edtCodSeguranca.getText().toString());
        pagamento.setCupom(cupom);
        // The device IMEI is attached only in the LG flow.
        if (lgAndroid) {
            pagamento.setImei(user.getIMEI1());
        }
        if (request.enviar(pagamento)) {
            progressRequest.setVisibility(View.VISIBLE);
        }
    }

    /* *
    ACCIONES
    */

    public void onClickLogin(View view) {
        // Opens login with request code 1, which onActivityResult watches for result code 2.
        analyticsEventos.souAssianteEvent();
        Intent login = new Intent(this, LoginActivity.class);
        login.putExtra("login_object", true);

        startActivityForResult(login, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    public void callTermodeUsoCartao(View v) {
        Intent it = new Intent(this, TermodeUsoActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches the button each time the screen returns, for example after the Google Play
        // screen, so the button works again.
        edtFinalizar.setOnClickListener(finaliza_listener);
    }

    private void chamaPagamentoGPlay() {
        // Callers may have detached the button while registering, so this branch reattaches it
        // after the alert.
        if (!chkAceitaTermoCartao.isChecked()) {
            AlertUtil.showDialogAlert(PaymentActivity.this, "Por favor aceite os termos de uso", null, "TENTAR NOVAMENTE", null, null);
            edtFinalizar.setOnClickListener(finaliza_listener);
        } else {
            String plano = "";
            // Types 2, 1 and 8 map to plan names. Any other type sends an empty plan string.
            if (signatureType == 2) {
                plano = "anual";
            } else if (signatureType == 1) {
                plano = "mensal";
            } else if (signatureType == 8) {
                plano = "giftCard";
            }
            Intent it = new Intent(PaymentActivity.this, CompraGooglePlayActivity.class);
            it.putExtra("plano", plano);
            it.putExtra("user_object", userCadastro);
            it.putExtra("cadastrado", cadastrado);
            // Request code 400 is handled in onActivityResult, which marks the user as registered.
            startActivityForResult(it, 400);
        }
    }

    public void finalizaCompraCartao() {
        // The card-entry analytics event fires only after validation passes and the request has
        // been started.
        if (validaFormulario()) {
            if (userCadastrado) {
                callRegistroCartao();
            } else {
                callCadastro(userCadastro);
            }
            analyticsEventos.digitouDadosCartaoEvent();
        }
    }

    View.OnClickListener finaliza_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Route choice: Google Play needs registration first unless already done; the card
            // path runs full validation first.
            if (isGooglePlay) {
                if (userCadastrado) {
                    chamaPagamentoGPlay();
                } else {
                    callCadastro(userCadastro);
                }
            } else {
                finalizaCompraCartao();
            }
        }
    };

    /**
     * Resets every option background and clears isGooglePlay, so picking any card turns the Google
     * Play option off. cartao itself is left unchanged.
     */
    private void desmarcaOpcaoCartao() {
        llVisa.setBackgroundResource(R.drawable.bg_btn_pagamento);
        llMaster.setBackgroundResource(R.drawable.bg_btn_pagamento);
        llHiper.setBackgroundResource(R.drawable.bg_btn_pagamento);
        llElo.setBackgroundResource(R.drawable.bg_btn_pagamento);
        llAmerican.setBackgroundResource(R.drawable.bg_btn_pagamento);

        llGooglePlay.setBackgroundResource(R.drawable.bg_btn_pagamento);
        isGooglePlay = false;
    }

    /**
     * FORMA DE PAGAMENTO: GOOGLE WALLET
     **/
    public void selecionaGooglePlay(View v) {
        // desmarcaOpcaoCartao clears isGooglePlay, so the flag is set again only after the reset.
        desmarcaOpcaoCartao();
        llGooglePlay.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        isGooglePlay = true;
        TagManagerUtil.choosePayment(Pagamento.Tipo.GOOGLE_WALLET.name(), "unavailable", userCadastro.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
        analyticsEventos.escolheuFormaPagamento(Pagamento.Tipo.GOOGLE_WALLET);
    }

    /**
     * FORMA DE PAGAMENTO: CARTAO DE CREDITO
     **/
    public void selecionaVisa(View v) {
        desmarcaOpcaoCartao();
        llVisa.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        cartao = 0;
    }

    public void selecionaMaster(View v) {
        desmarcaOpcaoCartao();
        llMaster.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        cartao = 1;
    }

    public void selecionaHiper(View v) {
        desmarcaOpcaoCartao();
        llHiper.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        cartao = 2;
    }

    public void selecionaElo(View v) {
        desmarcaOpcaoCartao();
        llElo.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        cartao = 3;
    }

    public void selecionaAmerican(View v) {
        desmarcaOpcaoCartao();
        llAmerican.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        cartao = 4;
    }

    /**
     * AUTO ACTUALIZA O LAYOUT PARA MOSTRAR A ÚLTIMA BANDEIRA DE CARTÃO SELECIONADA
     */
    @Override
    public void afterTextChanged(String text) {
        String bandeira = ValidaCartaoCredito.getCard2Number(text);
        if (Utils.ehVazio(bandeira)) {
            desmarcaOpcaoCartao();
        } else {
            if (bandeira.equalsIgnoreCase("Visa")) {
                selecionaVisa(null);
            } else if (bandeira.equalsIgnoreCase("Mastercard")) {
                selecionaMaster(null);
            } else if (bandeira.equalsIgnoreCase("Hipercard")) {
                selecionaHiper(null);
            } else if (bandeira.equalsIgnoreCase("Elo")) {
                selecionaElo(null);
            } else if (bandeira.equalsIgnoreCase("Amex")) {
                selecionaAmerican(null);
            }
        }
    }
}
