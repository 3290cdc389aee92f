/*
 * Runs the credit-card checkout inside a WebView and turns a successful payment into a
 * subscription-success screen. onCreate registers observers on the view model, reads the extras,
 * and builds the checkout address from a string resource plus the stored token. onUrlLoaded then
 * configures and loads the WebView. When a finished page address contains the success marker, the
 * view model fetches the user. The result arrives in onUserLoaded, which saves the user, sends a
 * payment-info analytics event for monthly or annual plans, and opens the success screen. A fetch
 * error shows a dialog that closes the activity.
 */
package com.garvafen.esporteinterativo3.view.subscription.credit_card

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.analytics.FirebaseAnalytics
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.databinding.ActivityPaymentCreditCardBinding
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.gardelio.core.domain.UserModel

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

import timber.log.Timber

class PaymentCreditCardActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPaymentCreditCardBinding.inflate(layoutInflater)
    setContentView(binding!!.root)

    // The observers are attached before any request can start, with this activity as lifecycle
    // owner, so results are only delivered while the screen is active.
    mViewModel = ViewModelProviders.of(this).get(PaymentCreditCardModel::class.java)
    mViewModel.userLiveData.observe(this, Observer { this.onUserLoaded(it) })
    mViewModel.userErrorLiveData.observe(this, Observer { this.onUserError(it) })

    mCheckLocationPermission = intent?.getBooleanExtra("CHECK_LOCATION_PERMISSION", false) ?: false
    mScreenHistory = intent?.getStringArrayListExtra("SCREENS_HISTORY")
    setCurrentScreen(mScreenHistory, SCREEN_NAME)
    if (mScreenHistory == null) {
      mScreenHistory = ArrayList()
    }
    mScreenHistory!!.add(SCREEN_NAME)
    // The token is appended directly to the resource string with no separator. The resource must
    // therefore end exactly where the token belongs.
    onUrlLoaded(getString(R.string.checkout_endpoint) + EiPreferenceHelper.getInstance(EsporteInterativoApplication.staticContext).token)
  }

  private fun onUrlLoaded(url: String) {
    setup()
    // The address is built synchronously, so the progress bar is hidden and the WebView shown
    // right away, with no wait for a network result.
    binding!!.progressbar.visibility = View.GONE
    binding!!.webview.visibility = View.VISIBLE
    binding!!.webview.loadUrl(url)
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun setup() {
    val settings: WebSettings? = binding!!.webview.settings
    if (settings != null) {
      settings.setJavaScriptEnabled(true)
      settings.domStorageEnabled = true
    }

    binding!!.webview.setWebViewClient( object: WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The success page means the payment went through, so reload the user
        if(url?.contains("sucesso.html") == true) {
          // The user id comes from mPreferencesHelper. The reply comes back through userLiveData
          // or userErrorLiveData, not as a return value.
          mViewModel.getUser(mPreferencesHelper.id)
        }
      }

    })

    // setup runs before loadUrl, so the cache and cookies are cleared before the checkout page
    // loads. Data from an earlier session does not carry into this checkout.
    binding!!.webview.clearCache(true)
    CookieManager.getInstance().removeAllCookie()
  }

  private fun onUserLoaded(user: UserModel) {
    EiPreferenceHelper.getInstance(this).saveUser(user)

    // A plan name containing "Anual" and one containing "Mensal" trigger the same event. A name
    // containing both sends it twice, and a name containing neither sends none.
    if (user.plano?.nome?.contains("Anual") == true) {
      // The currency code comes from the device's default locale, not from the plan. A pt-BR
      // device gives "BRL".
      val currency = Currency.getInstance(Locale.getDefault()).toString()
      AnalyticsEventsHelper.sendAddPaymentInfoEvent(this,
        FirebaseAnalytics.getInstance(this),
        user.forma_pagamento?.nome,
        BigDecimal(user.plano?.valor), currency
      )
    }

    if (user.plano?.nome?.contains("Mensal") == true) {
      val currency = Currency.getInstance(Locale.getDefault()).toString()
      AnalyticsEventsHelper.sendAddPaymentInfoEvent(this,
        FirebaseAnalytics.getInstance(this),
        user.forma_pagamento?.nome,
        BigDecimal(user.plano?.valor), currency
      )
    }

    // A missing plan makes the id argument the text "null", because toString is called on the
    // nullable value.
    callSubscriptionSuccessActivity(
      user.plano?.nome,
      user.plano?.id.toString(),
      BigDecimal(user.plano?.valor).toDouble(),
      user.plano?.valor,
      "purchase_android_card",
      mScreenHistory,
      mCheckLocationPermission)
  }

  private fun onUserError(throwable: Throwable) {
    Timber.e( throwable)
    // Pressing the single button finishes the activity, so an error always ends the checkout
    // screen.
    AlertUtil.showOneButtonDialog(this, ErrorUtils.getErrorForThrowable(throwable), null, "FECHAR") {
      finish()
    }
  }


  companion object {

    private const val SCREEN_NAME = "Assinatura Cartão de Crédito"

    fun getIntent(context: Context, screenHistory: ArrayList<String>?, checkLocationPermission: Boolean): Intent {
      val intent = Intent(context, PaymentCreditCardActivity::class.java)
      intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
      intent.putExtra("CHECK_LOCATION_PERMISSION", checkLocationPermission)
      return intent
    }
  }

  private var mCheckLocationPermission: Boolean = false
  private lateinit var mViewModel: PaymentCreditCardModel
  private var binding: ActivityPaymentCreditCardBinding? = null
  private var mScreenHistory: ArrayList<String>? = null
}
