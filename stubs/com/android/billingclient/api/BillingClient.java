// Stand-in for Play Billing's BillingClient. The store answers only while the Play Store app is
// installed (in tests: when the test installs the com.android.vending package); it lists only the
// products a test adds with addStoreProduct, and nothing is bought unless a test's own
// recordPurchase call records it. A billing flow completes with a recorded purchase of its product,
// otherwise it answers USER_CANCELED. Answers arrive on the main thread. The store belongs to the
// running application, so each test starts with an empty one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BillingClient {
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";
    private static final Map<Context, Store> STORES = new WeakHashMap<>();

    private final Context context;
    private final Map<String, ProductDetails> products;
    private final List<Purchase> purchases;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        Store store = store(context);
        products = store.products;
        purchases = store.purchases;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static synchronized void addStoreProduct(Context context, ProductDetails productDetails) {
        store(context).products.put(productDetails.getProductId(), productDetails);
    }

    public static synchronized void recordPurchase(Context context, Purchase purchase) {
        store(context).purchases.add(purchase);
    }

    private static synchronized Store store(Context context) {
        Context application = context.getApplicationContext();
        Store store = STORES.get(application);
        if (store == null) {
            store = new Store();
            STORES.put(application, store);
        }
        return store;
    }

    private static final class Store {
        final Map<String, ProductDetails> products = new LinkedHashMap<>();
        final List<Purchase> purchases = new ArrayList<>();
    }

    /**
     * Only whether the Play Store package is installed decides the result, and
     * onBillingServiceDisconnected is never called by this stub, whereas the library calls it when
     * a live connection to the billing service is lost.
     */
    public void startConnection(BillingClientStateListener listener) {
        boolean storeInstalled;
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            storeInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            storeInstalled = false;
        }
        connected = storeInstalled;
        BillingResult result = storeInstalled ? result(BillingResponseCode.OK)
                : new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play Store is not installed");
        mainHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = products.get(product.getProductId());
                if (details != null && details.getProductType().equals(product.getProductType())) {
                    found.add(details);
                }
            }
        }
        BillingResult result = connectionResult();
        mainHandler.post(() -> listener.onProductDetailsResponse(result, connected ? found : Collections.emptyList()));
    }

    /**
     * A purchase is returned only when one of its products was added with addStoreProduct under
     * the queried type, whereas the library returns the user's owned purchases of that type
     * without any product listing.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                for (String productId : purchase.getSkus()) {
                    ProductDetails details = products.get(productId);
                    if (details != null && details.getProductType().equals(params.getProductType())) {
                        owned.add(purchase);
                        break;
                    }
                }
            }
        }
        BillingResult result = connectionResult();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, connected ? owned : Collections.emptyList()));
    }

    /**
     * The activity is ignored here, whereas the library shows its purchase screen over it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return connectionResult();
        }
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        synchronized (BillingClient.class) {
            if (!products.containsKey(productId)) {
                return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase");
            }
        }
        mainHandler.post(() -> {
            Purchase bought = findPurchase(productId);
            if (bought != null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(bought));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    /**
     * The listener is called synchronously on the calling thread, unlike this stub's other calls,
     * whereas the library answers asynchronously.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!connected) {
            listener.onAcknowledgePurchaseResponse(connectionResult());
            return;
        }
        synchronized (BillingClient.class) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    try {
                        JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                        purchases.set(i, new Purchase(json.toString(), purchase.getSignature()));
                    } catch (JSONException e) {
                        listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ERROR, e.getMessage()));
                        return;
                    }
                    listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
                    return;
                }
            }
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Purchase not found"));
    }

    private Purchase findPurchase(String productId) {
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains(productId)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    private BillingResult connectionResult() {
        return connected ? result(BillingResponseCode.OK)
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected to the billing service");
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(context, listener);
        }
    }

    /**
     * Only some of the library's response codes are declared here, each with the library's value.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
