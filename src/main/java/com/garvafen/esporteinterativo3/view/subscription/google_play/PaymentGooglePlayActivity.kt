/*
 * Runs a Google Play subscription purchase for a logged-in user and then opens the success screen.
 * onCreate checks the intent and login, wires the view model observers and connects the billing
 * client. A successful connection starts a chain of callbacks: fetch the monthly product details,
 * then query owned subscriptions, then either redeem an existing purchase or launch a new billing
 * flow. Purchases go to the view model; its success result stores the plan, acknowledges the
 * purchase and navigates on. Its errors show a dialog that closes the screen. productMonthly is
 * filled by the first callback and read by every later step.
 */
package com.garvafen.esporteinterativo3.view.subscription.google_play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.databinding.ActivityPaymentGooglePlayBinding
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.gardelio.core.domain.Subscription
import com.gardelio.core.domain.estadio.subscription.SubscriptionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class PaymentGooglePlayActivity : BaseActivity(), PurchasesUpdatedListener {

    private lateinit var viewModel: PaymentGooglePlayViewModel
    private lateinit var binding: ActivityPaymentGooglePlayBinding
    /**
     * History from the caller with this screen's name appended, forwarded to the success screen.
     */
    private var screenHistory: ArrayList<String>? = null
    /**
     * Read from the intent and only forwarded to the success screen.
     */
    private var checkLocationPermission: Boolean = false

    // SKU
    private lateinit var sku: String

    // Google billing
    private lateinit var billingClient: BillingClient

    // Product
    private var productMonthly: ProductDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentGooglePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        checkLocationPermission = intent?.getBooleanExtra("CHECK_LOCATION_PERMISSION", false) ?: false
        screenHistory = intent?.getStringArrayListExtra("SCREENS_HISTORY")
        // Reports the history as received, before this screen's own name is appended below.
        setCurrentScreen(screenHistory, SCREEN_NAME)

        if (screenHistory == null) {
            screenHistory = ArrayList()
        }
        screenHistory?.add(SCREEN_NAME)

        // A missing or empty SKU closes the screen before viewModel and billingClient are
        // initialized, so later code must not run on this path.
        val skuIntent = intent?.getStringExtra(KEY_SKU)
        if (skuIntent.isNullOrEmpty()) {
            report("Missing SKU")
            return@onCreate
        } else {
            sku = skuIntent
        }

        // Check if logged in
        if (!mPreferencesHelper.isLoggedIn()) {
            report("Not logged in")
            return@onCreate
        }

        viewModel = ViewModelProviders
            .of(this)
            .get(PaymentGooglePlayViewModel::class.java)

        // Observers are registered before billing starts, so results of sendSubscription always
        // have a receiver.
        viewModel.subscriptionLiveData.observe(this, { onSubscriptionSent(it) })
        viewModel.subscriptionErrorLiveData.observe(this, { onSubscriptionError(it) })

        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // Only an OK setup result continues the chain; any other result or a disconnect is just
        // logged and the screen stays open.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.d("IAP: onBillingSetupFinished - connected")
                    queryProductDetails()
                }
            }

            override fun onBillingServiceDisconnected() {
                Timber.d("IAP: onBillingServiceDisconnected")
            }
        })
    }

    /**
     * Callers return right after this, since finish() does not stop onCreate.
     */
    private fun report(log: String) {
        FirebaseCrashlytics.getInstance().log(log)
        finish()
    }

    /**
     * The callback keeps the first returned product and only then queries purchases, so product
     * details exist before any billing flow is launched.
     */
    private fun queryProductDetails() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(Subscription.MONTHLY.sku)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
        billingClient.queryProductDetailsAsync(queryProductDetailsParams.build())
        { billingResult, productDetailsList ->
            productMonthly = productDetailsList[0]
            retrievePurchases()
        }
    }

    /**
     * Empty result means no owned subscription, so a new purchase starts. Otherwise the first
     * owned purchase is sent with redeem = true.
     */
    private fun retrievePurchases() {
        val purchaseParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
        billingClient.queryPurchasesAsync(purchaseParams.build()) { billingResult, purchaseList ->
            if (purchaseList.isEmpty()) {
                launchBillingFlow(productMonthly)
            } else {
                handlePurchase(purchaseList[0], true)
            }
        }
    }

    /**
     * Each missing piece (details, offers, first offer's token) logs and returns without a dialog,
     * leaving the screen open.
     */
    private fun launchBillingFlow(productDetails: ProductDetails?) {
        if (productDetails == null) {
            Timber.d("IAP: launchBillingFlow - null productDetails")
            return
        }

        val offerToken = productDetails.subscriptionOfferDetails
        if (offerToken.isNullOrEmpty()) {
            Timber.d("IAP: launchBillingFlow - empty offers")
            return
        }

        val offerDetailsToken = offerToken[0].offerToken
        if (offerDetailsToken.isNullOrEmpty()) {
            Timber.d("IAP: launchBillingFlow - empty offerToken")
            return
        }
        // The stored uuid is attached as the account id on the purchase.
        val uuid = EiPreferenceHelper.getInstance().uuid

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerDetailsToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder().apply {
            setProductDetailsParamsList(productDetailsParamsList)
            setObfuscatedAccountId(uuid)
        }
        // Only the launch result is logged; the purchase outcome arrives later in
        // onPurchasesUpdated.
        val responseCode = billingClient.launchBillingFlow(this, billingFlowParams.build())
            .responseCode
        Timber.d("IAP: launchBilling - code %s", responseCode)
    }

    /**
     * OK with at least one purchase handles the first as new (redeem = false). USER_CANCELED
     * closes the screen. Anything else, including OK with an empty list, shows the error dialog.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && !purchases.isNullOrEmpty()
        ) {
            Timber.d("IAP: onPurchasesUpdated - success")
            handlePurchase(purchases[0], false)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Timber.d("IAP: onPurchasesUpdated - canceled")
            finish()
        } else {
            Timber.d("IAP: onPurchasesUpdated - error")
            val errorMessage = getString(R.string.default_subscription_error)
            showError(errorMessage)
        }
    }

    /**
     * Only PURCHASED purchases reach the backend; pending or other states are dropped with no
     * message.
     */
    private fun handlePurchase(purchase: Purchase, redeem: Boolean) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Timber.d("IAP: handlePurchase")
            viewModel.sendSubscription(purchase, redeem)
        }
    }

    /**
     * The plan is saved before acknowledging. runBlocking makes this observer wait until
     * acknowledgement and the navigation call both finish.
     */
    private fun onSubscriptionSent(pair: Pair<Purchase, SubscriptionModel>) {
        mPreferencesHelper.setUserPlan(pair.second)

        runBlocking {
            acknowledgePurchase(pair.first)
        }
    }

    /**
     * Acknowledgement is skipped for already-acknowledged purchases, and its result is only
     * logged. Navigation below happens either way.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

            // The billing call runs on the IO dispatcher while the caller waits for its result.
            val acknowledgePurchaseResult = withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams.build(),
                )
            }
            Timber.d(
                "IAP: acknowledgePurchase - %s",
                acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK
            )
        }
        // The reported SKU comes from the purchase, while planName uses the intent's SKU via
        // this.sku.
        val sku = purchase.skus[0]
        val planName = Subscription.getSubscription(this.sku)?.planName
        var price: Double? = null

        var priceCurrency: String? = null
        productMonthly?.subscriptionOfferDetails?.apply {

            if (this.isNotEmpty()) {
                this[0].pricingPhases.pricingPhaseList.apply {
                    if (isNotEmpty()) {
                        this[0].apply {
                            // Micros to units, e.g. 9_990_000 / 1_000_000 = 9.99. priceCurrency
                            // receives the formatted display price, not a currency code.
                            price = priceAmountMicros.toDouble() / 1_000_000
                            priceCurrency = formattedPrice
                        }
                    }
                }
            }
        }

        Timber.d("IAP: event - %s, %s, %s", planName ?: "", sku, priceCurrency ?: "")

        // Any step above that found no offer or pricing phase leaves price and priceCurrency null.
        callSubscriptionSuccessActivity(
            planName,
            sku,
            price,
            priceCurrency,
            "purchase_android_store",
            screenHistory,
            checkLocationPermission
        )
    }

    /**
     * ErrorUtils turns the throwable into the message shown in the dialog.
     */
    private fun onSubscriptionError(throwable: Throwable) {
        Timber.e(throwable)
        val error = ErrorUtils.getErrorForThrowable(throwable)
        showError(error)
    }

    /**
     * The close button finishes the activity, so every error ends the purchase screen.
     */
    private fun showError(message: String) {
        AlertUtil.showOneButtonDialog(
            this,
            message,
            null,
            resources.getString(R.string.alerta_btn_fechar),
            {
                this@PaymentGooglePlayActivity.finish()
            }, false
        )
    }

    companion object {

        private const val KEY_SKU = "KEY_SKU"
        private const val SCREEN_NAME = "Assinatura Google"

        /**
         * Builds the extras onCreate reads. A null or empty sku makes the activity close right
         * away.
         */
        fun getIntent(
            context: Context,
            screenHistory: ArrayList<String>?,
            checkLocationPermission: Boolean,
            sku: String?,
        ): Intent {
            return Intent(context, PaymentGooglePlayActivity::class.java).apply {
                putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
                putExtra("CHECK_LOCATION_PERMISSION", checkLocationPermission)
                putExtra(KEY_SKU, sku)
            }
        }
    }
}
