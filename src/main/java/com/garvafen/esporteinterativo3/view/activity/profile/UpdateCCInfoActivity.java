/*
 * Collects a new credit card and sends it in two steps. First the card is tokenized through the
 * MundiPagg call on mEIApiLayer. Then the returned id is put into a PaymentModel together with the
 * plan, IMEI and coupon, and sent as a card update. Both requests run as RxJava subscriptions held
 * in two Disposable fields; each is disposed before it is replaced and again in onDestroy. Brand
 * buttons in the layout set cartaoNum and highlight a choice, while the number field's mask
 * reports edits to afterTextChanged. A Google Play BillingProcessor is also created, and once it
 * initializes it reads subscription details and hides the loading overlay.
 */
package com.garvafen.esporteinterativo3.view.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.PaymentModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.CreditCardValidator;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.utils.widget.Mask;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.gardelio.core.domain.Payment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import timber.log.Timber;

public class UpdateCCInfoActivity extends BaseActivity implements Mask.TextListener, BillingProcessor.IBillingHandler {

    private ProgressBar progress;
    private Disposable mDisposablePayment;
    private Disposable mDisposableMundiPagg;
    private TextView txtPrecoMensal, txtPrecoAnual;
    private EditText edtNome, edtValidade, edtCartao, edtCdSeguranca;
    private View llVisa, llMaster, llHiper, llElo, llAmex;
    private View loadingLayout;
    private enum Cartao {
        NENHUM, Visa, Mastercard, Hipercard, Elo, Amex
    }
    private ArrayList<String> mScreenHistory;
    private static final String SCREEN_NAME = "Atualizar Cartão";
    /**
     * Indexed by cartaoNum in verificaBandeira and compared, ignoring case, with the brand name
     * that CreditCardValidator derives from the number.
     */
    private static final String[] CARTOES = {"Visa", "Mastercard", "Hipercard", "Elo", "Amex"};
    /**
     * Defaults to 0, which is the Visa entry in CARTOES, until a brand button is tapped.
     */
    private int cartaoNum = 0;
    private BillingProcessor mBillingProcessor;
    private SkuDetails mSubsMonthly;
    private SkuDetails mSubsYearly;
    /**
     * Coupon passed by the caller as cupom_usado. It may be null and is copied as is into the
     * payment model.
     */
    private String cupom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterar_dados_crt);
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        mScreenHistory.add(SCREEN_NAME);
        customActionBar();
        initView();
        addHomeButton();

        getToolbar().setTitle("Atualizar cartão de crédito");

    }

    private void initView() {
        cupom = getIntent().getStringExtra("cupom_usado");
        llVisa = findViewById(R.id.llVisa);
        llMaster = findViewById(R.id.llMaster);
        llHiper = findViewById(R.id.llHiperCard);
        llElo = findViewById(R.id.llElo);
        llAmex = findViewById(R.id.llAmericanExpress);
        llVisa.setEnabled(false);
        llMaster.setEnabled(false);
        llHiper.setEnabled(false);
        llElo.setEnabled(false);
        llAmex.setEnabled(false);
        edtCartao = findViewById(R.id.edtNumCartao);
        edtNome = findViewById(R.id.edtNomeTitularCartao);
        edtValidade = findViewById(R.id.edtValidadeCartao);
        edtCdSeguranca = findViewById(R.id.edtCodSegurancaCartao);
        txtPrecoMensal = findViewById(R.id.txtPrecoMensal);
        txtPrecoAnual = findViewById(R.id.txtPrecoAnual);
        loadingLayout = findViewById(R.id.loadingLayout);
        progress = findViewById(R.id.progressCrt);
        // The card mask groups 16 digits into four blocks and reports edits to this activity
        // through Mask.TextListener. The expiry mask produces MM/YY, which validaDataValidade
        // expects to be five characters long.
        edtCartao.addTextChangedListener(Mask.insert("#### #### #### ####", edtCartao, this));
        edtValidade.addTextChangedListener(Mask.insert("##/##", edtValidade));
        // This activity is registered as the billing handler, so onBillingInitialized later fills
        // the subscription fields and hides the loading layout.
        mBillingProcessor = new BillingProcessor(this, getString(R.string.license_key_from_google_play_EI_PLUS), this);
    }

    private void desmarcaOpcaoCartao(){
        llVisa.setBackgroundResource(R.drawable.bg_btn_pagamento);
        llMaster.setBackgroundResource(R.drawable.bg_btn_pagamento);
        llHiper.setBackgroundResource(R.drawable.bg_btn_pagamento);
    }

    /**
     * Layout click handlers: each one clears the highlight, marks its own button and stores a
     * brand index in cartaoNum.
     */
    public void selecionaVisa(View view){
        desmarcaOpcaoCartao();
        llVisa.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        cartaoNum = 0;
    }

    public void selecionaMaster(View view){
        desmarcaOpcaoCartao();
        llMaster.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        cartaoNum = 1;
    }

    public void selecionaHiper(View view){
        desmarcaOpcaoCartao();
        llHiper.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        cartaoNum = 2;
    }

    public void selecionaElo(View view){
        desmarcaOpcaoCartao();
        llElo.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        cartaoNum = 3;
    }

    public void selecionaAmerican(View view){
        desmarcaOpcaoCartao();
        llAmex.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
        cartaoNum = 3;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown. The
     * order is: an empty number, name or expiry (generic text), expiry format, empty CVV, the card
     * number check on unmasked digits, and a name of at least two words. For example, expiry 1/25
     * has four characters and fails with the date message even if the CVV is also empty.
     */
    private Boolean validaFormulario(){
        Boolean b = true;
        String mensagem = "Algum dado fornecido do seu cartão está incorreto.";

        if(Utils.isStringEmpty(edtCartao.getText().toString()) || Utils.isStringEmpty(edtNome.getText().toString()) || Utils.isStringEmpty(edtValidade.getText().toString())){
            b = false;
        }else if(!validaDataValidade()){
            b = false;
            mensagem = "Formato inválido para data (MM/YY).";
        }else if(Utils.isStringEmpty(edtCdSeguranca.getText().toString())){
            b = false;
        }else if(!CreditCardValidator.ValidaCartao(Mask.unmask(edtCartao.getText().toString()))){
            b = false;
        }else if (!checkLastName()){
            b = false;
            mensagem = "É necessário preencher o nome completo.";
        }
        if(!b){
            AlertUtil.showOneButtonDialog(UpdateCCInfoActivity.this, mensagem, null, "Repetir", null);
        }
        return b;
    }

    public void atualizaCartao(View view) {
        hideInputMethod(getCurrentFocus());
        // When validation fails, it has already shown its own dialog, so nothing is sent.
        if (!validaFormulario()) {
            return;
        }

        PaymentModel pagamento = new PaymentModel();
        pagamento.setPagamento(Payment.Type.CARTAO_CREDITO);
        pagamento.setPlano(mPreferencesHelper.getPlanId());
        pagamento.setImei(mPreferencesHelper.getIMEI1());
        pagamento.setCupom(cupom);


        // Mask spaces are removed. The expiry is split on the slash, so 08/27 becomes month 8 and
        // year 27 once the parts are passed through Integer.valueOf.
        String numeroCartao = edtCartao.getText().toString().replaceAll(" ","");
        String proprietario = edtNome.getText().toString();
        String data[] = edtValidade.getText().toString().split("/");
        String mes = data[0];
        String ano = data[1];
        String cvv = edtCdSeguranca.getText().toString();

        // Cancels any earlier tokenization that is still running, so only one result can reach
        // doPaymentRequest.
        disposeMundiPagg();
        // The card is tokenized first; the token is then sent with the payment update
        mDisposableMundiPagg = mEIApiLayer.mundiPaggPayment(getString(R.string.mundipagg_token), numeroCartao, proprietario, Integer.valueOf(mes), Integer.valueOf(ano), cvv)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mundiPaggResponse -> {
                    // The id from the tokenization response becomes the card token. Progress stays
                    // visible until doPaymentRequest gets its result.
                    pagamento.setCardToken(mundiPaggResponse.getId());
                    doPaymentRequest(pagamento);
                }, error -> {
                    Timber.e(error);
                    String errorMessage = ErrorUtils.getMundiPaggErrorForThrowable(error);

                    progress.setVisibility(View.INVISIBLE);

                    AlertUtil.showOneButtonDialog(UpdateCCInfoActivity.this, errorMessage, null,
                            getResources().getString(R.string.alerta_btn_fechar), null);
                });
        // Progress is shown after subscribing. Results are delivered on the main thread, so no
        // callback can hide it before this line runs.
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the model with the card token. On success it saves the returned user to preferences
     * and shows a dialog whose close button finishes the activity; the text depends on the
     * response's isPromocao_lg flag.
     */
    private void doPaymentRequest(PaymentModel pagamento) {
        disposePayment();
        //noinspection ConstantConditions
        mDisposablePayment = mEIApiLayer.updateCreditCardRequest(pagamento)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cartao -> {
                    progress.setVisibility(View.INVISIBLE);

                    mPreferencesHelper.saveUser(cartao.getUsuario());

                    String message = cartao.isPromocao_lg() ? "PARABÉNS! Você ganhou 3 meses de Estádio TNT Sports grátis da LG!" :
                            "Dados do cartão atualizado com sucesso";
                    AlertUtil.showOneButtonDialog(
                            UpdateCCInfoActivity.this, message, null,
                            getResources().getString(R.string.alerta_btn_fechar), this::finish
                    );

                }, error -> {
                    Timber.e(error);
                    String errorMessage = ErrorUtils.getErrorForThrowable(error);

                    progress.setVisibility(View.INVISIBLE);

                    // An empty server message is replaced by generic text that asks the user to
                    // contact their card issuer. Both branches show the same single-button dialog.
                    if (Utils.isStringEmpty(errorMessage)) {
                        errorMessage = "Não conseguimos atualizar seu cartão. Por favor, fale com sua operadora de cartão de crédito";
                        AlertUtil.showOneButtonDialog(UpdateCCInfoActivity.this, errorMessage, null, getResources().getString(R.string.alerta_btn_fechar), null);
                    } else {
                        AlertUtil.showOneButtonDialog(UpdateCCInfoActivity.this, errorMessage, null, getResources().getString(R.string.alerta_btn_fechar), null);
                    }
                });
    }

    /**
     * Called by the card mask on each edit. When getCard2Number finds no brand for the text, the
     * brand highlight is cleared.
     */
    @Override
    public void afterTextChanged(String text) {
        if (Utils.isStringEmpty(CreditCardValidator.getCard2Number(text))) {
            desmarcaOpcaoCartao();
        }
    }

    /**
     * A single word fails and two space-separated words pass. Because split drops trailing empty
     * strings, one word followed by a space still fails.
     */
    private boolean checkLastName(){
        String[] areaUser = edtNome.getText().toString().split(" ");
        return areaUser.length >= 2;
    }

    /**
     * Requires non-empty text of exactly five characters, such as 12/30, which is what the ##/##
     * mask produces once it is complete.
     */
    private Boolean validaDataValidade(){
        if( Utils.isStringEmpty(edtValidade.getText().toString()))
            return false;
        if( edtValidade.length() != 5 )
            return false;
        if(!edtValidade.getText().toString().contains(""))
            return false;

        return true;
    }

    /**
     * Returns false and clears the highlight when no brand can be derived from the number.
     * Otherwise it compares that brand with CARTOES at cartaoNum; for example, a derived brand of
     * Mastercard with cartaoNum set to 1 returns true.
     */
    private boolean verificaBandeira() {
        String card2Number = CreditCardValidator.getCard2Number(edtCartao.getText().toString());
        if (Utils.isStringEmpty(card2Number)) {
            desmarcaOpcaoCartao();
            return false;
        }
        return card2Number.equalsIgnoreCase(CARTOES[cartaoNum]);
    }

    @Override
    public void onProductPurchased(String s, TransactionDetails transactionDetails) {
        // Not used
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * Errors are only logged, so the loading layout stays visible if billing never initializes.
     */
    @Override
    public void onBillingError(int i, Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Queries listing details by product id for one in-app product and for the monthly and yearly
     * subscriptions, keeps the two subscription results in fields, and then hides the loading
     * layout.
     */
    @Override
    public void onBillingInitialized() {
        mBillingProcessor.getPurchaseListingDetails("pacote_recarga_google_play");
        mSubsMonthly = mBillingProcessor.getSubscriptionListingDetails("assinatura_mensal2_eiplus_2018");
        mSubsYearly = mBillingProcessor.getSubscriptionListingDetails("assinatura_anual2_eiplus_2018");

        updateUI();
    }

    private void updateUI() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Clears the field after disposing, so later calls do nothing until a new request is stored.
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
     * Both subscriptions are disposed before super.onDestroy, so no pending callback updates views
     * or shows dialogs for a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        disposeMundiPagg();
        disposePayment();
        super.onDestroy();
    }
}
