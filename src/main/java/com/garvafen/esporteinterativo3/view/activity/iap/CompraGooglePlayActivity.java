/*
 * Runs a Google Play purchase for a monthly or annual subscription or for a gift-card product,
 * then reports it to the backend and opens the success screen. Plan and user data arrive as intent
 * extras in onCreate, which builds the BillingProcessor; the library then calls back into
 * onBillingInitialized, onProductPurchased and onBillingError. Those callbacks either start a new
 * purchase or reuse an owned one through realizaCompra, which fills the shared pagObj with the
 * Play signature and response data. An unregistered user is first registered by callCadastro,
 * which then chains into callRegistroPagamento; that method sends pagObj and, for gift cards,
 * consumes the product once the server accepts it.
 */
package com.garvafen.esporteinterativo3.view.activity.iap;

import android.content.Intent;
import android.os.Bundle;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.model.NewUserModel;
import com.garvafen.esporteinterativo3.api.model.PaymentModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.gardelio.core.domain.Payment;
import com.gardelio.core.domain.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as its own billing handler, so the BillingProcessor created in onCreate delivers every
 * purchase callback to this instance.
 */
public class CompraGooglePlayActivity extends BaseActivity implements BillingProcessor.IBillingHandler {

    private BillingProcessor bp;
    private String plano;
    private UserModel userCadastro;
    private Boolean cadastrado;
    private boolean mCheckPermission;
    /**
     * True when the plan extra is "giftcard" in any letter case; it switches the flow from
     * subscriptions to the one-time gift-card product.
     */
    boolean hasGiftCard = false;
    /**
     * Set once a gift-card purchase is confirmed or found already owned; callRegistroPagamento
     * sends a gift-card payment only while it is true and clears it after trying to consume the
     * product.
     */
    boolean pendingConsumeGiftCard = false;

    /**
     * Payment payload built up across callbacks: payment type and plan first, then signature and
     * response data once a purchase is known, and the resgate flag in realizaCompra.
     */
    PaymentModel pagObj = new PaymentModel();
    private String transaction_Id;

    private static final String SCREEN_NAME = "Assinatura Google";
    private ArrayList<String> mScreenHistory;
    private BigDecimal mPlanValue;
    private String mPlanId;
    private String mPlanPrice;
    /**
     * Holds the running payment request; while it is non-null, further calls to
     * callRegistroPagamento return at once until dispose() clears it.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compra_google_play);

        mCheckPermission = getIntent().getBooleanExtra("CHECK_LOCATION_PERMISSION", false);

        // The history list is appended to without a null check, so the intent must carry it; the
        // success screen later receives it with this screen at the end.
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        mScreenHistory.add(SCREEN_NAME);

        final Intent intent = getIntent();
        plano = intent.getExtras().getString("plano");
        cadastrado = intent.getExtras().getBoolean("cadastrado");
        userCadastro = (UserModel) intent.getExtras().get("user_object");

        // plano must be non-null here, since equalsIgnoreCase is called on it.
        hasGiftCard = this.plano.equalsIgnoreCase("giftcard");

        mPlanValue = (BigDecimal) intent.getSerializableExtra("PLAN_VALUE_KEY");

        String nome = (String) intent.getSerializableExtra("nome");
        mPlanId = intent.getStringExtra("planId");
        mPlanPrice = intent.getStringExtra("price");

        // Built last so its callbacks find hasGiftCard and the plan fields already set.
        initializeBillingProcess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library returns true when the result belongs to its own purchase flow; only
        // other results reach the base activity.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Maps the plan to an analytics event by comparing lower-cased strings, e.g. plano "Anual"
        // becomes "anual", matches ANUAL and gives "assinatura_anual2_eiplus_2018"; an empty or
        // unknown plan sends the event with an empty name.
        String eventName = "";
        if (plano != null && !plano.isEmpty()) {
            String planoLower = plano.toLowerCase();
            if (planoLower.equals(Payment.PlanType.MENSAL.name().toLowerCase())) {
                eventName = "assinatura_mensal2_eiplus_2018";
            } else if (planoLower.equals(Payment.PlanType.ANUAL.name().toLowerCase())) {
                eventName = "assinatura_anual2_eiplus_2018";
            } else if (planoLower.equals(Payment.PlanType.GIFTCARD.name().toLowerCase())) {
                eventName = "pacote_recarga_google_play";
            }
        }
        AnalyticsEventsHelper.sendSubscriptionCompletedEvent(this, mFirebaseAnalytics, eventName);

        requestBillingProduct();

        Timber.e("===========================");
        Timber.e("onProductPurchased");
        Timber.e("OrdemId: " + details.purchaseInfo.purchaseData.orderId);
        Timber.e("purchaseToken: " + details.purchaseInfo.purchaseData.purchaseToken);
        Timber.e("responseData: " + details.purchaseInfo.responseData);
        Timber.e("signature: " + details.purchaseInfo.signature);
        transaction_Id = details.purchaseInfo.purchaseData.orderId;
        pagObj.setG_signature(details.purchaseInfo.signature);
        pagObj.setG_response_data(details.purchaseInfo.responseData);
        // Marks the gift card as ready so callRegistroPagamento accepts the gift-card payment and
        // consumes the product afterwards.
        pendingConsumeGiftCard = true;
        // If requestBillingProduct above already started a request through realizaCompra, the
        // mDisposable check in callRegistroPagamento drops this second call.
        callRegistroPagamento();
    }

    private void initializeBillingProcess() {
        String key = getString(R.string.license_key_from_google_play_EI_PLUS);
        bp = new BillingProcessor(this, key, this);
    }

    private void callCadastro(final UserModel usuario) {
        final String email = usuario.getEmail();
        // Falls back to the e-mail as display name when the name is null or empty, so the
        // registered name is then the e-mail itself.
        final String nome = ((usuario.getNome() == null) || (usuario.getNome().isEmpty()) ? email : usuario.getNome());

        final NewUserModel newUserModel = new NewUserModel();
        newUserModel.setEmail(email);
        newUserModel.setNome(nome);

        mEIApiLayer.registerUser(newUserModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // The user is saved before the payment call, which runs only after
                            // registration succeeds; on failure the dialog closes the activity.
                            mPreferencesHelper.saveUser(response);
                            callRegistroPagamento();
                        },

                        throwable -> {
                            final String error = ErrorUtils.getErrorForThrowable(throwable);

                            AlertUtil.showOneButtonDialog(CompraGooglePlayActivity.this, error, null, getResources().getString(R.string.alerta_btn_fechar), this::finish, false);
                        });
    }

    public void callRegistroPagamento() {
        // In the gift-card flow nothing is sent until a purchase is confirmed or found owned;
        // subscription flows pass straight through.
        if (!pendingConsumeGiftCard && hasGiftCard) {
            return;
        }

        if (mDisposable != null) {
            return;
        }

        mDisposable = mEIApiLayer.paymentRequest(hasGiftCard, pagObj)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            mPreferencesHelper.saveUser(response.getUsuario());
                            if (pendingConsumeGiftCard && hasGiftCard) {
                                // Consumes the gift card only after the server stores the payment,
                                // so the product can be bought again; the flag is cleared whether
                                // or not consumption worked.
                                boolean consumedGiftCard = bp.consumePurchase("pacote_recarga_google_play");
                                pendingConsumeGiftCard = false;
                                if (!consumedGiftCard) {//dialog com erro
                                    AlertUtil.showOneButtonDialog(CompraGooglePlayActivity.this, "Não foi possível consumir o Gift Card.", null, getResources().getString(R.string.alerta_btn_fechar), () -> {
                                        setResult(400);
                                        finish();
                                    }, false);
                                }
                            }

                            // Runs even when the consume-failure dialog was just shown; mPlanValue
                            // must be non-null here.
                            callSubscriptionSuccessActivity(plano, mPlanId, mPlanValue.doubleValue(),
                                    mPlanPrice, "purchase_android_store", mScreenHistory, mCheckPermission);
                            // Clearing mDisposable lets a later call send another payment.
                            dispose();
                        },

                        throwable -> {
                            final String error = ErrorUtils.getErrorForThrowable(throwable);

                            // Result code 400 tells the calling screen the payment failed before
                            // this activity closes.
                            AlertUtil.showOneButtonDialog(CompraGooglePlayActivity.this, error, null, getResources().getString(R.string.alerta_btn_fechar), () -> {
                                setResult(400);
                                finish();
                            }, false);

                            dispose();
                        });
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Timber.i("onPurchaseHistoryRestored (dado fresco da Play Store)");
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // For code 110 in the gift-card flow, an owned gift card is sent as a payment instead of
        // showing an error, the same way onBillingInitialized handles it.
        if ((errorCode == 110) && hasGiftCard) {
            Timber.e("onBillinError GiftCard");
            List<String> itens = bp.listOwnedProducts();
            for (String it : itens) {
                Timber.i("Item já comprado (produto): " + it);
            }

            if (itens != null && !itens.isEmpty() && itens.contains("pacote_recarga_google_play")) {
                pagObj.setPlano(8);
                Timber.e("chama compra GIFTCARD Error: pacote_recarga_google_play");
                pendingConsumeGiftCard = true;
                TransactionDetails details = bp.getPurchaseTransactionDetails("pacote_recarga_google_play");
                realizaCompra(details, false);
                return;
            }
        } else if (errorCode == 7) {
            // For code 7 the owned purchases are reloaded and the stored gift-card transaction, if
            // any, is sent; with or without one, the method returns without a dialog.
            bp.loadOwnedPurchasesFromGoogle();

            Timber.d("Purchased: " + bp.isPurchased("pacote_recarga_google_play"));
            bp.getPurchaseListingDetails("pacote_recarga_google_play");
            TransactionDetails details = bp.getPurchaseTransactionDetails("pacote_recarga_google_play");

            if (details != null) {
                realizaCompra(details, false);
            }

            return;
        }

        // Any other code, or code 110 with no owned gift card, ends here with a dialog that closes
        // the activity.
        String message = "";
        if (error != null && error.getMessage() != null) {
            message = error.getMessage();
            Timber.e(message);
            Timber.e("onBillingError ---> " + error.toString());
        }

        Timber.e("onBillingError ---> " + errorCode);
        AlertUtil.showOneButtonDialog(CompraGooglePlayActivity.this, "Não conseguimos concluir a assinatura. Por favor , fale com sua operadora de cartão de credito", message, getResources().getString(R.string.alerta_btn_fechar), this::finish, false);
    }

    @Override
    public void onBillingInitialized() {
        // Refreshes owned purchases from Google before the ownership lists below are read.
        bp.loadOwnedPurchasesFromGoogle();
        pagObj.setPagamento(Payment.Type.GOOGLE_WALLET);
        if (hasGiftCard) {
            pagObj.setPlano(8);
        }

        if (hasGiftCard) {
            List<String> itens = bp.listOwnedProducts();
            for (String it : itens) {
                Timber.i("Item já comprado (produto): " + it);
            }

            // An owned gift card is sent with resgate false instead of being bought again;
            // otherwise a new purchase starts and its outcome arrives in onProductPurchased or
            // onBillingError.
            if (itens != null && !itens.isEmpty() && itens.contains("pacote_recarga_google_play")) {
                pagObj.setPlano(8);
                Timber.e("chama compra GIFTCARD: pacote_recarga_google_play");
                pendingConsumeGiftCard = true;
                TransactionDetails details = bp.getPurchaseTransactionDetails("pacote_recarga_google_play");
                realizaCompra(details, false);
                return;
            } else {
                bp.purchase(CompraGooglePlayActivity.this, "pacote_recarga_google_play");
            }
        } else {
            requestBillingProduct();
        }
    }

    private void requestBillingProduct() {
        List<String> itemsSubs = bp.listOwnedSubscriptions();
        for (String it : itemsSubs) {
            Timber.i("Item já comprado: " + it);
        }

        //Check If We have an active Subscription for that user
        if (itemsSubs != null && (itemsSubs.size() > 0) != hasGiftCard) {
            // For a subscription plan with any owned subscription, the first one is treated as a
            // restore: plan 2 for the annual product, else 1, sent with resgate true.
            TransactionDetails details = bp.getSubscriptionTransactionDetails(itemsSubs.get(0));

            if (itemsSubs.get(0).equals("assinatura_anual2_eiplus_2018")) {
                pagObj.setPlano(2);
            } else {
                pagObj.setPlano(1);
            }

            realizaCompra(details, true);
        } else {
            // With nothing owned, plano picks the product to subscribe to; a plan other than
            // mensal or anual starts no purchase.
            if (plano.equalsIgnoreCase("mensal")) {
                pagObj.setPlano(1);
                Timber.e("chama compra MENSAL: assinatura_mensal2_eiplus_2018");
                bp.subscribe(CompraGooglePlayActivity.this, "assinatura_mensal2_eiplus_2018");
            } else if (plano.equalsIgnoreCase("anual")) {
                pagObj.setPlano(2);
                Timber.e("chama compra ANUAL: assinatura_anual2_eiplus_2018");
                bp.subscribe(CompraGooglePlayActivity.this, "assinatura_anual2_eiplus_2018");
            }
        }
    }

    /**
     * Copies the Play signature and response data into pagObj and records whether this is a
     * restored purchase; details must be non-null. An unregistered user goes through callCadastro
     * first, which then sends the payment.
     */
    private void realizaCompra(TransactionDetails details, boolean resgate) {
        Timber.e("= realizaCompra() - resgate: " + resgate);
        Timber.e("OrdemId: " + details.purchaseInfo.purchaseData.orderId);
        Timber.e("purchaseToken: " + details.purchaseInfo.purchaseData.purchaseToken);
        Timber.e("responseData: " + details.purchaseInfo.responseData);
        Timber.e("signature: " + details.purchaseInfo.signature);

        pagObj.setG_signature(details.purchaseInfo.signature);
        pagObj.setG_response_data(details.purchaseInfo.responseData);
        pagObj.setResgate(resgate);
        if (cadastrado) {
            callRegistroPagamento();
        } else {
            callCadastro(userCadastro);
        }
    }

    /**
     * Can be called repeatedly: it disposes only a live subscription and always resets the field
     * to null, which reopens callRegistroPagamento.
     */
    private void dispose() {
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection and cancels any running payment request before the
        // activity is torn down.
        if (bp != null) {
            bp.release();
        }

        dispose();

        super.onDestroy();
    }
}
