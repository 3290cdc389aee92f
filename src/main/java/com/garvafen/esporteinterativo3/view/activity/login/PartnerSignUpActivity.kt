/*
 * Collects an email and password for a partner-linked account, checks them locally and submits
 * them for the user id passed in through getIntent. On success the returned login is saved to
 * preferences and a dialog leads to redirect; on failure a dialog shows the server's error text
 * when the error body parses, or a message chosen by HTTP status. Skipping goes straight to
 * redirect, which opens the permission screen or home in a fresh task. The screen history list
 * travels through each intent and gains this screen's name on creation, and the one pending
 * request is disposed before a new one starts and when the activity is destroyed.
 */
package com.garvafen.esporteinterativo3.view.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.api.model.BaseResponseErrorModel
import com.garvafen.esporteinterativo3.api.model.SignUpModel
import com.garvafen.esporteinterativo3.api.service.HTTPUtil
import com.garvafen.esporteinterativo3.api.service.RetrofitException
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity
import com.garvafen.esporteinterativo3.view.activity.profile.PrivacyPolicyActivity
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PartnerSignUpActivity : BaseActivity() {

    private lateinit var editEmailInput: TextInputLayout
    private lateinit var editEmail: TextInputEditText
    private lateinit var editPasswordInput: TextInputLayout
    private lateinit var editPassword: TextInputEditText
    private lateinit var editConfirmPasswordInput: TextInputLayout
    private lateinit var editConfirmPassword: TextInputEditText
    private lateinit var txtPolicy: TextView
    private lateinit var btnContinue: View
    private lateinit var btnSkip: View

    private var userId: Int? = null
    private var needPermission: Boolean = false
    private var mScreenHistory: ArrayList<String>? = null
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partner_sign_up)

        // A missing history extra leaves the list null, so nothing is appended and later intents
        // carry null onward.
        mScreenHistory = intent.getStringArrayListExtra("SCREENS_HISTORY")
        setCurrentScreen(mScreenHistory, SCREEN_NAME)
        mScreenHistory?.add(SCREEN_NAME)

        //get extras
        userId = intent.getIntExtra(USER_ID_KEY, 0)
        needPermission = intent.getBooleanExtra(NEED_LOCATION_PERMISSION_KEY,false)

        //initialize views
        editEmailInput = findViewById(R.id.editEmailInput)
        editEmail = findViewById(R.id.editEmail)
        editPasswordInput = findViewById(R.id.editPasswordInput)
        editPassword = findViewById(R.id.editPassword)
        editConfirmPasswordInput = findViewById(R.id.editConfirmPasswordInput)
        editConfirmPassword = findViewById(R.id.editConfirmPassword)
        txtPolicy = findViewById(R.id.txtPolicy)

        //make txt coloring
        val policy = getString(R.string.partner_sign_up_desc_03)
        val policySpan = SpannableStringBuilder(policy)
        // Colors the characters from index 39 up to but not including 62 of the policy string; the
        // string resource must be at least 62 characters long or setSpan throws.
        policySpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PartnerSignUpActivity, R.color.colorAccent)), 39, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        txtPolicy.text = policySpan

        txtPolicy.setOnClickListener {
            val policyIntent = Intent(this@PartnerSignUpActivity, PrivacyPolicyActivity::class.java)
            policyIntent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory)
            startActivity(policyIntent)
        }

        //set toolbar
        toolbar = findViewById(R.id.toolbar)
        toolbar.findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        //set buttons
        btnContinue = findViewById(R.id.btnContinue)
        btnContinue.setOnClickListener {
            onSignUp()
        }

        btnSkip = findViewById(R.id.btnSkip)
        // Skipping leaves the account without an email and password and continues exactly as a
        // successful sign-up does after its dialog.
        btnSkip.setOnClickListener {
            redirect()
        }
    }

    private fun onSignUp() {
        dismissKeyboard()
        // Nothing is sent and no progress dialog appears when validation fails, because validate
        // has already marked the bad field.
        if (validate()) {
            showProgressDialog()
            val email = editEmail.text?.toString()
            val password = editPassword.text?.toString()
            val model = SignUpModel(email, password)
            // Cancels any earlier request still in flight so that two sign-up results cannot both
            // reach the UI.
            dispose()
            disposable =
                mEIApiLayer.signUpUser(userId!!, model).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ loginModel ->
                        mPreferencesHelper.saveUser(loginModel)
                        dismissProgressDialog()
                        AlertUtil.showOneButtonDialog(
                            this@PartnerSignUpActivity,
                            "Dados atualizados com sucesso!",
                            null, "FECHAR"
                        ) {
                            redirect()
                        }
                    }) { throwable ->
                        var baseResponseErrorModel: BaseResponseErrorModel? = null
                        // Only a RetrofitException carries an HTTP error body to parse; for any
                        // other throwable the model stays null.
                        if (throwable is RetrofitException) {
                            baseResponseErrorModel =
                                throwable.getErrorBodyAs(BaseResponseErrorModel::class.java)
                        }
                        val errorStatusCode = HTTPUtil.httpCodeForError(throwable)
                        dismissProgressDialog()
                        // Status 400 is treated as an email already in use; every other status
                        // gets the generic message.
                        val errorMessage =
                            if (errorStatusCode == 400) "Este e-mail já esta sendo usado." else "Erro desconhecido."
                        // A parsed error body takes precedence over the status-based message, and
                        // its aplicacaoOrigem text is what the user sees.
                        if (baseResponseErrorModel != null) {
                            AlertUtil.showOneButtonDialog(
                                this@PartnerSignUpActivity,
                                baseResponseErrorModel.aplicacaoOrigem,
                                null, "FECHAR", null
                            )
                        } else {
                            AlertUtil.showOneButtonDialog(
                                this@PartnerSignUpActivity,
                                errorMessage,
                                null, "FECHAR", null
                            )
                        }
                    }

        }
    }

    /**
     * Checks the fields in order and stops at the first failure, so only one error shows at a
     * time; errors left from a previous attempt are cleared first.
     */
    private fun validate(): Boolean {
        editEmailInput.isErrorEnabled = false
        editPasswordInput.isErrorEnabled = false
        editConfirmPasswordInput.isErrorEnabled = false
        // A null editable becomes an empty string, which fails the email pattern and yields the
        // email error rather than a crash.
        val email = editEmail.text ?: ""
        val password = editPassword.text?.toString()
        val confirmPassword = editConfirmPassword.text?.toString()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editEmailInput.isErrorEnabled = true
            editEmailInput.error = getString(R.string.email_error)
            return false
        } else if (password == null || password.length < 4) {
            editPasswordInput.isErrorEnabled = true
            editPasswordInput.error = getString(R.string.password_error)
            return false
        } else if (password != confirmPassword) {
            editConfirmPasswordInput.isErrorEnabled = true
            editConfirmPasswordInput.error = getString(R.string.confirm_password_error)
            return false
        }

        return true
    }

    override fun onBackPressed() {
        finish()
    }

    private fun redirect(){
        val intent = if (needPermission) Intent(this, PermissionScreenActivity::class.java) else Intent(
            this,
            HomeV2Activity::class.java
        )
        // Clearing the task makes the new screen the root of a fresh stack, so Back from it cannot
        // return to this sign-up screen or to the earlier login screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory)
        startActivity(intent)
        finish()
    }

    /**
     * Disposes the pending request if it is still active and drops the reference; it does nothing
     * when no request is held.
     */
    private fun dispose() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            disposable = null
        }
    }

    override fun onDestroy() {
        dispose()
        super.onDestroy()
    }

    companion object {
        private const val SCREEN_NAME = "Login por Parceria Registro"
        private const val USER_ID_KEY = "USER_ID_KEY"
        private const val NEED_LOCATION_PERMISSION_KEY = "NEED_LOCATION_PERMISSION_KEY"
        /**
         * The caller supplies the user id that onSignUp later sends with the email and password,
         * and needPermission chooses which screen redirect opens.
         */
        fun getIntent(context: Context, userId: Int?, needPermission: Boolean, screenHistory:ArrayList<String>?):Intent{
            val intent = Intent(context, PartnerSignUpActivity::class.java)
            intent.putExtra(USER_ID_KEY, userId)
            intent.putExtra(NEED_LOCATION_PERMISSION_KEY, needPermission)
            intent.putStringArrayListExtra("SCREENS_HISTORY",screenHistory)
            return intent
        }
    }
}
