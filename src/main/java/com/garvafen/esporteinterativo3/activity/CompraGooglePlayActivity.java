/*
 * Buys an EI Plus monthly or annual subscription, or a consumable gift-card product, through
 * Google Play via the anjlab BillingProcessor, then registers the payment with the backend.
 * onCreate reads the plan extras and creates the processor; onBillingInitialized either reuses a
 * purchase Play already reports as owned or launches a new purchase, whose result comes back
 * through onActivityResult to onProductPurchased or onBillingError. Purchase data builds up in the
 * shared pagObj, and realizaCompra registers the user first when needed before
 * callRegistroPagamento sends it. A gift card is consumed only after the backend accepts the
 * payment, gated by pendingConsumeGiftCard.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.entity.UserModel;
import com.garvafen.esporteinterativo3.helpers.PushWooshUtils;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.obj.PagamentoObj;
import com.garvafen.esporteinterativo3.requests.CadastroRequest;
import com.garvafen.esporteinterativo3.requests.PagamentoRequest;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.garvafen.esporteinterativo3.utils.AlertUtil;

import java.util.List;

/**
 * Implements IBillingHandler so the BillingProcessor created in initializeBillingProcess reports
 * initialization, purchases and errors back to this activity.
 */
public class CompraGooglePlayActivity extends SuperActivity implements BillingProcessor.IBillingHandler {

    private static final String TAG = "CompraGooglePlay";
    /**
     * Play product ids: the two subscription ids go to bp.subscribe and the gift-card id to
     * bp.purchase and bp.consumePurchase.
     */
    public static String EIPLUS_MENSAL = "nova_assinatura_eiplus_mensal";
    public static String EIPLUS_ANUAL = "nova_assinatura_eiplus_anual";
    public static String GIFT_CARD = "pacote_recarga_google_play";
    private BillingProcessor bp;
    private String plano;
    private UserModel userCadastro;
    private Boolean cadastrado;
    private Double preco;

    /**
     * True when the plan extra is "giftcard"; it switches every billing callback from the
     * subscription path to the consumable-product path.
     */
    boolean hasGiftCard = false;
    /**
     * Set when a gift-card purchase is waiting for backend registration; callRegistroPagamento
     * skips gift-card flows while it is false, and it is cleared once consumption is tried.
     */
    boolean pendingConsumeGiftCard = false;
    /**
     * Collects payment type, plan, Play signature, response data and redemption flag across
     * callbacks before being sent by PagamentoRequest.
     */
    PagamentoObj pagObj = new PagamentoObj();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compra_google_play);
        Intent it = getIntent();
        // The extras and the "plano" string must be present, otherwise these lines throw a
        // NullPointerException before billing starts.
        plano = (String) it.getExtras().getString("plano");
        cadastrado = (Boolean) it.getExtras().getBoolean("cadastrado");
        userCadastro = (UserModel) it.getExtras().get("user_object");
        hasGiftCard = plano.equalsIgnoreCase("giftcard");

        initializeBillingProcess();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor returns true when the result belongs to its purchase flow; anything else
        // goes to the superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onProductPurchased(String s, TransactionDetails transactionDetails) {
        // For a gift card this reaches the branch matching neither "mensal" nor "anual" and does
        // nothing.
        requestBillingProduct();
        Log.e(TAG, "===========================");
        Log.e(TAG, "onProductPurchased");
        Log.e(TAG, "OrdemId: " + transactionDetails.orderId);
        Log.e(TAG, "purchaseToken: " + transactionDetails.purchaseToken);
        Log.e(TAG, "responseData: " + transactionDetails.purchaseInfo.responseData);
        Log.e(TAG, "signature: " + transactionDetails.purchaseInfo.signature);

        pagObj.setG_signature(transactionDetails.purchaseInfo.signature);
        pagObj.setG_response_data(transactionDetails.purchaseInfo.responseData);

        // A gift card bought fresh through bp.purchase never had preco assigned, so it is set
        // here; without it the analytics value below would be the text "null".
        if (preco == null && hasGiftCard) {
            Log.e(TAG, "setG_response_data");
            preco = 30.0;
        }
        analyticsEventos.sendEcommerceTransaction(transactionDetails.orderId, plano, preco + "", Pagamento.Tipo.GOOGLE_WALLET.name());
        TagManagerUtil.choosePayment(Pagamento.Tipo.GOOGLE_WALLET.name(), "", user.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());

        // Must be set before callRegistroPagamento, whose guard returns early for gift-card flows
        // while this flag is false.
        pendingConsumeGiftCard = true;
        callRegistroPagamento();
    }

    private void initializeBillingProcess() {
        String base64EncodedPublicKey = getString(R.string.license_key_from_google_play_EI_PLUS);
        bp = new BillingProcessor(this, base64EncodedPublicKey, this);
    }

    private void callCadastro(UserModel obj) {

        // On success the returned user is saved and payment registration follows; on failure the
        // dialog closes the activity without registering anything.
        CadastroRequest request = new CadastroRequest(this, new Listeners.CadastroListener() {
            @Override
            public void onSuccess(UserModel obj) {
                user.saveUser(obj);

                callRegistroPagamento();
            }

            @Override
            public void onFailure(String error) {
                TagManagerUtil.subscriptionFailed(user.getUserPlano().name(), error, user.getEmail(), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());

                AlertUtil.showDialogAlertNotCanceled(CompraGooglePlayActivity.this, error, null, null, getResources().getString(R.string.alerta_btn_fechar),
                        new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                finish();
                            }
                        });
            }
        });
        request.enviar(obj);
    }

    public void callRegistroPagamento() {
        // Subscriptions always pass; a gift-card flow passes only with a purchase pending, e.g.
        // hasGiftCard true and pendingConsumeGiftCard false returns immediately.
        if (!pendingConsumeGiftCard && hasGiftCard) return;
        TagManagerUtil.finishSubscription(user.getUserPlano().name(), user.getEmail(), String.valueOf(user.getId()), utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(), utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());

        PagamentoRequest request = new PagamentoRequest(this, hasGiftCard, new Listeners.PagamentoListener() {
            @Override
            public void onSuccess(UserModel obj, boolean androidLG) {
                user.saveUser(obj);

                if (pendingConsumeGiftCard && hasGiftCard) {
                    // Consuming only after the backend confirms means a failed registration leaves
                    // the gift card owned, so the next onBillingInitialized finds it and registers
                    // it again.
                    boolean sucessoConsumo = bp.consumePurchase(GIFT_CARD);
                    // Cleared whether or not consumption worked, so a repeated success callback
                    // does not try to consume the same purchase twice.
                    pendingConsumeGiftCard = false;
                    if (!sucessoConsumo) {
                        AlertUtil.showDialogAlertNotCanceled(CompraGooglePlayActivity.this, "Não foi possível consumir o Gift Card.", null, null, getResources().getString(R.string.alerta_btn_fechar),
                                new AlertUtil.AlertListener() {
                                    @Override
                                    public void onClickPositive() {
                                        setResult(400);
                                        finish();
                                    }
                                });
                    }
                }
                callObrigado(plano, "google-play");
            }

            @Override
            public void onFailure(String error) {
                // Failure reports a subscription failure push event and closes with result code
                // 400 once the dialog is dismissed.
                PushWooshUtils push = new PushWooshUtils(CompraGooglePlayActivity.this);
                push.sendSubscriptionFailed(true);
                Log.e(TAG, error);
                AlertUtil.showDialogAlertNotCanceled(CompraGooglePlayActivity.this, error, null, null, getResources().getString(R.string.alerta_btn_fechar),
                        new AlertUtil.AlertListener() {
                            @Override
                            public void onClickPositive() {
                                setResult(400);
                                finish();
                            }
                        });
            }
        });
        request.enviar(pagObj);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.i(TAG, "onPurchaseHistoryRestored (dado fresco da Play Store)");
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        // On error code 110 in a gift-card flow, an already owned gift card is registered instead
        // of showing the error, mirroring the check in onBillingInitialized.
        if (i == 110 && hasGiftCard) {
            Log.e(TAG, "onBillinError GiftCard");
            List<String> listaComprasProduto = bp.listOwnedProducts();
            for (String c : listaComprasProduto) {
                Log.i(TAG, "Item já comprado (produto): " + c);
            }

            if (listaComprasProduto != null && !listaComprasProduto.isEmpty() && listaComprasProduto.contains(GIFT_CARD)) {
                preco = 30.0;
                pagObj.setPlano(Pagamento.Plano.GIFTCARD);
                Log.e(TAG, "chama compra GIFTCARD Error: " + GIFT_CARD);
                pendingConsumeGiftCard = true;
                realizaCompra(bp.getPurchaseTransactionDetails(GIFT_CARD), false);
                return;
            }
        }

        // Stays empty when there is no throwable or message, and is shown as the dialog's
        // secondary text.
        String erro = "";
        if (throwable != null && throwable.getMessage() != null) {
            erro = throwable.getMessage();
            Log.e(TAG, erro);
            Log.e("onBillingError ---> ", "" + throwable.toString());
        }
        Log.e(TAG, "onBillingError ---> " + i);
        AlertUtil.showDialogAlertNotCanceled(CompraGooglePlayActivity.this, "Não conseguimos concluir a assinatura. Por favor , fale com sua operadora de cartão de credito", erro, null, getResources().getString(R.string.alerta_btn_fechar),
                new AlertUtil.AlertListener() {
                    @Override
                    public void onClickPositive() {
                        finish();
                    }
                });
    }

    @Override
    public void onBillingInitialized() {
        // Refreshes the processor's owned-purchase cache so the listOwnedProducts and
        // listOwnedSubscriptions calls that follow read current Play data.
        bp.loadOwnedPurchasesFromGoogle();

        pagObj.setPagamento(Pagamento.Tipo.GOOGLE_WALLET);
        if (hasGiftCard) pagObj.setPlano(Pagamento.Plano.GIFTCARD);

        if (hasGiftCard) {
            List<String> listaComprasProduto = bp.listOwnedProducts();
            for (String c : listaComprasProduto) {
                Log.i(TAG, "Item já comprado (produto): " + c);
            }

            // An owned gift card is registered directly with resgate false; otherwise Play's
            // purchase screen opens and the result arrives in onProductPurchased.
            if (listaComprasProduto != null && !listaComprasProduto.isEmpty() && listaComprasProduto.contains(GIFT_CARD)) {
                preco = 30.0;
                pagObj.setPlano(Pagamento.Plano.GIFTCARD);
                Log.e(TAG, "chama compra GIFTCARD: " + GIFT_CARD);
                pendingConsumeGiftCard = true;
                realizaCompra(bp.getPurchaseTransactionDetails(GIFT_CARD), false);
            } else {
                bp.purchase(this, GIFT_CARD);
            }
        } else {
            requestBillingProduct();
        }
    }

    private void requestBillingProduct() {
        // Reads owned subscriptions from the cache loaded in onBillingInitialized.
        List<String> listaCompras = bp.listOwnedSubscriptions();
        for (String c : listaCompras) {
            Log.i(TAG, "Item já comprado: " + c);
        }
        // Any owned subscription outside a gift-card flow is treated as a redemption of the first
        // one: owning only EIPLUS_ANUAL gives plan ANUAL, any other id gives MENSAL, and
        // realizaCompra is called with resgate true.
        if (listaCompras != null && listaCompras.size() > 0 && !hasGiftCard) {
            TransactionDetails td = bp.getSubscriptionTransactionDetails(listaCompras.get(0));

            if (listaCompras.get(0).equals(EIPLUS_ANUAL)) {
                pagObj.setPlano(Pagamento.Plano.ANUAL);
            } else {
                pagObj.setPlano(Pagamento.Plano.MENSAL);
            }
            realizaCompra(td, true);
        } else {
            // With nothing owned the plan extra picks the product and the price used for
            // analytics; a value other than "mensal" or "anual" starts no purchase.
            if (plano.equalsIgnoreCase("mensal")) {
                preco = 14.90;
                pagObj.setPlano(Pagamento.Plano.MENSAL);
                Log.e(TAG, "chama compra MENSAL: " + EIPLUS_MENSAL);
                bp.subscribe(this, EIPLUS_MENSAL);
            } else if (plano.equalsIgnoreCase("anual")) {
                preco = 118.80;
                pagObj.setPlano(Pagamento.Plano.ANUAL);
                Log.e(TAG, "chama compra ANUAL: " + EIPLUS_ANUAL);
                bp.subscribe(this, EIPLUS_ANUAL);
            }
        }
    }

    /**
     * Copies the Play signature and response data into pagObj; resgate marks whether this is an
     * existing purchase being claimed rather than a new one.
     */
    private void realizaCompra(TransactionDetails transactionDetails, boolean resgate) {
        Log.e(TAG, "= realizaCompra() - resgate: "+resgate);
        Log.e(TAG, "OrdemId: " + transactionDetails.orderId);
        Log.e(TAG, "purchaseToken: " + transactionDetails.purchaseToken);
        Log.e(TAG, "responseData: " + transactionDetails.purchaseInfo.responseData);
        Log.e(TAG, "signature: " + transactionDetails.purchaseInfo.signature);

        pagObj.setG_signature(transactionDetails.purchaseInfo.signature);
        pagObj.setG_response_data(transactionDetails.purchaseInfo.responseData);
        pagObj.setResgate(resgate);

        // An unregistered user is created first through callCadastro, whose success handler then
        // calls callRegistroPagamento, so payment is always sent after a user exists.
        if (cadastrado) {
            callRegistroPagamento();
        } else {
            callCadastro(userCadastro);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the processor before the activity is destroyed; the null check covers an
        // activity that ends before initializeBillingProcess ran.
        if (bp != null)
            bp.release();

        super.onDestroy();
    }


}
