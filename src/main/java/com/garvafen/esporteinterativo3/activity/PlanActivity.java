/*
 * Shows the subscription choices and sends the user to the sign-up screen with the chosen plan in
 * its intent. onCreate binds the views, resets the promo layout and, if the launching intent
 * carried a coupon, validates it at once. A valid coupon swaps the plan list for a single promo
 * button. Each layout refresh also asks the server whether the gift-card and device-tied options
 * should appear. Plan handlers log analytics, build the intent with cadastro() and start it with
 * request code 1, so a result code of 2 from that screen closes this one too.
 */
package com.garvafen.esporteinterativo3.activity;

import com.garvafen.esporteinterativo3.view.activity.login.tim.TimNumeroActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginCadastralActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.FacebookEvents;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.api.model.PromocaoModel;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.ImeiObj;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.requests.GiftCardRequest;
import com.garvafen.esporteinterativo3.requests.ImeiRequest;
import com.garvafen.esporteinterativo3.requests.ItaucardRequest;
import com.garvafen.esporteinterativo3.requests.PromocaoRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.typeface.DinAlternativeTextView;

public class PlanActivity extends SuperActivity {
    private final static String TAG = "PlanActivity";

    private LinearLayout ll_escolha_plano;
    private ProgressBar progress;
    private DinAlternativeTextView tv_description;
    private LinearLayout ll_button_exclusivo;
    private EditText edtPromo;
    private LinearLayout ll_giftcard;
    private LinearLayout ll_lgandroid;

    /**
     * Starts as an empty model and is replaced only by a successful coupon check;
     * selecionaExclusivo reads its plan number.
     */
    private PromocaoModel promoObj = new PromocaoModel();

    private Boolean bPromo = false;

    /**
     * Filled from the intent in init, then overwritten by requestPromocao before each request, so
     * it holds the last coupon sent for checking, valid or not.
     */
    private String cupom = "";
    /**
     * These defaults are what the TagManagerUtil calls receive when the preference or user data is
     * missing or empty.
     */
    private String lastContentSeen = "unavailable";
    private String email = "unavailable";
    private String id = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);

        customCaboTelecomActionBar();
        toolbarShowLoginButton();
        addHomeButton(0);
        init();
        // init must run first because this call writes to the views it binds. Passing false shows
        // the plan list, hides the promo button and starts the gift-card and device checks.
        updateLayoutPromocao(false, "");

        try {
            // Any exception here leaves the default in place, for example a null last-video name
            // reaching isEmpty.
            lastContentSeen = UserPreferences.getInstance().getLastVideoName().isEmpty() ? "unavailable" : UserPreferences.getInstance().getLastVideoName();
        } catch (Exception e){
            lastContentSeen = "unavailable";
            e.printStackTrace();
        }

        // Without a logged-in user model, email and id keep their defaults.
        if (user != null && user.getUserModel() != null) {
            email = user.getEmail().isEmpty() ? "unavailable" : user.getEmail();
            id = ("" + user.getId()).isEmpty() ? "unavailable" : ("" + user.getId());
        }

        // getStringExtra returns null when no "cupom" extra was passed, hence the null check; a
        // present coupon is validated right away.
        if (cupom != null && !cupom.isEmpty()) {
            requestPromocao(cupom);
        }

        analyticsEventos.setScreenName("Subscription - Plano");
        FacebookEvents.openViewSignature(this);
    }

    private void init() {
        progress = (ProgressBar) findViewById(R.id.progress_login);
        edtPromo = (EditText) findViewById(R.id.edt_promo);
        tv_description = (DinAlternativeTextView) findViewById(R.id.lb_desc_promo);
        ll_button_exclusivo = (LinearLayout) findViewById(R.id.ly_promoButton);
        ll_escolha_plano = (LinearLayout) findViewById(R.id.ll_escolha_plano);
        ll_giftcard = (LinearLayout) findViewById(R.id.ll_giftcard);
        ll_lgandroid = (LinearLayout) findViewById(R.id.ll_lg_android);

        // May be null; setText then leaves the coupon field empty.
        cupom = getIntent().getStringExtra("cupom");
        edtPromo.setText(cupom);
        progress.setVisibility(View.GONE);
    }

    /**
     * The sign-up screen reads the screen history and the plan value from its intent; this screen
     * shows no prices, so the value is zero.
     */
    private Intent cadastro() {
        return new Intent(this, LoginCadastralActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new java.util.ArrayList<String>())
                .putExtra("PLAN_VALUE_KEY", java.math.BigDecimal.ZERO);
    }

    public void LoginTim(View v) {
        Intent numeroTim = new Intent(this, TimNumeroActivity.class);
        startActivity(numeroTim);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Opens login for a result with request code 1, so a result code of 2 from it also closes this
     * screen.
     */
    public void onClickLogin(View view) {
        analyticsEventos.souAssianteEvent();
        Intent login = new Intent(this, LoginActivity.class);
        login.putExtra("login_object", true);
        startActivityForResult(login, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

    }

    /**
     * Goes through changeActivity, which builds the intent from the application context and uses
     * request code 1.
     */
    public void onClickLoginTv(View view) {
        changeActivity(TvAssinaturaActivity.class);
        analyticsEventos.souAssianteEvent();
    }

    /**
     * Validates a coupon with the server. On success, the promo description replaces the plan list
     * and promoObj keeps the result. On failure, the plan list returns and an invalid-coupon alert
     * appears. The spinner is shown only when enviar reports that the request went out, and both
     * callbacks hide it again.
     */
    private void requestPromocao(String cupom_extra) {
        PromocaoRequest request = new PromocaoRequest(this, new Listeners.PromocaoListener() {
            @Override
            public void onSuccess(PromocaoModel obj) {
                Log.i(TAG, obj.toString());

                updateLayoutPromocao(true, obj.getDescription());

                promoObj = obj;
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String error) {
                Log.e(TAG, error);
                updateLayoutPromocao(false, "");
                AlertUtil.showDialogAlert(PlanActivity.this, "CUPOM INVÁLIDO.", null, "FECHAR", null, null);
                progress.setVisibility(View.GONE);
            }
        });
        // Stored before sending so that selecionaExclusivo later passes this same coupon as
        // cupom_usado.
        cupom = cupom_extra;
        request.setParams(cupom);

        if (request.enviar(promoObj)) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    public void onClickPromocao(View view) {
        // Surrounding whitespace is trimmed before the check; for example, " ABC " is sent as
        // "ABC".
        requestPromocao(edtPromo.getText().toString().trim());
    }

    private void changeActivity(Class activity) {
        Intent assinatura = new Intent(getApplicationContext(), activity);
        startActivityForResult(assinatura, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    public void onCLickFaleConosco(View view) {

        Intent it = new Intent(this, FaleConoscoActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

    }

    /**
     * Reached from the promo button, which is visible only after a successful coupon check, so
     * promoObj and cupom describe that coupon. The plan number comes from the server's promo model
     * rather than a fixed value.
     */
    public void selecionaExclusivo(View v) {
        Intent i = cadastro();
        i.putExtra("type_signature", promoObj.getPlano());
        i.putExtra("tem_promocao", true);
        i.putExtra("cupom_usado",cupom);

        // Analytics failures are logged and swallowed here and in the other plan handlers, so
        // navigation to sign-up still happens.
        try {
            TagManagerUtil.startSubscribeByContent(lastContentSeen, email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            TagManagerUtil.startSubscription("CUPOM_PROMOCAO", email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            TagManagerUtil.choosePlan("CUPOM_PROMOCAO", email, id, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
        } catch (Exception e) {
            Log.e(TAG, "Erro ao enviar evento de TGM: " + e.getMessage());
            e.printStackTrace();
        }

        FacebookEvents.chosePlan(this);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

    }

    /**
     * Annual plan: sign-up receives type_signature 2, while the monthly, card and device paths
     * send 1.
     */
    public void selecionaAnual(View v) {
        analyticsEventos.escolheuPlanoEvent(Pagamento.Plano.ANUAL);

        try {
            TagManagerUtil.startSubscribeByContent(lastContentSeen, email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            TagManagerUtil.startSubscription(Pagamento.Plano.ANUAL.name(), email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            TagManagerUtil.choosePlan(Pagamento.Plano.ANUAL.name(), email, id, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
        } catch (Exception e) {
            Log.e(TAG, "Erro ao enviar evento de TGM: " + e.getMessage());
            e.printStackTrace();
        }

        FacebookEvents.chosePlan(this);

        Intent i = cadastro();
        i.putExtra("type_signature", 2);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Opens a cancelable dialog asking for the first card digits. The server check decides whether
     * the user goes on to the monthly sign-up with the card coupon.
     */
    public void selecionaItaucard(View v) {
        analyticsEventos.escolheuPlanoEvent(Pagamento.Plano.ITAUCARD);
        View dialoglayout = getLayoutInflater().inflate(R.layout.alert_itau_dialog, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setView(dialoglayout);
        dialog.setCancelable(true);

        final AlertDialog optionDialog = dialog.create();
        final EditText edtNumItaucard = (EditText) dialoglayout.findViewById(R.id.edtNumItaucard);
        View btnValidaCartao = dialoglayout.findViewById(R.id.txtValidaCartao);

        btnValidaCartao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardValue = edtNumItaucard.getText().toString();

                // A minimum of 6 characters is enforced. Longer input is sent as typed when it is a
                // number that fits in an int.
                if (cardValue.isEmpty() || cardValue.length() < 6) {
                    AlertUtil.showDialogAlert(PlanActivity.this, "Atenção", "\nÉ necessário inserir os primeiros 6 dígitos do cartão de crédito.", "Ok", null, null);
                    return;
                }

                // Parsing rejects anything that is not an int. For example, "123456" becomes
                // 123456, while a 16-digit number throws and gets the same alert as short input.
                int numCard;
                try {
                    numCard = Integer.parseInt(cardValue);
                } catch (NumberFormatException e) {
                    AlertUtil.showDialogAlert(PlanActivity.this, "Atenção", "\nÉ necessário inserir os primeiros 6 dígitos do cartão de crédito.", "Ok", null, null);
                    return;
                }

                // Not cancelable, so the user waits for one of the callbacks; each of them
                // dismisses it.
                final ProgressDialog progress = new ProgressDialog(PlanActivity.this);
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.setMessage("Carregando...");
                progress.show();

                ItaucardRequest validaRequest = new ItaucardRequest(PlanActivity.this, numCard, new Listeners.ValidaItaucardListener() {
                    @Override
                    public void onSuccess(boolean available, String message) {
                        progress.dismiss();
                        // For an available card, the monthly sign-up (type 1) opens with the fixed
                        // "itau50" coupon and the input dialog closes. Otherwise the server's
                        // message is shown and the dialog closes as well.
                        if (available) {
                            Intent i = cadastro();
                            i.putExtra("type_signature", 1);
                            i.putExtra("cupom_usado", "itau50");
                            startActivityForResult(i, 1);
                            overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                            optionDialog.dismiss();
                        } else {
                            AlertUtil.showDialogAlert(PlanActivity.this, "Atenção", "\n" + message, "Ok", null, null);
                            optionDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        progress.dismiss();
                        optionDialog.dismiss();
                    }
                });

                validaRequest.enviar();
            }
        });

        optionDialog.show();
    }

    public void selecionaMensal(View v) {
        analyticsEventos.escolheuPlanoEvent(Pagamento.Plano.MENSAL);

        try {
            TagManagerUtil.startSubscribeByContent(lastContentSeen, email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            TagManagerUtil.startSubscription(Pagamento.Plano.MENSAL.name(), email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            TagManagerUtil.choosePlan(Pagamento.Plano.MENSAL.name(), email, id, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
        } catch (Exception e) {
            Log.e(TAG, "Erro ao enviar evento de TGM: " + e.getMessage());
            e.printStackTrace();
        }


        FacebookEvents.chosePlan(this);

        Intent i = cadastro();
        i.putExtra("type_signature", 1);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * The gift-card plan sends type_signature 8. Unlike the monthly and annual handlers, it
     * records no analyticsEventos or Facebook event.
     */
    public void selecionaPromoGiftCard(View v) {
        try {
            TagManagerUtil.startSubscribeByContent(lastContentSeen, email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            TagManagerUtil.startSubscription(Pagamento.Plano.GIFTCARD.name(), email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            TagManagerUtil.choosePlan(Pagamento.Plano.GIFTCARD.name(), email, id, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
        } catch (Exception e) {
            Log.e(TAG, "Erro ao enviar evento de TGM: " + e.getMessage());
            e.printStackTrace();
        }

        Utils.dLog("Plano - 8");
        Intent i = cadastro();
        i.putExtra("type_signature", 8);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Switches between promo mode (description and promo button shown, plan list hidden) and
     * normal mode. It is called from onCreate and from both coupon callbacks, so each call sends
     * the gift-card and device requests again.
     */
    protected void updateLayoutPromocao(Boolean promocao, String description) {
        tv_description.setText(description);

        if (promocao) {
            tv_description.setVisibility(View.VISIBLE);
            ll_button_exclusivo.setVisibility(View.VISIBLE);
            ll_escolha_plano.setVisibility(View.GONE);
        } else {
            tv_description.setVisibility(View.GONE);
            ll_button_exclusivo.setVisibility(View.GONE);
            ll_escolha_plano.setVisibility(View.VISIBLE);
        }

        requestUpdateGiftCard();
        updateLayoutLgAndroid();
    }

    /**
     * Hidden first, then shown only if the server reports the stored IMEI as available. With no
     * IMEI stored, no request is made and the option stays hidden.
     */
    private void updateLayoutLgAndroid() {
        ll_lgandroid.setVisibility(View.GONE);

        if (Utils.ehVazio(user.getIMEI1())) {
            return;
        }

        ImeiRequest request = new ImeiRequest(PlanActivity.this, new Listeners.IMEIListener() {
            @Override
            public void onSuccess(ImeiObj obj) {
                // The response and sync time are saved first, because availability is then read
                // back from the user store, not from obj.
                user.saveIMEIObj(obj);
                user.saveLastSync();

                if (user.getIMEIDisponivel()) {
                    ll_lgandroid.setVisibility(View.VISIBLE);
                } else {
                    ll_lgandroid.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure marks the device unavailable in the user store; the option stays
                // hidden from the reset above.
                user.saveIMEIDisponivel(false);
            }
        });
        request.enviar(user.getIMEI1());
    }

    /**
     * Logged as the monthly plan and sent to sign-up as type 1 with an extra lg_android flag.
     */
    public void onClickLgAndroid(View v) {
        analyticsEventos.escolheuPlanoEvent(Pagamento.Plano.MENSAL);

        try {
            TagManagerUtil.startSubscribeByContent(lastContentSeen, email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            TagManagerUtil.startSubscription(Pagamento.Plano.MENSAL.name(), email, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
            TagManagerUtil.choosePlan(Pagamento.Plano.MENSAL.name(), email, id, utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());
        } catch (Exception e) {
            Log.e(TAG, "Erro ao enviar evento de TGM: " + e.getMessage());
            e.printStackTrace();
        }

        Intent i = cadastro();
        i.putExtra("type_signature", 1);
        i.putExtra("lg_android", true);
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Shows the gift-card option only when the server answers true; a false answer or an error
     * hides it.
     */
    private void requestUpdateGiftCard() {
        GiftCardRequest request = new GiftCardRequest(PlanActivity.this, new Listeners.GiftCardListener() {
            @Override
            public void onSuccess(Boolean giftcard) {
                Log.i(TAG, "GiftCardRequest - giftcard: " + giftcard);

                if (giftcard) {
                    ll_giftcard.setVisibility(View.VISIBLE);
                } else {
                    ll_giftcard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                Log.i(TAG, "GiftCardRequest - error: " + error);

                ll_giftcard.setVisibility(View.GONE);
            }
        });

        request.enviar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Every screen started for a result here uses request code 1. If one returns result code
        // 2, this screen closes as well rather than reappearing.
        if (requestCode == 1) {
            if (resultCode == 2) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
