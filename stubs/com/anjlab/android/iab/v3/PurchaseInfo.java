// Stand-in for anjlab in-app billing's PurchaseInfo: a purchase's JSON, its signature and the
// fields read from the JSON.
package com.anjlab.android.iab.v3;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseInfo {
    public final String responseData;
    public final String signature;
    public final PurchaseData purchaseData;

    public PurchaseInfo(String responseData, String signature) throws JSONException {
        this.responseData = responseData;
        this.signature = signature;
        JSONObject json = new JSONObject(responseData);
        purchaseData = new PurchaseData();
        purchaseData.orderId = json.optString("orderId");
        purchaseData.productId = json.optString("productId");
        purchaseData.purchaseToken = json.optString("purchaseToken");
    }
}
