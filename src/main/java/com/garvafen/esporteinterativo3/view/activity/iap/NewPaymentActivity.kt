/*
 * Acts as a branching step in the subscription flow. onCreate copies plan, user, coupon and
 * tracking data from the launching intent into fields, and two buttons forward that state to
 * either the Google Play purchase screen or the credit card screen. The Google Play screen is
 * started for a result, and its return flips the cadastrado flag that the next Google Play launch
 * carries. A result of 2 for request 1 restarts the app at home.
 */
package com.garvafen.esporteinterativo3.view.activity.iap

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.utils.Utils
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity
import com.garvafen.esporteinterativo3.view.subscription.credit_card.PaymentCreditCardActivity
import com.gardelio.core.domain.UserModel
import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Activity that lets the user choose between Google Play and credit card payment
 *
 * Attributes:
 * - Int: signatureType: signature type
 * - UserModel?: userCadastro: registered user
 * - Bool: userCadastrado: checks if user already registered
 * - String: cupom: discount code
 */
class NewPaymentActivity : BaseActivity() {

    private val SCREEN_NAME = "Dados de Pagamento"
    /**
     * Holds the intent's type_signature extra, and stays -1 when it is absent, which
     * chamaPagamentoGPlay maps to an empty plan label.
     */
    private var signatureType: Int = -1
    private var userCadastro: UserModel? = null
    private var userCadastrado = false
    private var mPlanValue: BigDecimal = BigDecimal.ZERO
    private var cupom: String? = null

    private var plano = -1

    // Flag to check if Activity should check location permissions
    private var mCheckPermission: Boolean = false
    private var mPlanId: String? = null
    private var mPlanName: String? = null
    private var mPlanPrice: String? = null
    private var mScreenHistory = ArrayList<String>()

    /**
     * Starts false and becomes true once any result arrives for request 400, whatever its result
     * code; it is forwarded as the cadastrado extra.
     */
    private var cadastrado = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_payment)
        setSupportActionBar(findViewById(R.id.toolbarLayout) as Toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
            actionBar.setTitle(R.string.payment_method)
        }
        mCheckPermission = intent.getBooleanExtra("CHECK_LOCATION_PERMISSION", false)

        // Gets screens history and send the tracking for this screen
        mScreenHistory = intent.getStringArrayListExtra("SCREENS_HISTORY")!!
        setCurrentScreen(mScreenHistory, SCREEN_NAME)
        // This screen is appended only after setCurrentScreen, so tracking sees the earlier trail
        // while both payment screens receive a list that ends with this screen.
        mScreenHistory.add(SCREEN_NAME)


        val bundle = intent.extras

        // Gets the registered user, if any
        userCadastro = bundle!!["user_object"] as UserModel?
        if (userCadastro != null) {
            // A user with id 0 counts as not yet registered, so userCadastrado stays false.
            if (userCadastro!!.id != 0) {
                userCadastrado = true
            }
        }

        signatureType = intent.getIntExtra("type_signature", -1)
        Utils.dLog("pagamento 1 - $signatureType")

        cupom = intent.getStringExtra("cupom_usado")
        // PLAN_VALUE_KEY is also required, because casting a missing extra to the non-null
        // BigDecimal throws.
        mPlanValue = intent.getSerializableExtra("PLAN_VALUE_KEY") as BigDecimal

        // Plan id, name and price only overwrite their fields when present; absent extras leave
        // them null, and they are forwarded as null.
        var planId = intent.getStringExtra("planId")
        if (planId != null){
            mPlanId = planId
        }

        var nome = intent.getStringExtra("nome")
        if(nome != null){
            mPlanName = nome
        }

        var price = intent.getStringExtra("price")
        if(price != null) {
            mPlanPrice = price!!
        }

        plano = signatureType

        findViewById<ConstraintLayout>(R.id.btnPayGoogle).setOnClickListener { view ->
            chamaPagamentoGPlay()
        }

        findViewById<ConstraintLayout>(R.id.btnPayCreditCard).setOnClickListener { view ->
            chamaPagamentoCartao()
        }


    }

    fun chamaPagamentoGPlay(){
        var assinatura: String = ""
        // Maps the type to a label: 2 gives "anual", 1 gives "mensal" and 8 gives "giftCard". Any
        // other value, including the default -1, leaves the string empty.
        if(signatureType == 2){assinatura = "anual"} else if(signatureType == 1){ assinatura = "mensal" } else if( signatureType == 8){assinatura = "giftCard"}
        var google = Intent(this, CompraGooglePlayActivity::class.java)
        google.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory)
        google.putExtra("type_signature", signatureType)
        google.putExtra("plano", assinatura)
        google.putExtra("user_object", userCadastro as Serializable?)
        google.putExtra("cadastrado", cadastrado)
        google.putExtra("PLAN_VALUE_KEY", mPlanValue as Serializable)
        google.putExtra("nome", mPlanName)
        google.putExtra("planId", mPlanId)
        google.putExtra("price", mPlanPrice)
        google.putExtra("CHECK_LOCATION_PERMISSION", mCheckPermission)
        // Request code 400 ties the return to onActivityResult, where it sets cadastrado.
        startActivityForResult(google, 400)
    }

    /**
     * Forwards only the history, the permission flag and the signature type; the plan value, the
     * user and the coupon are not passed on.
     */
    fun chamaPagamentoCartao(){
        val intent = Intent(this, PaymentCreditCardActivity::class.java)
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory)
        intent.putExtra("CHECK_LOCATION_PERMISSION", mCheckPermission)
        intent.putExtra("type_signature", signatureType)
        // Started without a request code, so nothing from the credit card screen comes back to
        // onActivityResult.
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 400) {
            cadastrado = true
        }
        // For request 1 only result code 2 acts; any other code is ignored and the screen stays
        // open.
        if (requestCode == 1) {
            when (resultCode) {
                // Result code 2 returns to the home screen
                2 ->
                    callHome()
            }
        }
    }

    /**
     * Starts HomeActivity
     */

    override fun callHome() {
        val navigateToHome = Intent(this, HomeV2Activity::class.java)
        // NEW_TASK with CLEAR_TASK wipes the existing task, so HomeV2Activity becomes the only
        // activity and the payment flow leaves the back stack.
        navigateToHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(navigateToHome)
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
    * On back pressed, the activity is closed
    */

    override fun onBackPressed(){
        // Calling finish first ends the activity directly, and the superclass back handling then
        // runs on an activity that is already finishing.
        finish()
        super.onBackPressed()
    }
}
