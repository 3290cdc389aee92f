/*
 * Cancellation help page that reads a payment type code from the "pagamento_object" extra. It
 * converts the code to a Pagamento.Tipo and shows instructions matching that type. Its only action
 * opens the chat screen.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.rules.Pagamento;

public class CancelamentoCelularActivity extends SuperActivity{
	
	private TextView txtInstrucoes;
	private int tipo;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancelamento_celular);
		customActionBar();
		addHomeButton();
		analyticsEventos.setScreenName("Ajuda - Cancelar Conta");
		getToolbar().setTitle("Cancelar Conta");
		
		init();
	}
	
	public void onClickChat(View v) {
		mudarActivity(ChatActivity.class);
	}

	public void mudarActivity(Class novaActivity) {
		if (novaActivity != null) {
			Intent it = new Intent(this, novaActivity);
			startActivity(it);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
		}
	}

	private void init(){
		txtInstrucoes = (TextView)findViewById(R.id.txt_instrucao);
		// getExtras must not be null here; when the bundle exists but lacks the key, getInt
		// returns 0.
		tipo = getIntent().getExtras().getInt("pagamento_object");
		
		txtInstrucoes.setText(getInstrucoes(Pagamento.Tipo.getUserStatus(tipo)));
	}
	
	/**
	 * Only Pagamento.Tipo.TIM and Pagamento.Tipo.VIVO produce a sentence. OITV and every other
	 * type return an empty string, which leaves the instruction view blank.
	 */
	private String getInstrucoes(Pagamento.Tipo tipo){
		String instrucoes = "";
		
		if (tipo == Pagamento.Tipo.TIM){
			instrucoes = "Vimos que você fez sua assinatura pela TIM";
		}else if (tipo == Pagamento.Tipo.VIVO){
			instrucoes = "Vimos que você fez sua assinatura pela VIVO";
		}else if (tipo == Pagamento.Tipo.OITV){
			instrucoes = "";
		}
		
		return instrucoes;		
	}

}
