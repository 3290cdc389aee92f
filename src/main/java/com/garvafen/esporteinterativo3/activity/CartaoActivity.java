/*
 * Collects credit card details for the subscription plan chosen on the previous screen and submits
 * them. onCreate reads the user and the plan from the intent and sets the price from the plan.
 * Tapping the finish view validates the form. If the user is not yet registered, it sends the
 * registration request first and chains into the payment request when that succeeds; otherwise it
 * sends the payment directly. The card brand is an index into CARTOES, set by the brand buttons or
 * detected from the typed number. The finish click listener is detached while a request is in
 * flight and reattached on failure.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.helpers.PushWooshUtils;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.PagamentoObj;
import com.garvafen.esporteinterativo3.requests.CadastroRequest;
import com.garvafen.esporteinterativo3.requests.PagamentoRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.widget.Mask;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.ValidaCartaoCredito;

public class CartaoActivity extends SuperActivity implements Mask.TextListener {


    private EditText edtCartao;
    private EditText edtTitular;
    private EditText edtValidade;
    private EditText edtCodSeguranca;
    private TextView edtFinalizar;
    private ProgressBar progressRequest;
    /**
     * Set after registration succeeds, so a retry after a failed payment goes straight to
     * callRegistroCartao instead of registering the user again.
     */
    private boolean userCadastrado = false;
    private RelativeLayout llVisa;
    private RelativeLayout llMaster;
    private RelativeLayout llHiper;
    private RelativeLayout llElo;
    private RelativeLayout llAmerican;
    /**
     * Index into CARTOES: 0 Visa, 1 Mastercard, 2 Hipercard, 3 Elo, 4 Amex, matching the select
     * methods below; it defaults to Visa.
     */
    private int cartao = 0;
    private CheckBox chkAceitaTermoCartao;
    private Pagamento.Plano plano;
    private UserModel userCadastro;
    private static final String[] CARTOES = {"Visa", "Mastercard", "Hipercard", "Elo", "Amex"};
    /**
     * Set in onCreate from the plan (118.80 for ANUAL, 14.90 for MENSAL) and read only when
     * reporting the ecommerce transaction.
     */
    private Double preco;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartao);
        customActionBar();
        addHomeButton();
        init();

        // The caller must put both the "user_object" and "plano" extras; plano is dereferenced
        // straight away.
        Intent it = getIntent();
        // Dados de cadastro
        userCadastro = (UserModel) it.getExtras().get("user_object");
        //Tipo de Plano
        plano = (Pagamento.Plano) it.getExtras().get("plano");
        //Valor do plano
        if (plano.equals(Pagamento.Plano.ANUAL)) {
            preco = 118.80;
        } else if (plano.equals(Pagamento.Plano.MENSAL)) {
            preco = 14.90;
        }

        analyticsEventos.setScreenName("Cadastro - Dados Cartão");
    }

    private void init() {
        llVisa = (RelativeLayout) findViewById(R.id.llVisa);
        llMaster = (RelativeLayout) findViewById(R.id.llMaster);
        llHiper = (RelativeLayout) findViewById(R.id.llHiperCard);
        llElo = (RelativeLayout) findViewById(R.id.llElo);
        llAmerican = (RelativeLayout) findViewById(R.id.llAmericanExpress);
        edtCartao = (EditText) findViewById(R.id.edtCartao);
        edtTitular = (EditText) findViewById(R.id.edtNomeTitular);
        edtValidade = (EditText) findViewById(R.id.edtValidade);
        edtCodSeguranca = (EditText) findViewById(R.id.edtCodSeguranca);
        chkAceitaTermoCartao = (CheckBox) findViewById(R.id.chkAceitaTermoCartao);
        progressRequest = (ProgressBar) findViewById(R.id.progress_request);
        progressRequest.setVisibility(View.INVISIBLE);
        // The card mask groups digits in fours with spaces and passes this activity as listener,
        // so afterTextChanged runs on each edit for brand detection; the validity mask has no
        // listener.
        edtCartao.addTextChangedListener(Mask.insert("#### #### #### ####", edtCartao, this));
        edtValidade.addTextChangedListener(Mask.insert("##/##", edtValidade));
        edtFinalizar = (TextView) findViewById(R.id.txtFinaliza);
        edtFinalizar.setOnClickListener(finaliza_listener);
    }


    /**
     * Needs at least two space-separated words: "Ana Souza" splits into 2 parts and passes, "Ana"
     * gives 1 and fails.
     */
    private boolean checkLastName() {
        String[] fullName = edtTitular.getText().toString().split(" ");
        return fullName.length >= 2;
    }

    /**
     * Checks the fields in screen order and stops at the first failure. As each field passes, a
     * TagManager event is sent before the next check, so the events show how far the user got.
     * Only the name and terms failures have their own message; every other failure uses the
     * generic card message.
     */
    private Boolean validaFormulario() {
        Boolean valido = true;
        String msg = "Algum dado fornecido do seu cartão está incorreto.";

        if (Utils.ehVazio(edtCartao.getText().toString())) {
            valido = false;
        } else {
            TagManagerUtil.fillFieldCreditCardNumber(plano.name(), userCadastro.getEmail(), String.valueOf(userCadastro.getId()), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            if (Utils.ehVazio(edtTitular.getText().toString())) {
                valido = false;
            } else if (!checkLastName()) {
                msg = "É necessário preencher o nome completo.";
                valido = false;
            } else {
                TagManagerUtil.fillFieldsName(plano.name(), userCadastro.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                if (Utils.ehVazio(edtValidade.getText().toString())) {
                    valido = false;
                } else if (!Utils.validaData(edtValidade.getText().toString())) {
                    valido = false;
                } else {
                    TagManagerUtil.fillFieldVenc(plano.name(), userCadastro.getEmail(), String.valueOf(userCadastro.getId()), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
                    if (Utils.ehVazio(edtCodSeguranca.getText().toString())) {
                        valido = false;
                    } else if (!ValidaCartaoCredito.ValidaCartao(Mask.unmask(edtCartao.getText().toString()))) {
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

        // Shows a single alert with whichever message the first failing check left in msg.
        if (!valido) {
            AlertUtil.showDialogAlert(this, msg, null, "TENTAR NOVAMENTE", null, null);
        }
        return valido;
    }

    /**
     * Detaching the finish listener blocks a second tap from sending a duplicate registration. On
     * success the returned user is saved and the payment request follows at once; on failure the
     * listener is restored so the user can retry.
     */
    private void callCadastro(UserModel obj) {
        edtFinalizar.setOnClickListener(null);
        CadastroRequest request = new CadastroRequest(this, new Listeners.CadastroListener() {
            @Override
            public void onSuccess(UserModel obj) {
                progressRequest.setVisibility(View.INVISIBLE);
                user.saveUser(obj);
                userCadastrado = true;
                callRegistroCartao();
            }

            @Override
            public void onFailure(String error) {
                progressRequest.setVisibility(View.INVISIBLE);
                AlertUtil.showDialogAlert(CartaoActivity.this, error, null, getResources().getString(R.string.alerta_btn_fechar), null, null);
                new PushWooshUtils(CartaoActivity.this).sendSubscriptionFailed(true);
                edtFinalizar.setOnClickListener(finaliza_listener);
            }
        });
        // The spinner is shown only when enviar reports that the request was sent.
        if (request.enviar(obj)) {
            progressRequest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports the start of the transaction, blocks further taps, then sends a PagamentoObj. It
     * reads plan, email and id from the saved user, so it must run after the user is saved.
     */
    public void callRegistroCartao() {
        //Transação iniciada
        TagManagerUtil.finishSubscription(user.getUserPlano().name(), user.getEmail(), String.valueOf(user.getId()), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
        edtFinalizar.setOnClickListener(null);

        PagamentoRequest request = new PagamentoRequest(this, false, new Listeners.PagamentoListener() {
            @Override
            public void onSuccess(UserModel obj, boolean androidLG) {
                progressRequest.setVisibility(View.INVISIBLE);
                user.saveUser(obj);
                try {
                    // Kept in its own try so an analytics failure cannot stop the success flow;
                    // the thank-you screen still opens below.
                    analyticsEventos.sendEcommerceTransaction(TagManagerUtil.generateTransactionId(user.getRegId()), plano.name(), preco.toString(), user.getUserTipoPagamento().name());
                } catch (Exception e) {
                    Log.e(CartaoActivity.class.getSimpleName(), "Não foi possível enviar ou preparar transação de ecommerce (Compra via Cartão).");
                    e.printStackTrace();
                }

                //Transação finalizada
                TagManagerUtil.choosePayment(Pagamento.Tipo.CARTAO_CREDITO.name(), CARTOES[cartao], user.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());

                callObrigado(plano.toString(), "cartão");

            }

            @Override
            public void onFailure(String error) {
                progressRequest.setVisibility(View.INVISIBLE);
                // The user sees a fixed message, while the server's error text goes only to the
                // failure analytics event below.
                AlertUtil.showDialogAlert(CartaoActivity.this, "Não conseguimos concluir a assinatura. Por favor, fale com sua operadora de cartão de crédito", null, getResources().getString(R.string.alerta_btn_fechar), null, null);
                edtFinalizar.setOnClickListener(finaliza_listener);

                //Transação falhou
                TagManagerUtil.subscriptionFailed(user.getUserPlano().name(), error, user.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            }
        });

        PagamentoObj pagamento = new PagamentoObj();
        pagamento.setPlano(plano);
        // The brand name is taken from the current cartao index, whether it was chosen by a button
        // or detected from the number.
        pagamento.setCc_bandeira(CARTOES[cartao]);
        pagamento.setPagamento(Pagamento.Tipo.CARTAO_CREDITO);
        pagamento.setCc_nome(edtTitular.getText().toString());
        // The number is sent as shown in the field, including the spaces the mask inserted.
        pagamento.setCc_numero(edtCartao.getText().toString());
        pagamento.setCc_validade(edtValidade.getText().toString());
        pagamento.setCc_cvv(edtCodSeguranca.getText().toString());
        pagamento.setImei(user.getIMEI1());
        if (request.enviar(pagamento)) {
            progressRequest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kept in a field so the same listener can be reattached after a request clears it.
     */
    View.OnClickListener finaliza_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finalizaCompraCartao();
        }
    };

    /**
     * The card-data analytics event fires only for a valid form, after the request has been
     * started.
     */
    public void finalizaCompraCartao() {
        if (validaFormulario()) {
            if (userCadastrado) {
                callRegistroCartao();
            } else {
                callCadastro(userCadastro);
            }
            // Sent whichever path was taken, registration first or payment only.
            analyticsEventos.digitouDadosCartaoEvent();
        }
    }

    /**
     * Opens the terms of use screen with a slide-in transition.
     */
    public void callTermodeUsoCartao(View v) {
        Intent it = new Intent(this, TermodeUsoActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Resets all five brand buttons to the unselected background, so each select method leaves
     * exactly one highlighted.
     */
    private void desmarcaOpcaoCartao() {
        llVisa.setBackgroundResource(R.drawable.bg_btn_pagamento);
        llMaster.setBackgroundResource(R.drawable.bg_btn_pagamento);
        llHiper.setBackgroundResource(R.drawable.bg_btn_pagamento);
        llElo.setBackgroundResource(R.drawable.bg_btn_pagamento);
        llAmerican.setBackgroundResource(R.drawable.bg_btn_pagamento);
    }

    /**
     * The View argument is unused, so afterTextChanged can call this with null.
     */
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
     * Maps the brand name returned for the typed text to the matching select method, compared
     * case-insensitively with the names in CARTOES. An empty result or an unknown name leaves the
     * current selection as it is.
     */
    @Override
    public void afterTextChanged(String text) {
        String card2Number = ValidaCartaoCredito.getCard2Number(text);

        if (!Utils.ehVazio(card2Number)) {
            if (card2Number.equalsIgnoreCase("Visa")) {
                selecionaVisa(null);
            } else if (card2Number.equalsIgnoreCase("Mastercard")) {
                selecionaMaster(null);
            } else if (card2Number.equalsIgnoreCase("Hipercard")) {
                selecionaHiper(null);
            } else if (card2Number.equalsIgnoreCase("Elo")) {
                selecionaElo(null);
            } else if (card2Number.equalsIgnoreCase("Amex")) {
                selecionaAmerican(null);
            }
        }
    }
}
