/*
 * Lets a user replace the credit card on their subscription. The form collects number, holder
 * name, expiry and security code. The card brand is picked either by tapping a brand tile or
 * automatically while the number is typed, through afterTextChanged called by the number mask. The
 * chosen brand is held in cartao, with cartaoNum as its index into CARTOES, and the plan is held
 * in plano, which the monthly and annual tiles change. atualizaCartao validates the form, logs an
 * analytics event, then builds a PagamentoObj and sends it through PagamentoRequest, whose
 * listener reports success or failure in a dialog.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.PagamentoObj;
import com.garvafen.esporteinterativo3.requests.PagamentoRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.widget.Mask;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.ValidaCartaoCredito;

public class AlterarDadosCrtActivity extends SuperActivity implements Mask.TextListener {

	private LinearLayout llPlano, llAnual, llMensal;
	private RelativeLayout llVisa, llMaster, llHiper, llElo, llAmerican;
	private EditText edtCartao, edtNome, edtValidade, edtCdSeguranca;
	private ProgressBar progress;
	private String cupom;

	/**
	 * Starts as monthly, so a submission where the plan tiles were never touched still sends a
	 * plan.
	 */
	private Pagamento.Plano plano = Pagamento.Plano.MENSAL;

	/**
	 * Indexed by cartaoNum, so its order must match the indexes the selection methods assign: Visa
	 * 0, Mastercard 1, Hipercard 2, Elo 3, Amex 4.
	 */
	private static final String[] CARTOES = new String[] { "Visa", "Mastercard", "Hipercard", "Elo", "Amex" };
	private int cartaoNum = 0;
	/**
	 * The constant names are what gets sent as the brand through cartao.toString(), so renaming a
	 * constant changes the value the server receives.
	 */
	private enum Cartao { NENHUM, Visa, Mastercard , Hipercard, Elo, Amex};
	
	/**
	 * NENHUM means no brand chosen yet, and validaFormulario rejects the form while it stays so.
	 */
	private Cartao cartao  = Cartao.NENHUM ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alterar_dados_crt);
		initView();
		customActionBar();
		addHomeButton();
		analyticsEventos.setScreenName("Ajuda - Atualizar Dados de CC");
		getToolbar().setTitle("Atualizar Cartão de Crédito");
	}
	private void initView() {
		// getStringExtra gives null when the extra is absent, and the coupon is passed on to
		// PagamentoObj unchanged either way.
		cupom = getIntent().getStringExtra("cupom_usado");
		llPlano = (LinearLayout) findViewById(R.id.ll_escolha_plano);
		llVisa = (RelativeLayout) findViewById(R.id.llVisa);
		llMaster = (RelativeLayout) findViewById(R.id.llMaster);
		llHiper = (RelativeLayout) findViewById(R.id.llHiperCard);
		llElo = (RelativeLayout) findViewById(R.id.llElo);
		llAmerican = (RelativeLayout) findViewById(R.id.llAmericanExpress);
		edtCartao = (EditText) findViewById(R.id.edtNumCartao);
		edtNome = (EditText) findViewById(R.id.edtNomeTitularCartao);
		edtValidade = (EditText) findViewById(R.id.edtValidadeCartao);
		edtCdSeguranca = (EditText) findViewById(R.id.edtCodSegurancaCartao);
		progress = (ProgressBar) findViewById(R.id.progressCrt);
		
		// Only the number mask gets this activity as its listener, so each edit of the number
		// reaches afterTextChanged while the expiry mask only formats.
		edtCartao.addTextChangedListener(Mask.insert("#### #### #### ####", edtCartao, this));
		edtValidade.addTextChangedListener(Mask.insert("##/##", edtValidade));

		llAnual = (LinearLayout) findViewById(R.id.ll_anual);
		llMensal = (LinearLayout) findViewById(R.id.ll_mensal);

		// The equals is called on the literal, so a null coupon is simply false; with this coupon
		// the plan chooser is hidden and the plan is pinned to monthly.
		if("itau50".equals(cupom)){
			llPlano.setVisibility(View.GONE);
			plano = Pagamento.Plano.MENSAL;
		}
	}
	
	/**
	 * Each selection method calls this first, so exactly one brand tile ends up highlighted.
	 */
	private void desmarcaOpcaoCartao() {
		llVisa.setBackgroundResource(R.drawable.bg_btn_pagamento);
		llMaster.setBackgroundResource(R.drawable.bg_btn_pagamento);
		llHiper.setBackgroundResource(R.drawable.bg_btn_pagamento);
		llElo.setBackgroundResource(R.drawable.bg_btn_pagamento);
		llAmerican.setBackgroundResource(R.drawable.bg_btn_pagamento);
	}

	/**
	 * Works both as a layout click handler and when called from afterTextChanged with a null view,
	 * which is possible because v is never read.
	 */
	public void selecionaVisa(View v) {
		desmarcaOpcaoCartao();
		llVisa.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
		cartao = Cartao.Visa;
		cartaoNum = 0;
	}

	public void selecionaMaster(View v) {
		desmarcaOpcaoCartao();
		llMaster.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
		cartao = Cartao.Mastercard;
		cartaoNum = 1;
	}

	public void selecionaHiper(View v) {
		desmarcaOpcaoCartao();
		llHiper.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
		cartao = Cartao.Hipercard;
		cartaoNum = 2;
	}

	public void selecionaElo(View v) {
		desmarcaOpcaoCartao();
		llElo.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
		cartao = Cartao.Elo;
		cartaoNum = 3;
		
	}

	public void selecionaAmerican(View v) {
		desmarcaOpcaoCartao();
		llAmerican.setBackgroundResource(R.drawable.bg_btn_pagamento_selecionado);
		cartao = Cartao.Amex;
		cartaoNum = 4;
	}
	/**
	 * Checks run in order and stop at the first failure, which produces a single dialog. Most
	 * failures share the generic message; only the expiry format and the missing surname get their
	 * own. For example, "Maria" as the name with every other field valid fails only at
	 * checkLastName.
	 */
	private Boolean validaFormulario() {
		String msg = "Algum dado fornecido do seu cartão está incorreto.";
		Boolean valido = true;
		if (Utils.ehVazio(edtCartao.getText().toString())) {
			valido = false;
		} else if (Utils.ehVazio(edtNome.getText().toString())) {
			valido = false;
		} else if (Utils.ehVazio(edtValidade.getText().toString())) {
			valido = false;
		} else if (!validaDataValidade()) {
			msg = "Formato inválido para data (MM/YY).";
			valido = false;
		} else if (Utils.ehVazio(edtCdSeguranca.getText().toString())) {
			valido = false;
		} else if (!ValidaCartaoCredito.ValidaCartao(Mask.unmask(edtCartao.getText().toString()))) {
			valido = false;
		} else if ( cartao == Cartao.NENHUM ) {
			valido = false;
		} else if (!checkLastName()) {
			msg = "É necessário preencher o nome completo.";
			valido = false;
		}
	
		if (!valido) {
			AlertUtil.showDialogAlert(this, msg, null, "TENTAR NOVAMENTE", null, null );
		}
		return valido;
	}

	/**
	 * Analytics is logged before the request is built, so it fires even when enviar does not send.
	 */
	public void atualizaCartao(View v) {
		if (validaFormulario()) {

			TagManagerUtil.updatePaymentInfo(user.getEmail(), user.getUserStatus().name(),
					String.valueOf(user.getId()), 
					utmPreferences.getUtm_source(),
					utmPreferences.getUtm_campaign(),
					utmPreferences.getUtm_medium(),
					utmPreferences.getUtm_term(),
					utmPreferences.getUtm_content());

			// Both listener branches hide the progress bar, which is shown only when enviar
			// returns true.
			PagamentoRequest request = new PagamentoRequest(this, false, new Listeners.PagamentoListener() {			
				
				@Override
				public void onSuccess(UserModel userObj, boolean promocaoLG) {
					progress.setVisibility(View.INVISIBLE);
					user.saveUser(userObj);
					String msg = "Dados do cartão atualizado com sucesso";
					// When the request reports the promotion flag, a promotion message replaces
					// the plain success text.
					if(promocaoLG){
						msg = "PARABÉNS! Você ganhou 3 meses de EI Plus grátis da LG!";
					}
					AlertUtil.showDialogAlert(AlterarDadosCrtActivity.this, msg,
							null,
							null, getResources().getString(R.string.alerta_btn_fechar), new AlertUtil.AlertListener()
							{

								@Override
								public void onClickPositive()
								{
									// The screen closes only when the user taps the close button
									// of the success dialog.
									finish();									
								}
							});
				}
				
				@Override
				public void onFailure(String msg) {
					progress.setVisibility(View.INVISIBLE);
					// An empty server message is replaced by a fixed text telling the user to
					// contact their card issuer; any other message is shown as is.
					if(Utils.ehVazio(msg)){
						AlertUtil.showDialogAlert(AlterarDadosCrtActivity.this, "Não conseguimos atualizar seu cartão. Por favor, fale com sua operadora de cartão de crédito",
								null,
								getResources().getString(R.string.alerta_btn_fechar)  , null, null);
					} else{
						AlertUtil.showDialogAlert(AlterarDadosCrtActivity.this, msg, null, getResources().getString(R.string.alerta_btn_fechar), null, null);
					}
				}

			});

			// Card fields go out as typed, so number and expiry keep their mask spaces and slash;
			// the plan is sent as its numeric code and the brand as the Cartao constant name.
			PagamentoObj pagamento = new PagamentoObj();
			pagamento.setPagamento(Pagamento.Tipo.CARTAO_CREDITO);
			pagamento.setPlano(plano.getNumericType());
			pagamento.setCc_nome(edtNome.getText().toString());
			pagamento.setCc_numero(edtCartao.getText().toString());
			pagamento.setCc_validade(edtValidade.getText().toString());
			pagamento.setCc_cvv(edtCdSeguranca.getText().toString());
			pagamento.setCc_bandeira(cartao.toString());
			pagamento.setImei(user.getIMEI1());
			pagamento.setCupom(cupom);

			if (request.enviar(pagamento)) {
				progress.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Updates the plan and swaps the two tile backgrounds so only the chosen plan looks selected.
	 */
	public void selecionaMensal(View v) {
		plano = Pagamento.Plano.MENSAL;
		llMensal.setBackground(getResources().getDrawable(R.drawable.bg_btn_pagamento_selecionado));
		llAnual.setBackground(getResources().getDrawable(R.drawable.bg_btn_pagamento));
	}

	public void selecionaAnual(View v) {
		plano = Pagamento.Plano.ANUAL;
		llAnual.setBackground(getResources().getDrawable(R.drawable.bg_btn_pagamento_selecionado));
		llMensal.setBackground(getResources().getDrawable(R.drawable.bg_btn_pagamento));
	}

	@Override
	public void afterTextChanged(String str) {

		String bandeira = str;
		
		bandeira = ValidaCartaoCredito.getCard2Number(bandeira);
		
		if (Utils.ehVazio(bandeira)) {
			desmarcaOpcaoCartao();
		} else if ( bandeira.equalsIgnoreCase("Visa")) {			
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
	
	/**
	 * Splits on single spaces. "Ana Souza" gives two parts and passes, "Ana" gives one and fails,
	 * and "Ana " also gives one because split drops trailing empty parts.
	 */
	private boolean checkLastName(){
		String[] fullName = edtNome.getText().toString().split(" ");
		//adição de sobrenome obrigatória 
		if ( fullName.length >= 2 ){
			return true;
		} 
		return false;
	}

	
	/**
	 * Requires exactly five characters, the length the "##/##" mask produces. For example, "07/27"
	 * passes and "7/27" fails.
	 */
	private Boolean validaDataValidade() {
		if (Utils.ehVazio(edtValidade.getText().toString()) || edtValidade.length() != 5
				|| !edtValidade.getText().toString().contains("")) {
			
			return false;
		}
		return true;
	}


	/**
	 * Compares the brand detected from the current number with the CARTOES entry at cartaoNum. An
	 * empty detection also clears the tile highlights and returns false.
	 */
	private boolean verificaBandeira() {
		String bandeira = edtCartao.getText().toString();
		bandeira = ValidaCartaoCredito.getCard2Number(bandeira);
	
		if (Utils.ehVazio(bandeira)) {
			desmarcaOpcaoCartao();
			return false;
		}
		return bandeira.equalsIgnoreCase( CARTOES[cartaoNum] );
				
	}
	
}
