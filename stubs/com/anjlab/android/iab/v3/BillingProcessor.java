// Stand-in for anjlab in-app billing's BillingProcessor. No Play Store billing service is here:
// listings are the ones a test adds with addListing, nothing is owned unless a test's own
// recordPurchase call records it, and a purchase or subscription of anything not recorded answers
// as cancelled by the user. The licence key is not used. Listings and purchases belong to the
// running application, so each test starts with none.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private static final Map<Context, Store> STORES = new WeakHashMap<>();

    private final Map<String, SkuDetails> listings;
    private final Map<String, TransactionDetails> ownedProducts;
    private final Map<String, TransactionDetails> ownedSubscriptions;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IBillingHandler eventHandler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        Store store = store(context);
        listings = store.listings;
        ownedProducts = store.ownedProducts;
        ownedSubscriptions = store.ownedSubscriptions;
        eventHandler = handler;
        // Play Billing's processor calls onBillingInitialized only once its service binding
        // connects; this stub always posts it to the main looper, so it arrives just after the
        // constructor returns.
        mainHandler.post(() -> {
            if (eventHandler != null) {
                eventHandler.onBillingInitialized();
            }
        });
    }

    public static synchronized void addListing(Context context, SkuDetails details) {
        store(context).listings.put(details.productId, details);
    }

    public static synchronized void recordPurchase(Context context, TransactionDetails details, boolean subscription) {
        Store store = store(context);
        (subscription ? store.ownedSubscriptions : store.ownedProducts).put(details.productId, details);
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
        final Map<String, SkuDetails> listings = new HashMap<>();
        final Map<String, TransactionDetails> ownedProducts = new LinkedHashMap<>();
        final Map<String, TransactionDetails> ownedSubscriptions = new LinkedHashMap<>();
    }

    /**
     * Always true without contacting any store, where the real call refreshes the owned lists from
     * Play.
     */
    public boolean loadOwnedPurchasesFromGoogle() {
        return true;
    }

    public List<String> listOwnedProducts() {
        synchronized (BillingProcessor.class) {
            return new ArrayList<>(ownedProducts.keySet());
        }
    }

    public List<String> listOwnedSubscriptions() {
        synchronized (BillingProcessor.class) {
            return new ArrayList<>(ownedSubscriptions.keySet());
        }
    }

    public boolean isPurchased(String productId) {
        synchronized (BillingProcessor.class) {
            return ownedProducts.containsKey(productId);
        }
    }

    public TransactionDetails getPurchaseTransactionDetails(String productId) {
        synchronized (BillingProcessor.class) {
            return ownedProducts.get(productId);
        }
    }

    public TransactionDetails getSubscriptionTransactionDetails(String productId) {
        synchronized (BillingProcessor.class) {
            return ownedSubscriptions.get(productId);
        }
    }

    public SkuDetails getPurchaseListingDetails(String productId) {
        synchronized (BillingProcessor.class) {
            SkuDetails details = listings.get(productId);
            return details != null && !details.isSubscription ? details : null;
        }
    }

    public SkuDetails getSubscriptionListingDetails(String productId) {
        synchronized (BillingProcessor.class) {
            SkuDetails details = listings.get(productId);
            return details != null && details.isSubscription ? details : null;
        }
    }

    /**
     * Always returns true, and the answer is posted from the local records instead of coming from
     * a Play purchase flow.
     */
    public boolean purchase(Activity activity, String productId) {
        answerPurchase(productId, ownedProducts);
        return true;
    }

    public boolean subscribe(Activity activity, String productId) {
        answerPurchase(productId, ownedSubscriptions);
        return true;
    }

    /**
     * Only drops the local record, where the real call consumes the purchase with Play.
     */
    public boolean consumePurchase(String productId) {
        synchronized (BillingProcessor.class) {
            return ownedProducts.remove(productId) != null;
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Only clears the handler, so pending answers are skipped; the real release also unbinds the
     * billing service.
     */
    public void release() {
        eventHandler = null;
    }

    private void answerPurchase(String productId, Map<String, TransactionDetails> owned) {
        mainHandler.post(() -> {
            TransactionDetails details;
            synchronized (BillingProcessor.class) {
                details = owned.get(productId);
            }
            if (eventHandler == null) {
                return;
            }
            if (details != null) {
                eventHandler.onProductPurchased(productId, details);
            } else {
                eventHandler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
            }
        });
    }
}
