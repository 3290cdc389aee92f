/*
 * Shows the email and password login screen and sends sign-in and password-reset requests to
 * LoginFragmentViewModel, whose LiveData results either move on to the next screen or show a
 * dialog. newInstance stores FROM_WELCOME and SCREENS_HISTORY in the arguments. onCreate copies
 * that history, and onCreateView appends this page's name to it. Every activity started from here
 * gets the list. onCreate registers the result launcher, and onCreateView injects dependencies,
 * builds the view model, attaches observers and only then calls init to wire the buttons. A
 * successful login replaces the whole task through finishLogin.
 */
package com.garvafen.esporteinterativo3.view.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.databinding.FragmentNewLoginBinding
import com.garvafen.esporteinterativo3.utils.LayoutUtils
import com.garvafen.esporteinterativo3.utils.Utils.getUpdatedPrivacyPolicyLabel
import com.garvafen.esporteinterativo3.utils.Utils.isStringEmpty
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil.showOneButtonDialog
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity
import com.garvafen.esporteinterativo3.view.activity.profile.PrivacyPolicyActivity
import com.garvafen.esporteinterativo3.view.activity.profile.TalkToUsActivity
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity
import com.garvafen.esporteinterativo3.view.dialog.ForgetPassDialog
import com.garvafen.esporteinterativo3.view.fragment.BaseLoginFragment
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity
import com.gardelio.core.domain.UserModel
import com.gardelio.core.domain.estadio.auth.SignInModel
import java.net.HttpURLConnection
import zendesk.support.guide.HelpCenterActivity

/**
 * The state is passed in the arguments, which newInstance fills, so the system can rebuild the
 * fragment after a rotation or a process restart.
 */
class LoginFragment :

    BaseLoginFragment() {

    private lateinit var viewModel: LoginFragmentViewModel
    private var signUpResult: ActivityResultLauncher<Intent>? = null
    private var subscribeResult: ActivityResultLauncher<Intent>? = null
    private lateinit var binding: FragmentNewLoginBinding

    /**
     * Set in init: true when the host activity's intent carries a non-empty "email" extra,
     * otherwise false.
     */
    private var subscription = false
    /**
     * Read from the arguments on every access, so it survives recreation and defaults to false
     * when no arguments were set.
     */
    private val fromWelcome: Boolean
        get() = arguments?.getBoolean("FROM_WELCOME") ?: false
    private var screenHistory: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the list so that the add in onCreateView does not change the list held in the
        // arguments bundle.
        screenHistory = arguments?.getStringArrayList("SCREENS_HISTORY")?.let { list -> ArrayList(list) }

        // Result launchers must be registered during creation, before the fragment is started.
        // This callback finishes login only when the launched activity returns RESULT_OK and the
        // preference helper reports a logged-in user.
        subscribeResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The !! throws a NullPointerException if mPreferenceHelper is still null when
                    // a result arrives.
                    if (mPreferenceHelper!!.isLoggedIn()) {
                        finishLogin()
                    }
                }
            }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentNewLoginBinding.inflate(inflater)

        setHasOptionsMenu(true)
        EsporteInterativoApplication.get().component.inject(this)

        viewModel = ViewModelProviders.of(this).get(LoginFragmentViewModel::class.java)

        // The pair's first value says whether sign-in succeeded. On failure the second value is
        // handed to handleError as an HTTP status code.
        viewModel.loginResult.observe(viewLifecycleOwner) {

            if(it.first)
                finishLogin()
            else
                handleError(it.second)
        }

        viewModel.resetResult.observe(viewLifecycleOwner) {

            // A non-null first value is treated as success. Otherwise the second value is cast to
            // Throwable, and ErrorUtils turns it into the dialog text.
            if(it.first != null) {
                showOneButtonDialog(activity, getString(R.string.data_send_with_success),null,resources.getString(R.string.alerta_btn_fechar), null)
            }
            else {

                val errorMessage = ErrorUtils.getErrorForThrowable(it.second as Throwable?)

                showOneButtonDialog(
                    requireActivity(), errorMessage, null, resources.getString(R.string.alerta_btn_fechar), null)
            }
        }

        // Binds the view model's loading flag to the overlay, so it shows while a request is
        // running.
        viewModel.isLoading().observe(viewLifecycleOwner) {

            if(it)
                binding.loadingView.visibility = View.VISIBLE
            else
                binding.loadingView.visibility = View.GONE
        }

        // Gives the fragment a list even when no history was passed, so the page name can still be
        // recorded and forwarded.
        if (screenHistory == null) {
            screenHistory = ArrayList()
        }

        // Runs on each onCreateView, so if the view is created again on the same instance, the
        // name is appended again.
        screenHistory?.add("Login Autenticação")//Registro PageName

        init()

        return binding.root
    }

    /**
     * Maps the status code to a dialog. For example, 400 shows the credentials message and 403
     * shows the geoblock text. Any other value, including null or 401, falls to the generic
     * sign-in error.
     */
    private fun handleError(error: Int?) {
        when (error) {
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                /**Erro de credenciais*/
                showOneButtonDialog(
                    activity,
                    resources.getString(R.string.alerta_login_error),
                    resources.getString(R.string.check_login_info),
                    resources.getString(R.string.alerta_login_error_btn),
                    null
                )
            }

            HttpURLConnection.HTTP_FORBIDDEN -> {

                /**Erro de geolock*/
                showOneButtonDialog(
                    activity,
                    resources.getString(R.string.alerta_login_error),
                    resources.getString(R.string.geoblock_login_text),
                    resources.getString(R.string.alerta_login_error_btn),
                    null
                )
            }

            else -> {
                /**Erro de signing*/
                showOneButtonDialog(
                    activity,
                    resources.getString(R.string.alerta_signup_error),
                    resources.getString(R.string.alerta_login_error_description),
                    resources.getString(R.string.alerta_login_error_btn),
                    null
                )
            }
        }
    }

    /**
     * Called from onCreateView after the binding exists. It fills labels and padding, pre-fills
     * the email and attaches every click listener.
     */
    fun init() {
        binding.bottomLayout.txtPrivacyPolicy.text =
            getUpdatedPrivacyPolicyLabel(R.string.subscriber_center_privacy_policy)

        // Top padding is 8dp when opened from the welcome flow and 24dp otherwise.
        binding.loginLayout.root.setPadding(
            0,
            if (fromWelcome) LayoutUtils.convertDpToPixel(8) else LayoutUtils.convertDpToPixel(24),
            0,
            0
        )

        // The email comes from the hosting activity's intent, not from the fragment arguments.
        val email = requireActivity().intent.getStringExtra("email")

        if (!isStringEmpty(email)) {
            subscription = true
            binding.loginLayout.edtEmail.setText(email)
        } else {
            subscription = false
        }

        /**
         * Login Com Email
         * */
        binding.loginLayout.btnEntrar.setOnClickListener {

            // If either field is empty, only a dialog appears and no request is made.
            if (isStringEmpty(binding.loginLayout.edtEmail.text.toString()) || isStringEmpty(binding.loginLayout.edtSenha.text.toString())) {
                showOneButtonDialog(
                    activity, getString(R.string.all_fields_are_necessary),
                    null, getString(R.string.close), null
                )
            } else {
                val credentials = UserModel()
                credentials.email = binding.loginLayout.edtEmail.text.toString()
                credentials.senha = binding.loginLayout.edtSenha.text.toString()

                // Both values were just assigned from toString() results, so the !! assertions
                // hold. The activity is passed along with the credentials.
                viewModel.loginCommonUser(SignInModel(credentials.email!!, credentials.senha!!), requireActivity())
            }
        }

        /**
         * Login Com Apple
         * */
        binding.loginOptionsLayout.btnLoginApple.setOnClickListener {
            setupAppleWebviewDialog(requireContext())
        }

        /**
         * Login Com Google
         * */
        binding.loginOptionsLayout.btnLoginGoogle.setOnClickListener {
            loginWithGooglePlus()
        }

        /**
         * Forgot Password
         * */
        binding.loginLayout.textForgotPassword.setOnClickListener {

            ForgetPassDialog {
                // A null dialog result becomes an empty string, and the reset request is still
                // sent.
                viewModel.resetPassword(it?.email ?: "")
            }.show(childFragmentManager, "forget_pass_dialog")
        }

        /**
         * Privacy Policy
         * */
        binding.bottomLayout.privacyPolicyLayout.setOnClickListener {

            val intent = Intent(context, PrivacyPolicyActivity::class.java)
            // Each information screen receives the accumulated history so it can extend it.
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            startActivity(intent)
        }

        /**
         * Talk to us
         * */
        binding.bottomLayout.contactLayout.setOnClickListener {

            val intent = Intent(activity, TalkToUsActivity::class.java)
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            startActivity(intent)
        }

        /**
         * Usage Terms
         * */
        binding.bottomLayout.termsLayout.setOnClickListener {

            val intent = Intent(context, UsageTermsActivity::class.java)
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            startActivity(intent)
        }

        /**
         * Support
         * */
        binding.bottomLayout.supportLayout.setOnClickListener {

            // Records the help screen in the history through the base class, then opens the
            // Zendesk help center with its contact button hidden.
            setCurrentScreen(screenHistory, "Ajuda")
            HelpCenterActivity.builder()
                .withContactUsButtonVisible(false)
                .show(requireActivity())
        }

        /**
         * Partners Login
         * */
        binding.loginLayout.btnLoginPartners.setOnClickListener {
            // Partner login gets the same welcome flag and history, so it can make the same
            // choices this screen does.
            val intent = PartnersActivity.getIntent(
                requireContext(), fromWelcome, screenHistory)

            startActivity(intent)
        }

        // Starts with the overlay hidden until the view model reports loading.
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Reached from the loginResult observer or the activity-result callback. The permission screen
     * is chosen only when the user came from the welcome flow and needLocationPermission() is
     * true. In every other case the next screen is HomeV2Activity.
     */
    override fun finishLogin() {

        val activityIntent: Intent =
            if (fromWelcome && needLocationPermission())
                Intent(context, PermissionScreenActivity::class.java)
            else
                Intent(context, HomeV2Activity::class.java)

        // NEW_TASK together with CLEAR_TASK discards the existing task, so Back cannot return to
        // the login screen. NO_ANIMATION suppresses the transition.
        activityIntent.flags =
            (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NO_ANIMATION)

        activityIntent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)

        startActivity(activityIntent)
        // Finishes the host activity as well, after the next screen has been started.
        requireActivity().finish()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, so this screen shows none.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Uses the window token of the focused view. When nothing has focus, it uses a freshly created
     * View instead.
     */
    override fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = requireActivity().currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(requireActivity())
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun showKeyboard(context: Context?, view: View?) {
        // Does nothing when either argument is null. SHOW_IMPLICIT asks for the keyboard without
        // forcing it.
        if (context != null && view != null) {
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    companion object {

        private const val SCREEN_NAME = "Login Autenticação"

        /**
         * Puts the state only in the arguments bundle, where the fromWelcome getter and onCreate
         * read it back.
         */
        fun newInstance(fromWelcome: Boolean, screenHistory: ArrayList<String>?): LoginFragment {

            return LoginFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("FROM_WELCOME", fromWelcome)
                    putStringArrayList("SCREENS_HISTORY", screenHistory)
                }
            }
        }
    }
}
