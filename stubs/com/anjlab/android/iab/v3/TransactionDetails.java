// Stand-in for anjlab in-app billing's TransactionDetails.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final PurchaseInfo purchaseInfo;
    public final String productId;
    public final String orderId;
    public final String purchaseToken;

    public TransactionDetails(PurchaseInfo info) {
        purchaseInfo = info;
        productId = info.purchaseData.productId;
        orderId = info.purchaseData.orderId;
        purchaseToken = info.purchaseData.purchaseToken;
    }
}
