/*
 * Collects a new user's name, email, CPF and password, checks each one locally, and passes them to
 * SignUpViewModel. The view model's two LiveData streams then either end the screen with RESULT_OK
 * or show an error dialog. A progress dialog opens just before the request and is closed by
 * whichever observer fires. The screen-history list arrives in the intent, gets this screen's name
 * appended, and is passed on to the terms screen.
 */
package com.garvafen.esporteinterativo3.view.sign_up

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.databinding.ActivitySignUpBinding
import com.garvafen.esporteinterativo3.extensions.TextViewLink
import com.garvafen.esporteinterativo3.extensions.makeLinks
import com.garvafen.esporteinterativo3.utils.Utils
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity
import com.gardelio.core.domain.estadio.auth.UserAuthModel
import timber.log.Timber

class SignUpActivity : BaseActivity() {

    private lateinit var binding: ActivitySignUpBinding
    private lateinit var viewModel: SignUpViewModel
    /**
     * Navigation trail shared between screens. It stays null until onCreate reads it from the
     * intent.
     */
    private var screenHistory: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.login_signup_title)

        // setCurrentScreen receives the history exactly as it arrived, before this screen's own
        // name is added, so a missing extra reaches it as null.
        screenHistory = intent?.getStringArrayListExtra("SCREENS_HISTORY")
        setCurrentScreen(screenHistory, screenName)
        // The list is created empty here so that the append below, and the list openTerms
        // forwards, both include this screen.
        if (screenHistory == null)
            screenHistory = ArrayList()
        screenHistory?.add(screenName)

        viewModel = ViewModelProviders.of(this).get(SignUpViewModel::class.java)
        // Both observers are attached before the button listener is set, so a request cannot start
        // before its results have somewhere to go.
        viewModel.liveData.observe(this, Observer { onSuccess(it) })
        viewModel.errorLiveData.observe(this, Observer { onError(it) })
        setupSpannable()


        binding.btnContinue.setOnClickListener { signUp() }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Back and the toolbar up arrow both end the screen with RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Splits the terms sentence into three tappable pieces. The two grey pieces toggle the
     * checkbox, so tapping the sentence acts like tapping the box. Only the accent-coloured middle
     * piece opens the terms screen.
     */
    private fun setupSpannable() {
        val link1 = TextViewLink(
            "Li e concordo com os",
            ContextCompat.getColor(this, R.color.color_hint),
            false,
            { binding.checkBox.isChecked = !binding.checkBox.isChecked })

        val link2 = TextViewLink(
            "termos e condições",
            ContextCompat.getColor(this, R.color.colorAccent),
            true,
            { openTerms() })

        val link3 = TextViewLink(
            "do Estádio TNT Sports",
            ContextCompat.getColor(this, R.color.color_hint),
            false,
            { binding.checkBox.isChecked = !binding.checkBox.isChecked })

        binding.txtTerms.makeLinks(link1, link2, link3)
    }

    /**
     * Checks the fields in order and stops at the first failure, showing one dialog. Only when
     * every check passes does it show progress and call the view model.
     */
    private fun signUp() {
        dismissKeyboard()
        val name = binding.editName.text?.toString()
        // The name needs at least two space-separated parts. For example, "Ana" gives 1 part and
        // is rejected, while "Ana Silva" gives 2. The view model relies on this when it reads the
        // second part.
        if (name.isNullOrEmpty() || name.split(" ").size < 2) {
            showValidationFailed(getString(R.string.validation_empty_name))
            return
        }
        val email = binding.editEmail.text?.toString()
        if (email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showValidationFailed(getString(R.string.validation_email_invalid))
            return
        }
        val cpf = binding.editCPF.getText(true)?.toString()
        if (cpf.isNullOrEmpty() || !Utils.iscpfValid(cpf)) {
            showValidationFailed(getString(R.string.validation_cpf_invalid))
            return
        }
        val pass = binding.editPassword.text?.toString()
        // The password length must be 4 to 32 inclusive: "abc" fails and "abcd" passes.
        if (pass.isNullOrEmpty() || pass.length < 4 || pass.length > 32) {
            showValidationFailed(getString(R.string.validation_password_invalid))
            return
        }
        if (!binding.checkBox.isChecked) {
            showValidationFailed(getString(R.string.validation_terms))
            return
        }

        // This dialog is closed by onSuccess or onError once the view model posts a result.
        showProgressDialog()
        viewModel.signUp(name, email, cpf, pass)
    }

    private fun showValidationFailed(message: String) {
        AlertUtil.showOneButtonDialog(
            this,
            message,
            null,
            getString(R.string.alerta_btn_fechar),
            null
        )
    }

    /**
     * The user value is not read here. The RESULT_OK code alone tells the caller that sign-up
     * succeeded.
     */
    private fun onSuccess(user: UserAuthModel) {
        dismissProgressDialog()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Logs the error, closes the progress dialog and shows the message ErrorUtils builds from the
     * throwable. The screen stays open so the user can correct the fields and try again.
     */
    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        dismissProgressDialog()
        val message = ErrorUtils.getErrorForThrowable(throwable)
        AlertUtil.showOneButtonDialog(
            this@SignUpActivity,
            message,
            null,
            resources.getString(R.string.alerta_btn_fechar),
            null
        )
    }

    private fun openTerms() {
        val intent = Intent(this, UsageTermsActivity::class.java)
        intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
        startActivity(intent)
    }

    companion object {
        private const val screenName = "Dados Pessoais"

        /**
         * Builds the launch intent under the same SCREENS_HISTORY key that onCreate reads.
         */
        fun getIntent(context: Context, screenHistory: ArrayList<String>?): Intent {
            val i = Intent(context, SignUpActivity::class.java)
            i.putExtra("SCREENS_HISTORY", screenHistory)
            return i
        }
    }
}
