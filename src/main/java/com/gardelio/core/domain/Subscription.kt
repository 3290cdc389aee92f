/*
 * Lists the two subscription plans, each with a numeric id, a plan name and a store SKU.
 */
package com.gardelio.core.domain

enum class Subscription(val id: Int, val planName: String, val sku: String) {
    MONTHLY(1, "mensal", "assinatura_mensal2_eiplus_2018"),
    YEARLY(2, "anual", "assinatura_anual2_eiplus_2018");

    companion object {
        /**
         * A null SKU or one that matches no plan gives null. For example, the monthly SKU string
         * gives MONTHLY.
         */
        fun getSubscription(sku: String?): Subscription? {
            if (sku == null)
                return null

            return Subscription.values().firstOrNull { it.sku == sku }
        }
    }
}
