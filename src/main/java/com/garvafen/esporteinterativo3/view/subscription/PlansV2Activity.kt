/*
 * Shows the monthly subscription plan with its Google Play price and hands off to the Google Play
 * payment screen when the plan is tapped. onCreate reads the history and permission flag, shows a
 * loading layout and connects a BillingClient. Only after an OK setup does it query the monthly
 * product; the first result is stored in productMonthly and shown by onPlansLoaded, which hides
 * the loader. Until productMonthly is set, tapping the plan does nothing. The price helpers all
 * read the first pricing phase of the first offer, and the footer links open other screens,
 * passing the history on.
 */
package com.garvafen.esporteinterativo3.view.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.databinding.ActivityPlansV2Binding
import com.garvafen.esporteinterativo3.utils.Utils
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.activity.profile.PrivacyPolicyActivity
import com.garvafen.esporteinterativo3.view.activity.profile.TalkToUsActivity
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity
import com.garvafen.esporteinterativo3.view.subscription.google_play.PaymentGooglePlayActivity
import com.gardelio.core.domain.Subscription
import timber.log.Timber
import zendesk.support.guide.HelpCenterActivity

class PlansV2Activity : BaseActivity(), PurchasesUpdatedListener {

    private lateinit var binding: ActivityPlansV2Binding

    private var screenHistory: ArrayList<String>? = null
    private var checkPermission = false
    private lateinit var billingClient: BillingClient

    /**
     * Null until the product query returns; onPlansLoaded and onMonthlyPlanSelected do nothing
     * while it is null.
     */
    private var productMonthly: ProductDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlansV2Binding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        screenHistory = intent?.getStringArrayListExtra("SCREENS_HISTORY")
        checkPermission = intent
            ?.getBooleanExtra("CHECK_LOCATION_PERMISSION", false)
            ?: false

        setCurrentScreen(screenHistory, SCREEN_NAME)
        if (screenHistory == null) {
            screenHistory = ArrayList()
        }
        screenHistory?.add(SCREEN_NAME)

        // Stays visible until onPlansLoaded hides it, so if billing setup does not return OK the
        // loader is never removed.
        binding.loadingLayout.root.visibility = View.VISIBLE
        binding.txtMonthly.setOnClickListener { onMonthlyPlanSelected() }
        binding.privacyPolicy.text = Utils.getUpdatedPrivacyPolicyLabel(
            R.string.subscriber_center_privacy_policy
        )

        binding.termsOfUse.setOnClickListener { openTerms() }
        binding.privacyPolicy.setOnClickListener { openPrivacyPolicy() }
        binding.help.setOnClickListener { openHelp() }
        binding.contact.setOnClickListener { openContract() }

        // The activity itself is registered as the purchase listener, so purchase updates arrive
        // in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // Connection is asynchronous; the product query starts only from the setup callback, never
        // straight from onCreate.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any other response code skips the query, which leaves the price unset and the
                // monthly plan inactive.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails()
                }
            }

            // Disconnection is only logged.
            override fun onBillingServiceDisconnected() {
                Timber.d("onBillingServiceDisconnected")
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Setting RESULT_CANCELED before finishing lets a caller that started this screen for a result
     * see a cancellation; the up arrow also ends up here.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Only logs; this screen takes no action on purchase results.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Timber.d("onPurchasesUpdated")
    }

    /**
     * Builds a request for one product, the monthly SKU, typed as a subscription.
     */
    private fun queryProductDetails() {
        val productList = listOf(
            QueryProductDetailsParams.Product
                .newBuilder()
                .setProductId(Subscription.MONTHLY.sku)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        val params = QueryProductDetailsParams
            .newBuilder()
            .setProductList(productList)

        // The billing result is not checked; because only one product was requested, the first
        // entry of the list is taken as the monthly plan.
        billingClient.queryProductDetailsAsync(params.build()) { _, productDetailsList ->
            productMonthly = productDetailsList[0]
            onPlansLoaded()
        }
    }

    private fun onPlansLoaded() {
        productMonthly?.let {
            // For example, a formatted price of "R$ 9,90" is shown as "R$ 9,90 POR MÊS".
            val price = String.format("%s POR MÊS", getFormattedPrice(it))
            binding.txtMonthly.text = price

            binding.loadingLayout.root.visibility = View.GONE
        }
    }

    /**
     * Returns null when there are no offers or the first offer has no pricing phases; otherwise it
     * returns the first phase's display price. The next two helpers use the same guard.
     */
    private fun getFormattedPrice(productDetails: ProductDetails): String? {
        if (!productDetails.subscriptionOfferDetails.isNullOrEmpty() &&
            productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.isNotEmpty() == true
        ) {
            return productDetails.subscriptionOfferDetails?.get(0)
                ?.pricingPhases
                ?.pricingPhaseList
                ?.get(0)
                ?.formattedPrice
        }
        return null
    }

    /**
     * Falls back to 0 when there is no offer or phase, or when the amount chain resolves to null.
     */
    private fun getPriceAmountMicros(productDetails: ProductDetails): Long {
        if (!productDetails.subscriptionOfferDetails.isNullOrEmpty() &&
            productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.isNotEmpty() == true
        ) {
            return productDetails.subscriptionOfferDetails?.get(0)
                ?.pricingPhases
                ?.pricingPhaseList
                ?.get(0)
                ?.priceAmountMicros ?: 0L
        }
        return 0L
    }

    /**
     * Returns null under the same conditions as getFormattedPrice.
     */
    private fun getPriceCurrencyCode(productDetails: ProductDetails): String? {
        if (!productDetails.subscriptionOfferDetails.isNullOrEmpty() &&
            productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.isNotEmpty() == true
        ) {
            return productDetails.subscriptionOfferDetails?.get(0)
                ?.pricingPhases
                ?.pricingPhaseList
                ?.get(0)
                ?.priceCurrencyCode
        }
        return null
    }

    private fun onMonthlyPlanSelected() {
        // The start event is sent only once the product has loaded, so taps made during loading
        // send nothing.
        productMonthly?.let {
            AnalyticsEventsHelper.sendSubscriptionStartEvent(
                this,
                mFirebaseAnalytics,
                "assinatura_mensal2_eiplus_2018"
            )

            onPlanSelected(it)
        }
    }

    private fun onPlanSelected(productDetails: ProductDetails) {
        // Price is reported in micros
        val value = getPriceAmountMicros(productDetails) / 1000000.0

        // For example, 9,900,000 micros divided by 1,000,000.0 gives 9.9; the 0 fallback gives
        // 0.0.
        AnalyticsEventsHelper.sendChoosePlanEvent(
            this,
            mFirebaseAnalytics,
            productDetails.productId,
            productDetails.title,
            getFormattedPrice(productDetails),
            value,
            getPriceCurrencyCode(productDetails)
        )

        // The product id is passed in as the SKU, the same argument PaymentChooserActivity passes
        // to this payment screen.
        startActivity(
            PaymentGooglePlayActivity.getIntent(
                this,
                screenHistory,
                checkPermission,
                productDetails.productId
            )
        )
    }

    private fun openTerms() {
        val intent = Intent(this, UsageTermsActivity::class.java)
        intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
        startActivity(intent)
    }

    private fun openPrivacyPolicy() {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
        startActivity(intent)
    }

    private fun openHelp() {
        // Reports "Ajuda" with the current history before opening the help center, without adding
        // it to the history.
        setCurrentScreen(screenHistory, "Ajuda")
        HelpCenterActivity.builder()
            .withContactUsButtonVisible(false)
            .show(this)
    }

    private fun openContract() {
        val intent = Intent(this, TalkToUsActivity::class.java)
        intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
        startActivity(intent)
    }

    /**
     * Runs on every stop, including when another screen such as the payment or terms screen opens
     * on top, not only when this screen closes.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsEventsHelper.sendSubscriptionCloseEvent(this, mFirebaseAnalytics)
    }

    companion object {
        private const val SCREEN_NAME = "Conversão | Tipo de Plano"

        /**
         * Unlike PaymentChooserActivity.getIntent it takes no SKU, because this screen gets its
         * product id from the billing query.
         */
        fun getIntent(
            context: Context,
            screenHistory: ArrayList<String>?,
            checkPermission: Boolean
        ): Intent {
            val intent = Intent(context, PlansV2Activity::class.java)
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            intent.putExtra("CHECK_LOCATION_PERMISSION", checkPermission)
            return intent
        }
    }
}
