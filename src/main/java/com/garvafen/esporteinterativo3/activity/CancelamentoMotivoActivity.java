/*
 * Collects a cancellation reason from a spinner or free text and routes the user by payment type.
 * Credit card users go through a chain of server requests, while other payment types are sent to
 * their own instructions screen. For credit cards, the reason request decides between fetching a
 * retention offer and showing a plain confirmation dialog. Each answer then posts either the offer
 * choice or a cancellation, and a success replaces the form with the server's message. The shared
 * progress bar is shown before each request and hidden in each callback.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.FidelidadeDialogObj;
import com.garvafen.esporteinterativo3.requests.CancelamentoCancelarRequest;
import com.garvafen.esporteinterativo3.requests.CancelamentoFidelidadeGETRequest;
import com.garvafen.esporteinterativo3.requests.CancelamentoFidelidadePOSTRequest;
import com.garvafen.esporteinterativo3.requests.CancelamentoMotivoRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.widget.DinAlternativeTextView;

public class CancelamentoMotivoActivity extends SuperActivity
{
	private EditText				edtMotivo;
	private Spinner					spMotivos;
	private ArrayAdapter<String>	spinnerArrayAdapter;
	private RelativeLayout			btn_continuar;
	private DinAlternativeTextView	txt_subtitle;
	private ProgressBar				progress;
	/**
	 * Never set to true in this class; it is passed as the chat_object extra to every screen
	 * opened from here.
	 */
	private boolean					chat	= false;
	/**
	 * Spinner reason text; stays empty while the placeholder is selected and is cleared for the
	 * last entry, so the typed text supplies the reason.
	 */
	private String					motivo	= "";
	/**
	 * Non-null only while a reason request is in flight; onClickContinuar uses it to ignore repeat
	 * taps, and both callbacks reset it.
	 */
	private CancelamentoMotivoRequest motivoRequest = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.activity_cancelar);
		customActionBar();
		addHomeButton();
		analyticsEventos.setScreenName("Ajuda - Cancelar Conta");
		
		getToolbar().setTitle("Cancelar Conta");

		initView();
	}

	private void initView()
	{
		edtMotivo = (EditText) findViewById(R.id.edt_motivo);
		spMotivos = (Spinner) findViewById(R.id.sp_motivo);
		btn_continuar = (RelativeLayout) findViewById(R.id.btn_continuar);
		txt_subtitle = (DinAlternativeTextView) findViewById(R.id.txt_subtitle);
		progress = (ProgressBar) findViewById(R.id.progress);

		// Entry 0 acts as a placeholder and the last entry means a typed reason; the adapter and
		// listener below depend on that layout.
		final String[] motivosArray = getResources().getStringArray(R.array.motivos);
		spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, motivosArray)
		{
			@Override
			public boolean isEnabled(int position)
			{
				// Makes the placeholder unpickable from the dropdown, although it remains the
				// initial selection.
				if (position == 0)
					return false;

				return true;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent)
			{
				View view = super.getDropDownView(position, convertView, parent);
				TextView motivo = (TextView) view;
				if (position == 0)
					motivo.setTextColor(Color.GRAY);
				else
					motivo.setTextColor(Color.BLACK);

				return view;
			}
		};
		spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
		spMotivos.setAdapter(spinnerArrayAdapter);
		spMotivos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				String selectedItemText = (String) parent.getItemAtPosition(position);
				// Position 0 leaves everything unchanged. With five entries, position 4 shows the
				// text field and clears motivo, while positions 1 to 3 hide and empty the field
				// and store the entry text.
				if (position > 0)
				{
					if (position == motivosArray.length - 1)
					{
						edtMotivo.setVisibility(View.VISIBLE);
						motivo = "";
					}
					else
					{
						edtMotivo.setVisibility(View.GONE);
						edtMotivo.setText("");
						motivo = selectedItemText;
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
				// Falls back to the placeholder when the selection disappears.
				spMotivos.setSelection(0);
			}
		});
	}

	private boolean checkMotivos()
	{
		// Passes when either the stored spinner reason or the trimmed typed text is non-empty, so
		// a whitespace-only typed reason fails. The dialog's empty listener only closes it.
		if (Utils.ehVazio(motivo) && Utils.ehVazio(edtMotivo.getText().toString().trim()))
		{
			AlertUtil.showDialogAlert(CancelamentoMotivoActivity.this, "É necessário preencher um motivo.",
					null, null, getResources().getString(R.string.ccl_ok), new AlertUtil.AlertListener()
					{
						@Override
						public void onClickPositive()
						{
						}
					});
			return false;
		}

		return true;
	}

	public void onClickContinuar(View v)
	{
		// An invalid reason stops at the alert from checkMotivos, and a reason request still in
		// flight makes the tap do nothing.
		if (checkMotivos() && motivoRequest == null)
		{
			progress.setVisibility(View.VISIBLE);
			// Only the credit-card branch sends a request here. The other branches open a screen
			// and finish this one, and TIM, VIVO and OITV share the mobile screen, told apart by
			// the numeric payment type extra.
			if (user.getUserTipoPagamento().equals(Pagamento.Tipo.CARTAO_CREDITO))
			{
				requestMotivoCancelamento();
			}
			else if (user.getUserTipoPagamento().equals(Pagamento.Tipo.GOOGLE_WALLET))
			{
				mudarActivity(CancelamentoGoogleActivity.class);
			}
			else if (user.getUserTipoPagamento().equals(Pagamento.Tipo.TIM))
			{
				mudarActivity(CancelamentoCelularActivity.class , user.getUserTipoPagamento().getNumericType());
			}
			else if (user.getUserTipoPagamento().equals(Pagamento.Tipo.VIVO))
			{
				mudarActivity(CancelamentoCelularActivity.class , user.getUserTipoPagamento().getNumericType());
			}
			else if (user.getUserTipoPagamento().equals(Pagamento.Tipo.ITUNES))
			{
				mudarActivity(CancelamentoAppleActivity.class);
			}
			else if (user.getUserTipoPagamento().equals(Pagamento.Tipo.OITV))
			{
				mudarActivity(CancelamentoCelularActivity.class , user.getUserTipoPagamento().getNumericType());
			}
		}
	}

	private void requestMotivoCancelamento()
	{
		// The request is stored before it is sent, so the guard in onClickContinuar sees it at
		// once.
		motivoRequest = new CancelamentoMotivoRequest(this, new Listeners.CancelamentoMotivoListener()
		{
			@Override
			public void onSuccess(boolean elegivelRetencao)
			{
				progress.setVisibility(View.INVISIBLE);
				edtMotivo.setVisibility(View.GONE);
				motivoRequest = null;
				// Eligible users get the retention offer. The rest get a yes/no confirmation whose
				// two listeners call requestCancelarConta with true and false respectively.
				if(elegivelRetencao)
				{
					showFidelidadeDialog();
				}
				else
				{
					AlertUtil.showDialogAlertDoubleClick(CancelamentoMotivoActivity.this,
							"Você tem certeza que deseja cancelar o EIPlus?",
							"Caso cancele, você terá acesso ao nosso conteúdo até a data da próxima renovação.",
							"Não",
							"Sim",
							new AlertUtil.AlertListener()
							{
								@Override
								public void onClickPositive()
								{
									requestCancelarConta(true);
								}
							},
							new AlertUtil.AlertListener()
							{
								@Override
								public void onClickPositive()
								{
									requestCancelarConta(false);
								}
							}, false);
				}
			}

			@Override
			public void onFailure(String error)
			{
				// Cleared so the user can tap continue again after the error.
				motivoRequest = null;
				progress.setVisibility(View.INVISIBLE);
				AlertUtil.showDialogAlert(CancelamentoMotivoActivity.this, "Ocorreu um erro ao tentar cancelar a assinatura.",
						error, getResources().getString(R.string.alerta_btn_fechar), null, null);
			}
		});
		// The typed text is used only when no spinner reason is stored, and it is sent untrimmed.
		String s = motivo.isEmpty() ? edtMotivo.getText().toString() : motivo;
		motivoRequest.enviar(s);
	}

	private void showFidelidadeDialog()
	{
		progress.setVisibility(View.VISIBLE);
		CancelamentoFidelidadeGETRequest request =
				new CancelamentoFidelidadeGETRequest(this,new Listeners.CancelamentoFidelidadeGETListener()
        {
			@Override
			public void onSuccess(FidelidadeDialogObj dialog)
			{
				progress.setVisibility(View.INVISIBLE);
				// Title, body and both button labels come from the server; one listener accepts
				// the offer, the other goes straight to cancelling.
				AlertUtil.showDialogAlertDoubleClick(CancelamentoMotivoActivity.this,
						dialog.getTitulo(), dialog.getTexto(),
						dialog.getOpcoes().getCancelar(),
						dialog.getOpcoes().getAceitar(), 
						new AlertUtil.AlertListener()
						{
							@Override
							public void onClickPositive()
							{
								requestAceitarFidelidade(true);
							}
						},
						new AlertUtil.AlertListener(){
							@Override
							public void onClickPositive() {
								requestCancelarConta(true);
							}
						}, true);
			}
			
			@Override
			public void onFailure(String status) 
			{
				progress.setVisibility(View.INVISIBLE);
				AlertUtil.showDialogAlert(CancelamentoMotivoActivity.this, "Ocorreu um erro ao tentar cancelar a assinatura.",
						status, getResources().getString(R.string.alerta_btn_fechar), null, null);
			}
		});
		request.enviar();
	}
	
	/**
	 * Posts the offer choice; on success the server's reply replaces the form, just as after a
	 * completed cancellation.
	 */
	private void requestAceitarFidelidade(boolean aceitarFidelidade)
	{
		progress.setVisibility(View.VISIBLE);
		CancelamentoFidelidadePOSTRequest request =
				new CancelamentoFidelidadePOSTRequest(this,new Listeners.CancelamentoFidelidadeListener()
		{
			@Override
			public void onSuccess(String resp)
			{
				progress.setVisibility(View.INVISIBLE);
				showCancelConclusion(resp);
			}
			
			@Override
			public void onFailure(String error)
			{
				progress.setVisibility(View.INVISIBLE);
				AlertUtil.showDialogAlert(CancelamentoMotivoActivity.this, "Ocorreu um erro ao tentar cancelar a assinatura.",
						error, getResources().getString(R.string.alerta_btn_fechar), null, null);
			}
		});
		request.enviar(aceitarFidelidade);
	}
	
	/**
	 * Sends the cancellation flag; any success reply ends the flow through showCancelConclusion.
	 */
	private void requestCancelarConta(boolean cancelarConta)
	{
		progress.setVisibility(View.VISIBLE);
		CancelamentoCancelarRequest request = new CancelamentoCancelarRequest(this,new Listeners.CancelamentoFidelidadeListener()
        {
			@Override
			public void onSuccess(String resp)
			{
				progress.setVisibility(View.INVISIBLE);
				showCancelConclusion(resp);
			}
			
			@Override
			public void onFailure(String args)
			{
				progress.setVisibility(View.INVISIBLE);
				AlertUtil.showDialogAlert(CancelamentoMotivoActivity.this, "Ocorreu um erro ao tentar cancelar a assinatura.",
						args, getResources().getString(R.string.alerta_btn_fechar), null, null);
			}
		});
		request.enviar(cancelarConta);
	}
	
	/**
	 * Hiding the spinner and continue button leaves no way to start another request; the text
	 * field was already hidden when the reason request succeeded.
	 */
	private void showCancelConclusion(String message)
	{
		spMotivos.setVisibility(View.GONE);
		btn_continuar.setVisibility(View.GONE);
		txt_subtitle.setText(message);
	}

	public void onClickChat(View v)
	{
		mudarActivity(ChatActivity.class);
	}

	/**
	 * Finishes this screen after starting the next, so back does not return to the reason form.
	 */
	public void mudarActivity(Class novaActivity)
	{
		if (novaActivity != null)
		{
			Intent it = new Intent(this, novaActivity);
			it.putExtra("chat_object", chat);
			startActivity(it);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			finish();
		}
	}
	
	/**
	 * Same as the method above, but it also carries the payment type's numeric code as
	 * pagamento_object and has no null check.
	 */
	public void mudarActivity(Class novaActivity, int type)
    {
        Intent it = new Intent(this, novaActivity);
        it.putExtra("pagamento_object",type);
        it.putExtra("chat_object",chat);
        startActivity(it);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left); 
        finish();
    }
}
