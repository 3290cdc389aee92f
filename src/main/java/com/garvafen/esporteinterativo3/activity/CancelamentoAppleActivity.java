/*
 * Shows a fixed account-cancellation help page whose only action opens the chat screen with a
 * slide transition.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;

public class CancelamentoAppleActivity extends SuperActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancelamento_apple);
		customActionBar();
		addHomeButton();
		analyticsEventos.setScreenName("Ajuda - Cancelar Conta");
		getToolbar().setTitle("Cancelar Conta");
	}

	public void onClickChat(View v) {
		mudarActivity(ChatActivity.class);
	}

	/**
	 * A null class is ignored; otherwise the screen is started and the right-to-left animation
	 * replaces the default transition.
	 */
	public void mudarActivity(Class novaActivity) {
		if (novaActivity != null) {
			Intent it = new Intent(this, novaActivity);
			startActivity(it);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
		}
	}
}
