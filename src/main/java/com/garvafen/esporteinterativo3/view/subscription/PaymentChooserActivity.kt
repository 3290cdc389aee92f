/*
 * Lets the user choose between paying for a subscription by credit card or through Google Play,
 * for a SKU passed in the launching intent. getIntent packs the screen history, the
 * location-permission flag and the SKU. onCreate unpacks them, finishes at once when the SKU is
 * missing or empty, and otherwise adds this screen's name to the history. Each button forwards the
 * history and the flag to the chosen payment screen; only the Google Play path also gets the SKU.
 */
package com.garvafen.esporteinterativo3.view.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.databinding.ActivityPaymentChooserBinding
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.subscription.credit_card.PaymentCreditCardActivity
import com.garvafen.esporteinterativo3.view.subscription.google_play.PaymentGooglePlayActivity

class PaymentChooserActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentChooserBinding

    /**
     * Null when the caller sent no history; onCreate then swaps in an empty list so this screen's
     * name can always be appended.
     */
    private var screenHistory: ArrayList<String>? = null
    private var checkPermission = false
    /**
     * Assigned only after the SKU check passes, and the click listeners are attached after that,
     * so onGooglePlay never reads it uninitialised.
     */
    private lateinit var subscriptionSKU: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentChooserBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.payment_chooser_toolbar_title)

        screenHistory = intent?.getStringArrayListExtra("SCREENS_HISTORY")
        checkPermission = intent
            ?.getBooleanExtra("CHECK_LOCATION_PERMISSION", false)
            ?: false
        val sku = intent?.getStringExtra(SKU)

        // Returns before subscriptionSKU is set and before the listeners exist, so a screen
        // without a SKU offers no payment actions.
        if (sku.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().log("Missing SKU")
            finish()
            return
        }

        subscriptionSKU = sku

        // Receives the history as it arrived, before this screen's own name is added. For example,
        // ["Home"] is reported as it is, and the list then becomes ["Home", "Tipo de Pagamento"].
        setCurrentScreen(screenHistory, SCREEN_NAME)
        if (screenHistory == null) {
            screenHistory = ArrayList()
        }
        screenHistory?.add(SCREEN_NAME)

        binding.btnPayCreditCard.setOnClickListener { onCreditCard() }
        binding.btnPayGoogle.setOnClickListener { onGooglePlay() }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar up arrow act exactly like the back button.
        onBackPressed()
        return true
    }

    private fun onCreditCard() {
        startActivity(
            PaymentCreditCardActivity.getIntent(
                this,
                screenHistory,
                checkPermission
            )
        )
    }

    private fun onGooglePlay() {
        startActivity(
            PaymentGooglePlayActivity.getIntent(
                this,
                screenHistory,
                checkPermission,
                subscriptionSKU
            )
        )
    }

    companion object {
        /**
         * Extra key shared by getIntent and onCreate; the history and permission keys are plain
         * literals that must match on both sides.
         */
        private const val SKU: String = "SKU"
        private const val SCREEN_NAME: String = "Tipo de Pagamento"

        /**
         * A null screenHistory is stored as a null extra, which onCreate reads back as null and
         * replaces with an empty list.
         */
        fun getIntent(
            context: Context,
            screenHistory: ArrayList<String>?,
            checkPermission: Boolean,
            sku: String
        ): Intent {
            val intent = Intent(context, PaymentChooserActivity::class.java)
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            intent.putExtra("CHECK_LOCATION_PERMISSION", checkPermission)
            intent.putExtra(SKU, sku)
            return intent
        }
    }
}
