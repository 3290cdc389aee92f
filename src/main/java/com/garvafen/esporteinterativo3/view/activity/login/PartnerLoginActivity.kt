/*
 * Logs a user in through a partner's web login page shown in a WebView, then turns the page's
 * answer into stored credentials and a loaded user profile. onCreate needs a PartnerModel extra,
 * sets up the toolbar and WebView, and loads the partner URL. Each later page load is read back
 * through JavaScript and classified by processHTML, which either ignores it, shows an error
 * dialog, or saves the token, id and headers and asks the view model for the user. The view model
 * answers through the LiveData observers registered in onCreate, which lead to redirect or to an
 * error dialog. screenHistory is extended here and handed to the next screen.
 */
package com.garvafen.esporteinterativo3.view.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView
import com.garvafen.esporteinterativo3.utils.Utils
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.garvafen.esporteinterativo3.view.BaseActivity
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity
import com.gardelio.core.domain.PartnerResponseModel
import com.gardelio.core.domain.estadio.auth.AuthPartnerResponseModel
import com.gardelio.core.domain.estadio.auth.PartnerModel
import com.gardelio.core.domain.estadio.auth.UserAuthModel

import java.util.Locale

import kotlin.Pair

import timber.log.Timber

class PartnerLoginActivity : BaseActivity() {

    lateinit var webView: WebView
    var pageUrl: String? = null

    private lateinit var viewModel: PartnerLoginViewModel
    private lateinit var auth: PartnerModel
    private lateinit var toolbarView: Toolbar
    private lateinit var progressbar: ProgressBar
    private var slug: String = ""
    private var screenHistory: ArrayList<String>? = null
    private var checkLocationPermission = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_partner_login2)

        // Without the auth extra the activity finishes, and the return skips the rest of onCreate.
        auth = intent?.getSerializableExtra(KEY_AUTH) as PartnerModel?
                ?: run {
                    finish()
                    return
                }

        toolbarView = findViewById(R.id.toolbar)
        webView = findViewById(R.id.webView)
        progressbar = findViewById(R.id.progressbar)

        checkLocationPermission = intent?.getBooleanExtra("CHECK_LOCATION_PERMISSION", false) ?: false

        screenHistory = intent.getStringArrayListExtra("SCREENS_HISTORY")
        // setCurrentScreen gets the history as received, which may be null. Only afterwards is the
        // partner name appended, so ["Home"] becomes ["Home", auth.name] and travels on through
        // redirect.
        setCurrentScreen(screenHistory, auth.name)
        if (screenHistory == null) {
            screenHistory = ArrayList()
        }
        screenHistory?.add(auth.name)

        viewModel = ViewModelProviders.of(this).get(PartnerLoginViewModel::class.java)

        viewModel.userLiveData.observe(this, Observer {
            onUserLoaded(it)
        })

        viewModel.userErrorLiveData.observe(this, Observer {
            onUserError(it)
        })

        setupToolbar()
        setupWebView()

        val url = auth.url
        // With an empty URL nothing is loaded, and the page-finished handler never fires.
        if (url.isNotEmpty()) {
            this.pageUrl = url
            setUrl(url)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbarView)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        toolbarView.title = null

        toolbarView.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        toolbarView.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right)
        }
    }

    private fun setUrl(url: String) {
        pageUrl = url
        progressbar.visibility = View.GONE
        webView.visibility = View.VISIBLE
        webView.loadUrl(url)
    }

    private fun setupWebView() {
        val web = webView.settings
        web.javaScriptEnabled = true
        web.domStorageEnabled = true
        web.userAgentString = "Agent-Android"

        // Once the partner redirects away from the login page, hand the page content back to processHTML
        webView.webViewClient = object : SslHandlerWebView(this) {
            override fun onPageFinished(view: WebView, url: String) {
                // Loads of the starting login URL are skipped, so content is only read after the
                // partner redirects elsewhere. Both scripts go to processHTML separately: one
                // gives the whole document, the other one element's inner HTML.
                if (url != pageUrl) {
                    readPageContent(
                            "document" +
                                    ".documentElement" +
                                    ".outerHTML"
                    )

                    readPageContent(
                            "document" +
                                    ".getElementById('resposta_cabotelecom')" +
                                    ".innerHTML"
                    )
                }
            }
        }
        // Clearing the cache and all cookies makes the partner page start without any earlier
        // session.
        webView.clearCache(true)
        CookieManager.getInstance().run {
            removeAllCookie()
        }
    }

    private fun readPageContent(script: String) {
        // evaluateJavascript hands back a JSON-encoded result, so Gson unwraps the quoted string.
        // A result of null, such as a missing element, decodes to null and ends the callback. The
        // catch only covers exceptions thrown while processHTML parses the text.
        webView.evaluateJavascript(script) { value ->
            val html = Gson().fromJson(value, String::class.java) ?: return@evaluateJavascript
            try {
                processHTML(html)
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
            }
        }
    }

    /**
     * The annotation also lets page JavaScript call this method if the activity is exposed to a
     * page. Here it is reached through readPageContent.
     */
    @JavascriptInterface
    fun processHTML(html: String) {
        if (TextUtils.isEmpty(html)) return

        Timber.d("processHTML: %s", html)

        // The terms page is a step the user still has to pass, so it is ignored.
        if (html.contains("Bem-vindo aos nossos Termos e Condições de Uso")) {
            return
        } else if (html.contains("Sua assinatura não possui o produto Estádio TNT Sports.")
                || html.contains("Sua assinatura nao possui o produto Estádio TNT Sports.")
                || html.contains("não possui o produto Estádio TNT Sports")) {

            // runOnUiThread keeps the view and dialog work on the main thread whichever thread
            // calls processHTML. Closing the dialog finishes the activity.
            runOnUiThread {
                webView.visibility = View.GONE
                AlertUtil.showOneButtonDialog(
                        this,
                        "Sua assinatura ${auth.name.uppercase(Locale.getDefault())} não possui o produto Estádio TNT Sports.\n\nPara eventuais dúvidas, entre em contato com o suporte do seu provedor.",
                        null,
                        resources.getString(R.string.alerta_btn_fechar)
                ) { finish() }
            }
            return
        } else {
            // Any other text is taken as the JSON login answer. Text that is not a JSON object,
            // such as full page markup, makes Gson throw JsonSyntaxException, which
            // readPageContent logs.
            val result = Gson().fromJson(html, AuthPartnerResponseModel::class.java)

            // A blank token or a user_id of 0 counts as a failed login. In that case nothing is
            // saved and the activity closes when the dialog is dismissed.
            if (Utils.isStringEmpty(result.user_token) || result.user_id == 0) {

                AlertUtil.showOneButtonDialog(
                        this,
                        getString(R.string.nao_foi_possivel_conectar),
                        null,
                        "VOLTAR"
                ) {
                    finish()
                }

                return
            } else {
                // Login realizado com sucesso!
                mPreferencesHelper.saveToken(result.user_token)
                // Token, id and headers are stored before the profile is fetched, so they persist
                // even if getUser later fails.
                mPreferencesHelper.saveId(result.user_id)
                mPreferencesHelper.saveHeaders(result.headers)
            }

            // The spinner replaces the WebView while the user request runs.
            runOnUiThread{
                progressbar.visibility = View.VISIBLE
                webView.visibility = View.GONE
            }

            // The result arrives asynchronously through the userLiveData and userErrorLiveData
            // observers registered in onCreate.
            viewModel.getUser(
                authToken = result.headers.authorization,
                xProfile = result.headers.xprofile
            )
        }
    }

    private fun onUserLoaded(data: Pair<UserAuthModel, PartnerResponseModel>) {
        // The provider is copied into the user model before saving, and becomes "" when the
        // provider is null.
        EiPreferenceHelper.getInstance(this).saveUserAuthModel(data.first.apply {
            partner = data.second.provider ?: ""
        })

        AnalyticsEventsHelper.sendLoginLinq(this, mFirebaseAnalytics)

        redirect()
    }

    private fun onUserError(throwable: Throwable) {
        Timber.e(throwable)
        val error = ErrorUtils.getErrorForThrowable(throwable)
        AlertUtil.showOneButtonDialog(this, error, null, "FECHAR") { finish() }
    }

    private fun redirect() {
        // The permission screen is shown only when the caller asked for the check and
        // needLocationPermission reports it is needed. Otherwise the user goes to the home screen.
        val newIntent = if (checkLocationPermission && needLocationPermission()) {
            Intent(this, PermissionScreenActivity::class.java)
        } else {
            Intent(this, HomeV2Activity::class.java)
        }
        // CLEAR_TASK with NEW_TASK removes the login screens from the back stack, so Back cannot
        // return here.
        newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_NO_ANIMATION
        newIntent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
        startActivity(newIntent)
        finish()
    }

    companion object {

        private const val KEY_AUTH = "KEY_AUTH"

        /**
         * Builds the extras that onCreate reads back. auth must survive serialization because
         * onCreate retrieves it with getSerializableExtra.
         */
        fun getIntent(
                context: Context?,
                checkLocationPermission: Boolean,
                screenHistory: ArrayList<String>?,
                auth: PartnerModel): Intent {

            val intent = Intent(context, PartnerLoginActivity::class.java)
            intent.putExtra("CHECK_LOCATION_PERMISSION", checkLocationPermission)
            intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory)
            intent.putExtra(KEY_AUTH, auth)

            return intent
        }
    }
}
