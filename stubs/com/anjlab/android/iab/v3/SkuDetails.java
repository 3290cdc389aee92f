// Stand-in for anjlab in-app billing's SkuDetails: a product's store listing, read from its JSON.
package com.anjlab.android.iab.v3;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String productId;
    public final String title;
    public final boolean isSubscription;
    public final String currency;
    public final Double priceValue;
    public final String priceText;

    public SkuDetails(JSONObject source) throws JSONException {
        productId = source.getString("productId");
        title = source.optString("title");
        isSubscription = "subs".equals(source.optString("type"));
        currency = source.optString("price_currency_code");
        priceValue = source.optLong("price_amount_micros") / 1000000d;
        priceText = source.optString("price");
    }
}
