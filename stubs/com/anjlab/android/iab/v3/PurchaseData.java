// Stand-in for anjlab in-app billing's PurchaseData: the fields of a purchase's JSON.
package com.anjlab.android.iab.v3;

public class PurchaseData {
    public String orderId;
    public String productId;
    public String purchaseToken;
}
