// Stand-in for Play Billing's ProductDetails, read from the store's JSON for one product (as a test
// lists it with BillingClient.addStoreProduct).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /**
     * Only the id, type, title and subscription offers are read here, whereas the library also
     * gives the name, description and one-time purchase offer details.
     */
    public ProductDetails(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        productId = json.getString("productId");
        productType = json.getString("type");
        title = json.optString("title");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            subscriptionOfferDetails = null;
        } else {
            List<SubscriptionOfferDetails> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
            subscriptionOfferDetails = Collections.unmodifiableList(list);
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            offerToken = json.getString("offerIdToken");
            pricingPhases = new PricingPhases(json.getJSONArray("pricingPhases"));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(JSONArray json) throws JSONException {
            List<PricingPhase> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                list.add(new PricingPhase(json.getJSONObject(i)));
            }
            pricingPhaseList = Collections.unmodifiableList(list);
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        /**
         * Only these three of the library's pricing-phase values are read, whereas the library
         * also gives the billing period, billing cycle count and recurrence mode.
         */
        PricingPhase(JSONObject json) {
            formattedPrice = json.optString("formattedPrice");
            priceAmountMicros = json.optLong("priceAmountMicros");
            priceCurrencyCode = json.optString("priceCurrencyCode");
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
