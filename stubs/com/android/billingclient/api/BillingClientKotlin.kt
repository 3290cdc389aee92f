// Stand-in for billing-ktx: the coroutine form of BillingClient.acknowledgePurchase.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation -> acknowledgePurchase(params) { continuation.resume(it) } }
