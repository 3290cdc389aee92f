/*
 * Lets a logged-in user change their email and, unless their payment type is NET or NET_BASICO,
 * their password. The form is prefilled from the stored user and checked by validaFormulario. It
 * is then sent as a UserModel through AtualizaUsuarioRequest, keyed by the user id. On success the
 * returned user is saved and the screen closes when the dialog is dismissed.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.requests.AtualizaUsuarioRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;

public class AtualizarDadosActivity extends SuperActivity {

	EditText edtEmail, edtSenha, edtRepSenha;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_atualizar_dados);
		customActionBar();
		addHomeButton();
		intiView();
		analyticsEventos.setScreenName("Ajuda - Atualizar Dados");
		getToolbar().setTitle("Atualizar Dados");
	}
	private void intiView() {
		edtEmail = (EditText) findViewById(R.id.edtEmail);
		edtSenha = (EditText) findViewById(R.id.edtSenha);
		edtRepSenha = (EditText) findViewById(R.id.edtRepSenha);

		// Prefills only for a logged-in user whose stored email is not empty and who is not
		// flagged by getSemEmail.
		if (user.isLogado() && !Utils.ehVazio(user.getEmail()) && !user.getSemEmail()) {
			edtEmail.setText(user.getEmail());
		}

		// usuários NET não alteram a senha por aqui
		if (user.getUserTipoPagamento().equals(Pagamento.Tipo.NET) || user.getUserTipoPagamento().equals(Pagamento.Tipo.NET_BASICO)) {
			edtSenha.setVisibility(View.INVISIBLE);
			edtRepSenha.setVisibility(View.INVISIBLE);
		}

	}

	public void atualizar(View v) {
		if (validaFormulario()) {

			UserModel userModel = new UserModel();
			// For these payment types the password fields are hidden, so the stored token fills
			// the password slot and the fixed name "Net" is sent. Other users send the typed
			// password and their current name.
			if (user.getUserTipoPagamento().equals(Pagamento.Tipo.NET) || user.getUserTipoPagamento().equals(Pagamento.Tipo.NET_BASICO)) {
				userModel.setSenha(user.getToken());
				userModel.setNome("Net");

			} else {
				userModel.setSenha(edtSenha.getText().toString());
				userModel.setNome(user.getName());

			}
			userModel.setEmail(edtEmail.getText().toString());

			// The event carries the email stored before this change, not the new one.
			TagManagerUtil.updateInfo(user.getEmail(), user.getUserStatus().name(), String.valueOf(user.getId()),
					utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(),
					utmPreferences.getUtm_term(), utmPreferences.getUtm_content());

			AtualizaUsuarioRequest request = new AtualizaUsuarioRequest(this, new Listeners.CadastroListener() {

				@Override
				public void onSuccess(UserModel obj) {
					user.saveUser(obj);

					AlertUtil.showDialogAlert(AtualizarDadosActivity.this, "Dados atualizados com sucesso!", null, null,
							"FECHAR", new AlertUtil.AlertListener() {

								@Override
								public void onClickPositive() {
									finish();

								}
							});
				}

				@Override
				public void onFailure(String msg) {
					// The server's generic "Erro desconhecido." reply is rewritten as an
					// email-already-in-use message; any other text is shown unchanged.
					String descMsg = "Erro desconhecido.";
					if (msg.equals(descMsg)) {
						msg = "Este e-mail já esta sendo usado";
					}

					AlertUtil.showDialogAlert(AtualizarDadosActivity.this, msg, null, "FECHAR", null, null);
				}
			}, String.valueOf(user.getId()));

			request.enviar(userModel);

		}
	}

	/**
	 * The email and password checks run independently and a later failure overwrites the message.
	 * With a bad email and a 3-character password, only the password message is shown. Length is
	 * checked before the repeat match, and both password checks are skipped for the NET payment
	 * types.
	 */
	private Boolean validaFormulario() {
		String msgErro = "";
		Boolean valido = true;
		if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText()).matches()) {
			msgErro = "Email não é valido";
			valido = false;
		}
		if (!user.getUserTipoPagamento().equals(Pagamento.Tipo.NET) && !user.getUserTipoPagamento().equals(Pagamento.Tipo.NET_BASICO)) {

			if (edtSenha.getText().length() < 4) {
				valido = false;
				msgErro = "A senha deve conter no minimo 4 digitos";
			} else if (!edtSenha.getText().toString().equals(edtRepSenha.getText().toString())) {
				msgErro = "Senhas não são iguais";
				valido = false;
			}

		}
		if (!valido) {
			AlertUtil.showDialogAlert(this, msgErro, null, "FECHAR", null, null);
		}

		return valido;
	}

}
