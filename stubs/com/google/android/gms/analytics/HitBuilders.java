// Stand-in for Google Analytics' HitBuilders: build hits as Measurement Protocol parameter maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();

        HitBuilder(String hitType) {
            params.put("&t", hitType);
        }

        /**
         * Package-private here, so callers can set parameters only through the named setters
         * below, whereas Google Analytics' HitBuilder offers a public set(name, value).
         */
        @SuppressWarnings("unchecked")
        final T put(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /**
     * Lacks setValue, which Google Analytics' EventBuilder has for an event's numeric value.
     */
    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            return put("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return put("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return put("&el", label);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            super("screenview");
        }
    }

    public static class TransactionBuilder extends HitBuilder<TransactionBuilder> {
        public TransactionBuilder() {
            super("transaction");
        }

        public TransactionBuilder setTransactionId(String transactionId) {
            return put("&ti", transactionId);
        }

        public TransactionBuilder setAffiliation(String affiliation) {
            return put("&ta", affiliation);
        }

        public TransactionBuilder setRevenue(double revenue) {
            return put("&tr", Double.toString(revenue));
        }

        public TransactionBuilder setShipping(double shipping) {
            return put("&ts", Double.toString(shipping));
        }

        public TransactionBuilder setTax(double tax) {
            return put("&tt", Double.toString(tax));
        }

        public TransactionBuilder setCurrencyCode(String currencyCode) {
            return put("&cu", currencyCode);
        }
    }

    public static class ItemBuilder extends HitBuilder<ItemBuilder> {
        public ItemBuilder() {
            super("item");
        }

        public ItemBuilder setTransactionId(String transactionId) {
            return put("&ti", transactionId);
        }

        public ItemBuilder setName(String name) {
            return put("&in", name);
        }

        public ItemBuilder setSku(String sku) {
            return put("&ic", sku);
        }

        public ItemBuilder setCategory(String category) {
            return put("&iv", category);
        }

        public ItemBuilder setPrice(double price) {
            return put("&ip", Double.toString(price));
        }

        public ItemBuilder setQuantity(long quantity) {
            return put("&iq", Long.toString(quantity));
        }

        public ItemBuilder setCurrencyCode(String currencyCode) {
            return put("&cu", currencyCode);
        }
    }
}
