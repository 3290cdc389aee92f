/*
 * Collects card or store-purchase details for a subscription plan and drives the purchase; the
 * plan's type, value, id, name and price arrive as intent extras. The finish button runs
 * startSubscription, which either validates the card form or goes straight to the store path. A
 * user who is not yet registered is first registered through callCadastro, whose success continues
 * to the store screen or to card tokenization. Card payment tokenizes the card, puts the token in
 * a PaymentModel and posts it through doPaymentRequest, which opens the success screen. The finish
 * listener is removed while a request runs and restored on error or in onResume, and the pending
 * requests are cancelled in onDestroy.
 */
package com.garvafen.esporteinterativo3.view.activity.iap;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.model.NewUserModel;
import com.garvafen.esporteinterativo3.api.model.PaymentModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.CreditCardValidator;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.utils.widget.Mask;
import com.garvafen.esporteinterativo3.utils.widget.MaskedEditText;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity;
import com.gardelio.core.domain.Payment;
import com.gardelio.core.domain.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import timber.log.Timber;

public class PaymentActivity extends BaseActivity implements Mask.TextListener {

    private final static String SCREEN_NAME = "Dados de Pagamento";
    private final static String[] CARTOES = {"Visa", "Mastercard", "Hipercard", "Elo", "Amex"};

    /**
     * Read from CHECK_LOCATION_PERMISSION and passed unchanged to the success screen and to the
     * store screen.
     */
    private boolean mCheckPermission;



    private View llVisa, llMaster, llHiper, llElo, llAmerican, llGooglePlay;
    private View llCartao;

    private MaskedEditText edtCPF;
    private EditText edtCartao, edtTitular, edtValidade, edtCodSeguranca;
    private CheckBox chkAceitaTermoCartao;
    private TextView txvOuPague;

    /**
     * True once the incoming user has a non-zero id or registration succeeds; decides whether
     * finishing must register the user first.
     */
    private boolean userCadastrado = false;
    /**
     * Replaced by the cupom_usado extra in onCreate; the value "itau50" hides the store option in
     * init, and the coupon is sent with the card payment.
     */
    private String cupom = "";

    private BigDecimal mPlanValue;
    private String mPlanName;
    private String mPlanPrice;
    private String mPlanId;
    private ArrayList<String> mScreenHistory;

    private UserModel userCadastro;

    /**
     * Set whenever the store screen (request code 400) returns, whatever its result, and forwarded
     * on the next store screen launch.
     */
    private Boolean cadastrado = false;
    /**
     * Chosen payment path: only selecionaGooglePlay sets it, and desmarcaOpcaoCartao clears it, so
     * picking a card brand or the card-number listener switching selections off returns to the
     * card path.
     */
    private Boolean isGooglePlay = false;
    private TextView edtFinalizar;
    private ProgressBar progressRequest;

    /**
     * Copy of signatureType, sent as the plan in the card PaymentModel.
     */
    private int plano;
    /**
     * Plan type from type_signature, -1 when absent; 1, 2 and 8 map to the "mensal", "anual" and
     * "giftCard" labels.
     */
    private int signatureType;
    @BindView(R.id.txtTerms)
    TextView mTerms;

    /**
     * Each pending request is kept so that a new request of the same kind can cancel the previous
     * one, and onDestroy can cancel all three.
     */
    private Disposable mDisposableMundiPagg;
    private Disposable mDisposablePayment;
    private Disposable mDisposableCadastro;

    /** What the "pagamento" links open: a new screen history, the given user and plan type 1 at no set value. */
    public static Intent linkIntent(android.content.Context context, UserModel user) {
        return new Intent(context, PaymentActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new ArrayList<>())
                .putExtra("user_object", user).putExtra("type_signature", 1).putExtra("PLAN_VALUE_KEY", BigDecimal.ZERO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        mCheckPermission = getIntent().getBooleanExtra("CHECK_LOCATION_PERMISSION", false);
        // The intent must carry SCREENS_HISTORY; the received list goes to setCurrentScreen before
        // this screen's name is appended, so the list forwarded to later screens ends with this
        // screen.
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        mScreenHistory.add(SCREEN_NAME);

        // A user with id 0 counts as not yet registered, so finishing will register it first.
        userCadastro = (UserModel) getIntent().getExtras().get("user_object");

        if (userCadastro != null && userCadastro.getId() != 0) {
            userCadastrado = true;
        }

        signatureType = getIntent().getIntExtra("type_signature", -1);
        Utils.dLog("pagamento 1 - " + signatureType);

        boolean temPromocao = getIntent().getBooleanExtra("tem_promocao", false);
        boolean lgAndroid = getIntent().getBooleanExtra("lg_android", false);
        cupom = getIntent().getStringExtra("cupom_usado");

        // linkIntent passes BigDecimal.ZERO here; the value later goes to analytics and, as a
        // double, to the success screen.
        mPlanValue = (BigDecimal) getIntent().getSerializableExtra("PLAN_VALUE_KEY");
        mPlanId = getIntent().getStringExtra("planId");
        mPlanName = (String) getIntent().getSerializableExtra("nome");
        mPlanPrice = getIntent().getStringExtra("price");
        plano = signatureType;

        // init must run before the checks below, because it looks up llGooglePlay and txvOuPague.
        init();

        // A promotion or the lg_android flag hides the store option and its "or pay" label,
        // leaving only the card form.
        if (temPromocao) {
            llGooglePlay.setVisibility(View.GONE);
            txvOuPague.setVisibility(View.GONE);
        }

        if (lgAndroid) {
            llGooglePlay.setVisibility(View.GONE);
            txvOuPague.setVisibility(View.GONE);
        }
        // Lets links inside the terms text respond to taps.
        mTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 400 is the store purchase screen opened by chamaPagamentoGPlay; any return from
        // it marks cadastrado.
        if (requestCode == 400) {
            this.cadastrado = true;
        }

        // Request 1 is the login screen opened by onClickLogin; result code 2 from it sends the
        // user home.
        if ((requestCode == 1) && (resultCode == 2)) {
            callHome();
        }
    }

    /**
     * Looks up the views, attaches the input masks and picks the starting payment option from the
     * plan type and the coupon.
     */
    private void init() {

        llCartao = findViewById(R.id.ll_cartao);

        llVisa = findViewById(R.id.llVisa);
        llMaster = findViewById(R.id.llMaster);
        llHiper = findViewById(R.id.llHiperCard);
        llElo = findViewById(R.id.llElo);
        llAmerican = findViewById(R.id.llAmericanExpress);
        llVisa.setEnabled(false);
        llMaster.setEnabled(false);
        llHiper.setEnabled(false);
        llElo.setEnabled(false);
        llAmerican.setEnabled(false);
        llGooglePlay = findViewById(R.id.llGooglePlay);
        edtCPF = (MaskedEditText) findViewById(R.id.edtCPF);
        edtCartao = (EditText) findViewById(R.id.edtCartao);
        edtTitular = (EditText) findViewById(R.id.edtNomeTitular);
        edtValidade = (EditText) findViewById(R.id.edtValidade);
        edtCodSeguranca = (EditText) findViewById(R.id.edtCodSeguranca);
        chkAceitaTermoCartao = (CheckBox) findViewById(R.id.chkAceitaTermoCartao);
        progressRequest = (ProgressBar) findViewById(R.id.progress_request);
        // The spinner stays hidden until a request starts.
        progressRequest.setVisibility(View.INVISIBLE);

        // CPF is asked for only when there is no user or the user has no CPF; this field's
        // visibility later decides whether validation checks it and whether its text replaces the
        // user's CPF.
        edtCPF.setVisibility(userCadastro == null || TextUtils.isEmpty(userCadastro.getCpf()) ? View.VISIBLE : View.GONE);

        txvOuPague = (TextView) findViewById(R.id.lb_ou_pague);

        // The activity is the listener for card-number edits, so afterTextChanged runs as the
        // number is typed.
        edtCartao.addTextChangedListener(Mask.insert("#### #### #### ####", edtCartao, this));
        edtValidade.addTextChangedListener(Mask.insert("##/##", edtValidade));

        edtFinalizar = (TextView) findViewById(R.id.txtContinuar);
        edtFinalizar.setOnClickListener(finaliza_listener);

        // A gift card plan hides the card form and selects the store option at once, so finishing
        // takes the store path; the itau50 coupon does the opposite and hides the store option.
        if (Payment.PlanType.getPlanType(signatureType) == Payment.PlanType.GIFTCARD) {
            llCartao.setVisibility(View.GONE);
            selecionaGooglePlay(null);
        } else if ("itau50".equals(cupom)) {
            llGooglePlay.setVisibility(View.GONE);
            txvOuPague.setVisibility(View.GONE);
        } else {
            llCartao.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Splits the holder name on single spaces and needs at least two pieces: "Ana Souza" passes
     * and "Ana" fails, and "Ana " also fails because split drops trailing empty strings.
     */
    private boolean checkLastName() {
        String nome = edtTitular.getText().toString();
        String[] parts;
        parts = nome.split(" ");
        if (parts.length >= 2) {
            return true;
        }
        return false;
    }

    /**
     * Requires the expiry text to be exactly five characters, the length of the "##/##" mask in
     * MM/YY form.
     */
    private Boolean validaDataValidade() {

        if (!Utils.isStringEmpty(edtValidade.getText().toString()) && edtValidade.length() == 5) {
            if (edtValidade.getText().toString().contains("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. That failure's message is
     * shown in a one-button dialog, or the generic card message for checks without their own text.
     * Returns whether every check passed, so callers proceed only on true.
     */
    private Boolean validaFormulario() {
        String msg = "Algum dado fornecido do seu cartão está incorreto.";
        Boolean valida = true;

        // The CPF is checked only while its field is shown.
        if (edtCPF.getVisibility() == View.VISIBLE && (Utils.isStringEmpty(edtCPF.getText().toString()) || !Utils.iscpfValid(edtCPF.getText().toString()))) {
            valida = false;
            msg = "O CPF fornecido é inválido.";
        } else if (Utils.isStringEmpty(edtCartao.getText().toString()) || Utils.isStringEmpty(edtTitular.getText().toString())) {
            valida = false;
        } else if (!Utils.hasSpecialCharacters(edtTitular.getText().toString())) {
            valida = false;
            msg = "Para ajudar sua assinatura, não coloque caracteres especiais e/ou numeros no nome do titular.";
        } else if (!checkLastName()) {
            valida = false;
            msg = "É necessário preencher o nome completo.";
        } else if (!validaDataValidade()) {
            valida = false;
            msg = "Formato inválido para data (MM/YY).";
        } else if (!Utils.isDateValid(edtValidade.getText().toString())) {
            valida = false;
        } else if (Utils.isStringEmpty(edtCodSeguranca.getText().toString())) {
            valida = false;
        } else if (!CreditCardValidator.ValidaCartao(Mask.unmask(edtCartao.getText().toString()))) {
            valida = false;
        } else if (!chkAceitaTermoCartao.isChecked()) {
            valida = false;
            msg = "Por favor aceite os termos de uso";
        }
        if (!valida) {
            AlertUtil.showOneButtonDialog(this, msg, null, "Repetir", null);
        }
        return valida;
    }

    /**
     * Registers the user with their email, their name (or the email when the name is empty) and a
     * CPF, where a filled, visible CPF field wins over the stored one. The finish button is
     * detached during the call. Success saves the user, marks it registered and continues down the
     * chosen path; failure shows the error and reattaches the button.
     */
    private void callCadastro(final UserModel userCadastro) {
        String email = userCadastro.getEmail();
        String nome = userCadastro.getNome();
        nome = Utils.isStringEmpty(nome) ? email : nome;
        String cpf = userCadastro.getCpf();

        cpf = edtCPF.getVisibility() == View.VISIBLE && edtCPF.getText() != null && !Utils.isStringEmpty(edtCPF.getText().toString()) ? edtCPF.getText().toString() : cpf;
        NewUserModel cadastro = new NewUserModel();
        cadastro.setEmail(email);
        cadastro.setNome(nome);
        cadastro.setCpfCnpj(cpf);

        edtFinalizar.setOnClickListener(null);
        progressRequest.setVisibility(View.VISIBLE);
        mDisposableCadastro = mEIApiLayer.registerUser(cadastro)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registeredUser -> {
                    progressRequest.setVisibility(View.INVISIBLE);
                    // The user saved is the one passed in, not the registeredUser value returned
                    // by the call.
                    mPreferencesHelper.saveUser(userCadastro);
                    userCadastrado = true;
                    if (isGooglePlay) {
                        chamaPagamentoGPlay();
                    } else {
                        callRegistroCartao();
                    }
                }, throwable -> {
                    String errorMessage = ErrorUtils.getErrorForThrowable(throwable);
                    progressRequest.setVisibility(View.INVISIBLE);
                    Timber.e(TAG + errorMessage);
                    AlertUtil.showOneButtonDialog(PaymentActivity.this, errorMessage, null, getResources().getString(R.string.alerta_btn_fechar), null);
                    edtFinalizar.setOnClickListener(finaliza_listener);
                });
    }

    /**
     * Shared finish handler; request methods set the button's listener to null while they run and
     * set this one back when the flow can be retried.
     */
    View.OnClickListener finaliza_listener = view -> {
        startSubscription();
    };

    /**
     * Builds the card PaymentModel and sends the raw card data to get a token; on success it
     * stores the token and calls doPaymentRequest, and errors go to showError. It relies on
     * validaFormulario having passed, since the expiry is split on "/" and both halves are parsed
     * as integers.
     */
    public void callRegistroCartao() {

        String cpf = userCadastro.getCpf();

        // A visible CPF field replaces the stored CPF here whenever its text is non-null.
        cpf = edtCPF.getVisibility() == View.VISIBLE && edtCPF.getText() != null ? edtCPF.getText().toString() : cpf;

        edtFinalizar.setOnClickListener(null);

        PaymentModel pagamento = new PaymentModel();
        pagamento.setPlano(plano);
        pagamento.setCpf(cpf);
        pagamento.setPagamento(Payment.Type.CARTAO_CREDITO);
        pagamento.setCupom(cupom);

        // The mask's spaces are stripped, so "4111 1111 1111 1111" is sent as 16 digits.
        String cardNumber = edtCartao.getText().toString().replaceAll(" ", "");
        String holderName = edtTitular.getText().toString();
        String[] expiration = edtValidade.getText().toString().split("/");
        String expirationMonth = expiration[0];
        String expirationYear = expiration[1];

        String securityCode = edtCodSeguranca.getText().toString();

        // Any earlier tokenization request is cancelled first, so only the latest response reaches
        // doPaymentRequest.
        disposeMundiPagg();
        mDisposableMundiPagg = mEIApiLayer.mundiPaggPayment(getString(R.string.mundipagg_token), cardNumber, holderName, Integer.valueOf(expirationMonth), Integer.valueOf(expirationYear), securityCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mundiPaggResponse -> {
                    pagamento.setCardToken(mundiPaggResponse.getId());
                    doPaymentRequest(pagamento);
                }, throwable -> {
                    Timber.e(throwable);
                    showError(ErrorUtils.getMundiPaggErrorForThrowable(throwable));
                });

        progressRequest.setVisibility(View.VISIBLE);

    }

    /**
     * Posts the payment. A response flagged as successful saves the returned user and opens the
     * success screen with the plan label taken from signatureType (2 gives "anual"). An
     * unsuccessful flag or an error shows a dialog and reattaches the finish button.
     */
    private void doPaymentRequest(PaymentModel pagamento) {

        disposePayment();
        mDisposablePayment = mEIApiLayer.paymentRequest(false, pagamento)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(usuarioModel -> {
                    if (usuarioModel.isSucesso()) {
                        progressRequest.setVisibility(View.INVISIBLE);
                        mPreferencesHelper.saveUser(usuarioModel.getUsuario());
                        String paymentType;
                        switch (signatureType) {
                            case 2:
                                paymentType = "anual";
                                break;
                            case 1:
                                paymentType = "mensal";
                                break;
                            case 8:
                                paymentType = "giftCard";
                                break;
                            default:
                                paymentType = "";
                        }

                        callSubscriptionSuccessActivity(paymentType, mPlanId, mPlanValue.doubleValue(), mPlanPrice, "purchase_android_card", mScreenHistory, mCheckPermission);
                    } else {
                        progressRequest.setVisibility(View.INVISIBLE);
                        AlertUtil.showOneButtonDialog(PaymentActivity.this, "Erro desconhecido.", null, getResources().getString(R.string.alerta_btn_fechar), null);
                        edtFinalizar.setOnClickListener(finaliza_listener);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    showError(ErrorUtils.getErrorForThrowable(throwable));
                });
    }

    /**
     * Common error path for both network calls: it hides the spinner, shows the message and makes
     * the finish button usable again.
     */
    private void showError(String errorMsg) {
        progressRequest.setVisibility(View.INVISIBLE);
        AlertUtil.showOneButtonDialog(PaymentActivity.this, errorMsg, null, getResources().getString(R.string.alerta_btn_fechar), null);
        edtFinalizar.setOnClickListener(finaliza_listener);
    }

    /**
     * Starts the path chosen by isGooglePlay, then logs an add-payment-info analytics event with
     * the path label, the plan value and the default locale's currency. A failure there, such as
     * Currency.getInstance throwing for a locale without a supported country, is logged and
     * reported instead of stopping the purchase.
     */
    private void startSubscription() {
        if (isGooglePlay) {
            finalizaCompraGPlay();
            try {
                String currency = Currency.getInstance(Locale.getDefault()).toString();
                AnalyticsEventsHelper.sendAddPaymentInfoEvent(this, mFirebaseAnalytics,"purchase_android_store", mPlanValue, currency);
            } catch (Exception e) {
                Timber.e(e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            finalizaCompraCartao();
            try {
                String currency = Currency.getInstance(Locale.getDefault()).toString();
                AnalyticsEventsHelper.sendAddPaymentInfoEvent(this, mFirebaseAnalytics,"purchase_android_card", mPlanValue, currency);
            } catch (Exception e) {
                Timber.e(e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * The store path skips card validation and registers the user first when needed.
     */
    private void finalizaCompraGPlay() {
        if (userCadastrado) {
            chamaPagamentoGPlay();
        } else {
            callCadastro(userCadastro);
        }
    }

    /**
     * Registration or payment starts only once the form is valid; a registered user with the store
     * option selected is still routed to the store screen.
     */
    private void finalizaCompraCartao() {
        if (validaFormulario()) {
            if (userCadastrado) {
                if (isGooglePlay) {
                    chamaPagamentoGPlay();
                } else {
                    callRegistroCartao();
                }
            } else {
                callCadastro(userCadastro);
            }
        }
    }

    /**
     * Opened with request code 1 so that onActivityResult can react to its result.
     */
    public void onClickLogin(View view) {

        Intent it = new Intent(this, LoginActivity.class);
        it.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivityForResult(it, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    public void callTermodeUsoCartao(View v) {
        Intent intent = new Intent(this, UsageTermsActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Tapping the terms text or the checkbox always leaves the box checked, so a tap never clears
     * it.
     */
    @OnClick({R.id.txtTerms, R.id.chkAceitaTermoCartao})
    public void checkTerms(View view) {
        chkAceitaTermoCartao.setChecked(true);
    }

    /**
     * Reattaches the finish handler whenever the screen comes back, for example from the store or
     * terms screen, because requests detach it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        edtFinalizar.setOnClickListener(finaliza_listener);
    }

    /**
     * Requires the terms box to be checked, then opens the store purchase screen with request code
     * 400 and the plan data; signatureType values other than 1, 2 and 8 send an empty plano label.
     */
    private void chamaPagamentoGPlay() {
        if (!chkAceitaTermoCartao.isChecked()) {
            AlertUtil.showOneButtonDialog(this, "Por favor aceite os termos de uso", null, "Repetir", null);
            edtFinalizar.setOnClickListener(finaliza_listener);
            return;
        }

        String paymentType = "";

        if (signatureType == 2) {
            paymentType = "anual";
        } else if (signatureType == 1) {
            paymentType = "mensal";
        } else if (signatureType == 8) {
            paymentType = "giftCard";
        }

        Intent intent = new Intent(this, CompraGooglePlayActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        intent.putExtra("plano", paymentType);
        intent.putExtra("user_object", userCadastro);
        intent.putExtra("cadastrado", cadastrado);
        intent.putExtra("PLAN_VALUE_KEY", mPlanValue);
        intent.putExtra("nome", mPlanName);
        intent.putExtra("planId", mPlanId);
        intent.putExtra("price", mPlanPrice);
        intent.putExtra("CHECK_LOCATION_PERMISSION", mCheckPermission);
        startActivityForResult(intent, 400);

    }

    /**
     * Clears every tile's selection and resets the path to card; each selection method calls this
     * first, so at most one tile stays selected.
     */
    private void desmarcaOpcaoCartao() {
        llVisa.setSelected(false);
        llMaster.setSelected(false);
        llHiper.setSelected(false);
        llElo.setSelected(false);
        llAmerican.setSelected(false);
        llGooglePlay.setSelected(false);

        isGooglePlay = false;
    }

    /**
     * init calls this with a null view for gift card plans.
     */
    public void selecionaGooglePlay(View view) {
        desmarcaOpcaoCartao();
        llGooglePlay.setSelected(true);

        isGooglePlay = true;
    }

    public void selecionaVisa(View view) {
        desmarcaOpcaoCartao();
        llVisa.setSelected(true);
    }

    public void selecionaMaster(View view) {
        desmarcaOpcaoCartao();
        llMaster.setSelected(true);
    }

    public void selecionaHiper(View view) {
        desmarcaOpcaoCartao();
        llHiper.setSelected(true);
    }

    public void selecionaElo(View view) {
        desmarcaOpcaoCartao();
        llElo.setSelected(true);
    }

    public void selecionaAmerican(View view) {
        desmarcaOpcaoCartao();
        llAmerican.setSelected(true);
    }

    /**
     * Cancels the pending tokenization request and clears the field; a null field means nothing is
     * pending.
     */
    private void disposeMundiPagg() {
        if (mDisposableMundiPagg != null) {
            if (!mDisposableMundiPagg.isDisposed()) {
                mDisposableMundiPagg.dispose();
            }
            mDisposableMundiPagg = null;
        }
    }

    private void disposePayment() {
        if (mDisposablePayment != null) {
            if (!mDisposablePayment.isDisposed()) {
                mDisposablePayment.dispose();
            }
            mDisposablePayment = null;
        }
    }

    /**
     * Clears any brand or store selection whenever getCard2Number finds nothing in the typed
     * number.
     */
    @Override
    public void afterTextChanged(String input) {
        if (Utils.isStringEmpty(CreditCardValidator.getCard2Number(input))) {
            desmarcaOpcaoCartao();
        }
    }

    /**
     * Cancels all three requests so that their callbacks don't touch views after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        disposeMundiPagg();
        disposePayment();
        if (mDisposableCadastro != null && !mDisposableCadastro.isDisposed()) {
            mDisposableCadastro.dispose();
        }
        super.onDestroy();
    }
}
