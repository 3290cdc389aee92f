/*
 * Cancels the user's subscription when the button is tapped. CancelamentoRequest is sent with the
 * user id. On success the returned user is saved and, once the dialog is closed, callHome takes
 * the user to the home screen.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.entity.UserModel;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.requests.CancelamentoRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;

public class CancelamentoCartaoActivity extends SuperActivity {
	private static final String TAG = CancelamentoCartaoActivity.class.getSimpleName();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancelamento_cartao);
		customActionBar();
		addHomeButton();		
		analyticsEventos.setScreenName("Ajuda - Cancelar Conta");
		getToolbar().setTitle("Cancelar Conta");
	}

	/**
	 * Sends the request straight away, with no confirmation step before it.
	 */
	public void cancelaAssinatura(View v) {
		CancelamentoRequest request = new CancelamentoRequest(this, new Listeners.CancelamentoListener() {

			@Override
			public void onSuccess(UserModel obj) {
				user.saveUser(obj);
				AlertUtil.showDialogAlert(CancelamentoCartaoActivity.this, "Cancelamento com sucesso !", null, null, "FECHAR", new AlertUtil.AlertListener() {
					@Override
					public void onClickPositive() {
						callHome();
					}
				});
			}

			@Override
			public void onFailure(String msg) {
				// A failure is only logged: the user sees no message and the screen stays open.
				Log.e(TAG,msg);
			}

		}, String.valueOf(user.getId()));

		request.enviar();
	}

}
