/*
 * Collects the user's reason for cancelling and drives the cancellation. The spinner first shows a
 * bundled list and is rebuilt when the server's reason list arrives. On continue, card subscribers
 * post the reason and then see either a retention offer or a confirmation dialog, and each dialog
 * leads to a cancel or accept-retention request whose reply replaces the form. Other payment types
 * go to their own instruction screen, and this one finishes. The picked text, its server id and
 * the payment type live in fields shared by these callbacks.
 */
package com.garvafen.esporteinterativo3.view.activity.signatureCancel;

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
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.model.CancelationReasonModel;
import com.garvafen.esporteinterativo3.api.model.CancellationRetentionPostModel;
import com.garvafen.esporteinterativo3.api.model.CancellationSignaturePostModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.gardelio.core.domain.Payment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;

public class CancelamentoMotivoActivity extends BaseActivity {

    private Spinner spMotivos;
    private EditText edtMotivo;
    private RelativeLayout btn_continuar;
    /**
     * Text of the picked list reason. It is empty until a reason is picked, and it is cleared when
     * the last, free-text item is chosen.
     */
    private String motivo = "";
    /**
     * Reason actually sent: motivo when set, otherwise the typed text.
     */
    private String mMotivo;

    private DinAlternativeTextView txt_subtitle;
    private ProgressBar progress;

    /**
     * Server id of the picked reason, read from mReasons at spinner position minus one to skip the
     * placeholder.
     */
    private int motivoId;

    /**
     * Sent as chat_object by both mudarActivity overloads. Nothing in this class changes it from
     * false.
     */
    private boolean chat = false;
    /**
     * Server reasons in list order. It is null until retrieveMotivoCancelamento succeeds, so picks
     * made before then do not change motivoId.
     */
    private ArrayList<CancelationReasonModel> mReasons;
    /**
     * Numeric payment type from the pagamento_object extra, 0 when absent. It is used only to name
     * the type in analytics events.
     */
    private int mNumericType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelar);
        customActionBar();
        addHomeButton();
        getToolbar().setTitle("Cancelar Conta");
        initView();

        // Runs after initView, so the bundled list shows until the server list replaces it through
        // setupSpinner.
        retrieveMotivoCancelamento();

        mNumericType = getIntent() != null ?
                getIntent().getIntExtra("pagamento_object", 0) : 0;
    }

    /**
     * Fires on every stop, including leaving for the next screen or the background, not only after
     * a cancellation.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Send event when the activity stops
        AnalyticsEventsHelper.sendSubscriptionCancelEvent(this, mFirebaseAnalytics, Payment.Type.getNumericTypeNameByType(mNumericType));
    }

    private void initView() {
        edtMotivo = (EditText) findViewById(R.id.edt_motivo);
        spMotivos = (Spinner) findViewById(R.id.sp_motivo);
        btn_continuar = (RelativeLayout) findViewById(R.id.btn_continuar);
        txt_subtitle = (DinAlternativeTextView) findViewById(R.id.txt_subtitle);
        progress = (ProgressBar) findViewById(R.id.progress);
        // The bundled reasons fill the spinner at once, but mReasons stays null, so picks from
        // this list record no id.
        ArrayList<String> motivosArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.motivos)));
        setupSpinner(motivosArray);
    }

    private void setupSpinner(final ArrayList<String> motivosArray) {
        // Position 0 is a placeholder hint: it is drawn gray in the drop-down and disabled so it
        // cannot be chosen from the list.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, motivosArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                // Set the hint text color gray
                TextView txtView = (TextView) v;
                if (position == 0) {
                    txtView.setTextColor(Color.GRAY);
                } else {
                    txtView.setTextColor(Color.BLACK);
                }
                return v;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spMotivos.setAdapter(spinnerArrayAdapter);
        spMotivos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                String selString = (String) arg0.getItemAtPosition(position);

                // The placeholder at 0 is ignored, which also covers the initial selection Android
                // reports when the adapter is set.
                if (position > 0) {

                    // The last item opens the free-text field and clears motivo, so checkMotivos
                    // and the requests then rely on the typed text. With the list [placeholder, A,
                    // B], picking B at position 2 = size - 1 shows the field.
                    if (position == motivosArray.size() - 1) {
                        edtMotivo.setVisibility(View.VISIBLE);
                        motivo = "";
                    } else {
                        // Any other item hides and clears the field so stale typed text is not
                        // sent. Position 1 maps to mReasons index 0, the first server reason.
                        edtMotivo.setVisibility(View.GONE);
                        edtMotivo.setText("");

                        motivo = selString;
                        if (mReasons != null) {
                            motivoId = mReasons.get(position - 1).getId();
                        }

                        //analytics
                        AnalyticsEventsHelper.sendSubscriptionCancelEvent(CancelamentoMotivoActivity.this,
                                mFirebaseAnalytics, Payment.Type.getNumericTypeNameByType(mNumericType), motivo);
                    }
                }
            }

            // Falls back to the placeholder, which onItemSelected ignores.
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // Nothing selected, set the spinner to first item position
                spMotivos.setSelection(0);
            }
        });
    }

    /**
     * Passes when either a list reason or non-blank typed text exists. For example, the last item
     * chosen with only spaces typed trims to empty and shows the alert.
     */
    private boolean checkMotivos() {
        if (Utils.isStringEmpty(motivo) && Utils.isStringEmpty(edtMotivo.getText().toString().trim())) {
            AlertUtil.showOneButtonDialog(this, "É necessário preencher um motivo", null, getString(R.string.ccl_ok), null);
            return false;
        }
        return true;
    }

    public void onClickContinuar(View v) {

        if (!checkMotivos()) return;

        // The spinner appears before branching. The non-card branches leave through mudarActivity,
        // which finishes this screen.
        progress.setVisibility(View.VISIBLE);
        // The stored payment type picks the path. Credit card cancels here through the API, and
        // Google and iTunes open their instruction screens. TIM, VIVO and OITV open the carrier
        // screen with the numeric type so it can choose its text.
        if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.CARTAO_CREDITO)) {
            requestMotivoCancelamento();
        } else if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.GOOGLE_WALLET)) {
            mudarActivity(CancelamentoGoogleActivity.class);
        } else if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.TIM)) {
            mudarActivity(CancelamentoCelularActivity.class, mPreferencesHelper.getUserTipoPagamento().getNumericType());
        } else if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.VIVO)) {
            mudarActivity(CancelamentoCelularActivity.class, mPreferencesHelper.getUserTipoPagamento().getNumericType());
        } else if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.ITUNES)) {
            mudarActivity(CancelamentoAppleActivity.class);
        } else if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.OITV)) {
            mudarActivity(CancelamentoCelularActivity.class, mPreferencesHelper.getUserTipoPagamento().getNumericType());
        }
    }

    private void retrieveMotivoCancelamento() {

        // Results are observed on the main thread because both handlers touch views.
        mEIApiLayer.getCancellationReasons()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    progress.setVisibility(View.INVISIBLE);

                    // save the reasons list on class field
                    mReasons = new ArrayList<>(Arrays.asList(model.getMotivos()));

                    final ArrayList<String> motivosArray = new ArrayList<>();
                    // The placeholder at index 0 keeps spinner position p aligned with mReasons
                    // index p - 1.
                    motivosArray.add(0, " --------------- ");

                    final CancelationReasonModel[] model1 = model.getMotivos();
                    for (CancelationReasonModel motivo : model1) {
                        motivosArray.add(motivo.getMotivo());
                    }

                    setupSpinner(motivosArray);
                }, e -> {
                    String s = ErrorUtils.getErrorForThrowable(e);
                    progress.setVisibility(View.INVISIBLE);
                    // On failure, the bundled list set in initView stays in the spinner.
                    AlertUtil.showOneButtonDialog(this, "Erro de conexão", s, this.getResources().getString(R.string.alerta_btn_fechar), null);
                });
    }

    /**
     * Posts the chosen reason id and text. The reply's retention flag decides between a retention
     * offer and a plain confirmation.
     */
    private void requestMotivoCancelamento() {

        CancelationReasonModel body = new CancelationReasonModel();
        body.setId(motivoId);

        // mMotivo holds the typed text when no listed reason was picked. The body carries
        // mMotivo.
        mMotivo = motivo.isEmpty() ? edtMotivo.getText().toString() : motivo;
        body.setReason(mMotivo);

        mEIApiLayer.sendReason(motivoId, body)
                .subscribe(response -> {
                    progress.setVisibility(View.INVISIBLE);
                    edtMotivo.setVisibility(View.GONE);

                    // Eligible users get the server's retention offer before any cancel call.
                    if (response.isElegivelRetencao()) {
                        showFidelidadeDialog();
                    } else {
                        // Both buttons send the cancellation request: Sim passes true and Não
                        // passes false as the flag.
                        AlertUtil.showTwoButtonsDialog(CancelamentoMotivoActivity.this, "Você tem certeza que deseja cancelar o EIPlus?",
                                "Caso cancele, você terá acesso ao nosso conteúdo até a data da próxima renovação", "Sim", "Não", new AlertUtil.DialogDoubleActionListener() {
                                    @Override
                                    public void onClickLeft() {
                                        requestCancelarConta(true);
                                    }

                                    @Override
                                    public void onClickRight() {
                                        requestCancelarConta(false);
                                    }
                                });
                    }
                }, throwable -> {
                    String errorMessage = ErrorUtils.getErrorForThrowable(throwable);
                    progress.setVisibility(View.INVISIBLE);
                    AlertUtil.showOneButtonDialog(CancelamentoMotivoActivity.this, "Ocorreu um erro ao tentar cancelar a assinatura.",
                            errorMessage, CancelamentoMotivoActivity.this.getResources().getString(R.string.alerta_btn_fechar), null);
                });
    }

    /**
     * Fetches the retention offer for the reason id and shows it with the server's own button
     * labels.
     */
    private void showFidelidadeDialog() {
        progress.setVisibility(View.VISIBLE);

        mEIApiLayer.getRetention(motivoId)
                .subscribe(model -> {
                    progress.setVisibility(View.INVISIBLE);
                    // Tags are stripped by the regex, so a title like <b>Oferta</b> shows as
                    // Oferta. The left button cancels and the right one accepts the offer.
                    AlertUtil.showTwoButtonsDialog(this,
                            model.getTitulo().replaceAll("<[^>]+>", ""),
                            model.getTexto().replaceAll("<[^>]+>", ""),
                            model.getOpcoes().getCancelar(),
                            model.getOpcoes().getAceitar(),
                            new AlertUtil.DialogDoubleActionListener() {
                                @Override
                                public void onClickLeft() {
                                    requestCancelarConta(true);
                                }

                                @Override
                                public void onClickRight() {
                                    requestAceitarFidelidade(true);
                                }
                            });
                }, throwable -> {
                    String errorMessage = ErrorUtils.getErrorForThrowable(throwable);
                    progress.setVisibility(View.INVISIBLE);
                    AlertUtil.showOneButtonDialog(this, "Ocorreu um erro ao tentar cancelar a assinatura.",
                            errorMessage, CancelamentoMotivoActivity.this.getResources().getString(R.string.alerta_btn_fechar), null);
                });
    }

    /**
     * Posts the reason id, the same motivo-or-typed reason as the first request, and the
     * acceptance flag. The server's reply text becomes the subtitle.
     */
    private void requestAceitarFidelidade(boolean aceitarFidelidade) {
        progress.setVisibility(View.VISIBLE);

        mMotivo = motivo.isEmpty() ? edtMotivo.getText().toString() : motivo;
        CancellationRetentionPostModel body = new CancellationRetentionPostModel(motivoId,
                mMotivo, aceitarFidelidade);
        mEIApiLayer.acceptRetention(motivoId, body)
                .subscribe(response -> {
                    String msg = response.getResposta();
                    progress.setVisibility(View.INVISIBLE);
                    showCancelConclusion(msg);
                }, throwable -> {
                    String errorMessage = ErrorUtils.getErrorForThrowable(throwable);
                    progress.setVisibility(View.INVISIBLE);
                    AlertUtil.showOneButtonDialog(CancelamentoMotivoActivity.this, "Ocorreu um erro ao tentar cancelar a assinatura.",
                            errorMessage, CancelamentoMotivoActivity.this.getResources().getString(R.string.alerta_btn_fechar), null);
                });
    }

    /**
     * Sends only the flag. On success it logs the cancelled event for the payment type and shows
     * the server's reply text.
     */
    final void requestCancelarConta(boolean aceitarFidelidade) {
        progress.setVisibility(View.VISIBLE);
        CancellationSignaturePostModel body = new CancellationSignaturePostModel(aceitarFidelidade);
        mEIApiLayer.cancelCardSignature(body)
                .subscribe(response -> {
                    progress.setVisibility(View.INVISIBLE);
                    // Send analytics
                    AnalyticsEventsHelper.sendSubscriptionCancelledEvent(CancelamentoMotivoActivity.this,
                            mFirebaseAnalytics,
                            Payment.Type.getNumericTypeNameByType(mNumericType));

                    showCancelConclusion(response.getResposta());
                }, throwable -> {
                    String errorMessage = ErrorUtils.getErrorForThrowable(throwable);
                    progress.setVisibility(View.INVISIBLE);
                    AlertUtil.showOneButtonDialog(CancelamentoMotivoActivity.this, "Ocorreu um erro ao tentar cancelar a assinatura.",
                            errorMessage, CancelamentoMotivoActivity.this.getResources().getString(R.string.alerta_btn_fechar), null);
                });
    }

    /**
     * Hides the spinner and continue button so the flow cannot be submitted again. The free-text
     * field was already hidden after the reason request succeeded.
     */
    private void showCancelConclusion(String msg) {

        spMotivos.setVisibility(View.GONE);
        btn_continuar.setVisibility(View.GONE);
        txt_subtitle.setText(msg);
    }

    //////////////////////////////////////
    // .. ACTIVITY MANAGER ..
    //////////////////////////////////////

    public void mudarActivity(Class novaActivity) {
        // Opens the target with the chat flag and finishes, so Back from the next screen skips
        // this form. A null class does nothing.
        if (novaActivity == null) return;

        Intent i = new Intent(CancelamentoMotivoActivity.this, novaActivity);
        i.putExtra("chat_object", chat);
        startActivity(i);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        finish();
    }

    /**
     * Like the one-argument version, but it also passes pagamento_object, the numeric type that
     * CancelamentoCelularActivity reads to choose its instructions.
     */
    public void mudarActivity(Class novaActivity, int tipo) {

        Intent i = new Intent(CancelamentoMotivoActivity.this, novaActivity);
        i.putExtra("pagamento_object", tipo);
        i.putExtra("chat_object", chat);
        startActivity(i);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        finish();
    }
}
