/*
 * Runs Google and Apple sign-in from a fragment and stores the resulting session in preferences.
 * For Google, loginWithGooglePlus launches the sign-in intent and onActivityResult hands the
 * result to handleSignInResult. That method records the account id and starts AsyncGoogleToken to
 * fetch an access token off the main thread. On success, loginSocialUser chains sign-in,
 * subscription status, the subscription list and a user fetch, saving each result before
 * finishLogin. The Apple path instead saves the user straight from its dialog callback, and one
 * shared progress dialog spans every step until onDestroy tears it down.
 */
package com.garvafen.esporteinterativo3.view.fragment

import android.accounts.Account
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper
import com.garvafen.esporteinterativo3.api.service.ErrorUtils
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil
import com.garvafen.esporteinterativo3.view.dialog.AppleLoginDialog
import com.gardelio.core.domain.estadio.auth.GoogleLoginModel
import com.gardelio.core.domain.estadio.auth.SocialUserLoginModel
import com.gardelio.core.domain.estadio.subscription.SubscriptionStatusEnum
import com.gardelio.core.interactor.AuthEstadioUseCase
import com.gardelio.core.interactor.SubscriptionV2UseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

open class BaseLoginFragment : BaseFragment() {

    /**
     * Built in onCreate, so loginWithGooglePlus must not be called before onCreate has run, or the
     * !! access throws.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var mAsyncGoogleToken: AsyncGoogleToken? = null
    private var mDisposable: Disposable? = null
    private var mLoadingDialog: ProgressDialog? = null

    /**
     * Assigned only in setupAppleWebviewDialog; the dialog's own callback reads it to dismiss
     * itself.
     */
    lateinit var appledialog: AppCompatDialogFragment

    /**
     * Shared across threads: handleSignInResult creates it with an empty token, doInBackground
     * fills the token in, and onPostExecute passes it to loginSocialUser.
     */
    private var mSOcialLogin: SocialUserLoginModel? = null

    @Inject
    lateinit var authUseCase: AuthEstadioUseCase

    @Inject
    lateinit var subsUseCase: SubscriptionV2UseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ID token is requested for the web client id kept in resources, alongside the email
        // scope.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(resources.getString(R.string.default_web_client_id))
            .build()

        val component = EsporteInterativoApplication.get().component
        // Injection fills authUseCase and subsUseCase; both are read only later, once a sign-in
        // result arrives.
        component.inject(this)

        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    fun setupAppleWebviewDialog(context: Context) {
        // The callback always dismisses the dialog first; an exception takes precedence over a
        // model, and when both are null nothing further happens.
        appledialog = AppleLoginDialog() { authModel, exception ->
            appledialog.dismiss()
            if(exception != null) {
                AlertUtil.showOneButtonDialog(
                    activity,
                    "Ocorreu um erro na autenticação. Tente novamente.",
                    null,
                    "FECHAR",
                    null
                )
            } else if (authModel != null) {
                // The response token is copied onto the user object so the saved user carries it.
                authModel.usuario.token = authModel.token
                mPreferenceHelper.saveUser(authModel.usuario)
                finishLogin()
            }
        }
        // When the fragment is detached, fragmentManager is null and the dialog is not shown.
        fragmentManager?.beginTransaction()?.let { appledialog.show(it, "root") }
    }

    protected fun loginWithGooglePlus() {
        showProgress()
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            // A null account yields an empty id, and execution continues with it.
            val gpId = account?.id ?: ""

            // The access token starts empty and is written later by doInBackground.
            val mGoogleUserModel = GoogleLoginModel(
                gpId,
                ""
            )

            mSOcialLogin = SocialUserLoginModel(
                google = mGoogleUserModel
            )

            mAsyncGoogleToken = AsyncGoogleToken()
            // The Android Account from the sign-in result is the single parameter that
            // doInBackground reads as params[0].
            mAsyncGoogleToken!!.execute(account?.account)
        } catch (e: Exception) {
            Timber.e(e)
            hideProgress()
            AlertUtil.showOneButtonDialog(
                activity,
                "Opa não conseguimos encontrar seu perfil",
                null,
                "FECHAR",
                null
            )
        }

    }

    private fun loginSocialUser(userModel: SocialUserLoginModel?) {
        showProgress()
        // Only the Google model is handled; with no Google data nothing is subscribed.
        userModel?.google?.apply {
            mDisposable = authUseCase.signInWithGoogle(gp_id, gp_access_token)
                .flatMap {
                    // Headers are stored before the next steps, because the getSubscriptions and
                    // getUser calls read authorization and profile back from preferences.
                    EiPreferenceHelper.getInstance().saveHeaders(it.headers)
                    EiPreferenceHelper.getInstance().saveUuid(it.user_id)
                    subsUseCase.checkStatus(it.headers.authorization, it.headers.xprofile)
                }
                .flatMap {
                    EiPreferenceHelper.getInstance().setIsPremium(it.can_access)
                    subsUseCase.getSubscriptions(
                        EiPreferenceHelper.getInstance().headers.authorization,
                        EiPreferenceHelper.getInstance().headers.xprofile
                    )
                }
                .flatMap {
                    // Each subscription overwrites the stored plan, so the last entry decides it.
                    // For example, an ACTIVE entry followed by one with any other status leaves
                    // the plan null. A null list leaves the plan unchanged.
                    it.subscriptions?.map {
                        when (it.status) {
                            SubscriptionStatusEnum.ACTIVE,
                            SubscriptionStatusEnum.ON_GRACE,
                            SubscriptionStatusEnum.ON_TRIAL,
                            SubscriptionStatusEnum.PENDING_CANCELATION,
                            SubscriptionStatusEnum.PENDING_PAUSE -> {
                                EiPreferenceHelper.getInstance().setUserPlan(it)
                            }
                            else -> EiPreferenceHelper.getInstance().setUserPlan(null)
                        }
                    }
                    authUseCase.getUser(
                        EiPreferenceHelper.getInstance().headers.authorization,
                        EiPreferenceHelper.getInstance().headers.xprofile
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mPreferenceHelper.saveUserAuthModel(it)
                        finishLogin()
                    }, { error ->
                        hideProgress()
                        AlertUtil.showOneButtonDialog(
                            activity,
                            ErrorUtils.getErrorForThrowable(error),
                            null,
                            resources.getString(R.string.alerta_btn_fechar),
                            null
                        )
                    }
                )
        }
    }

    private fun showProgress() {
        // The dialog is created once and then reused on later calls; setCancelable(false) keeps
        // the user from dismissing it mid-login.
        if (mLoadingDialog == null) {
            mLoadingDialog =
                ProgressDialog.show(context, "Carregando", "Por favor, aguarde.", true)
            mLoadingDialog?.setCancelable(false)
        } else {
            mLoadingDialog!!.show()
        }
    }

    private fun hideProgress() {
        mLoadingDialog?.dismiss()
    }

    /**
     * The base version only logs and hides the progress; subclasses override it to react to a
     * completed login.
     */
    open fun finishLogin() {
        Timber.d("Logged In")
        hideProgress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for RC_SIGN_IN are handled; other request codes go only to super.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            handleSignInResult(task)
        }
    }

    /**
     * An inner class, so it can reach the fragment's context, mSOcialLogin and progress helpers.
     */
    inner class AsyncGoogleToken : AsyncTask<Account?, Void, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
            showProgress()
        }

        /**
         * Runs on the main thread after doInBackground, but not at all if the task was cancelled
         * in onDestroy.
         */
        override fun onPostExecute(success: Boolean) {
            super.onPostExecute(success)
            hideProgress()
            // On failure the progress is hidden and an alert is shown. On success loginSocialUser
            // shows the progress again.
            if (success) {
                AnalyticsEventsHelper.sendLoginGoogle(activity, mFirebaseAnalytics)
                loginSocialUser(mSOcialLogin)
            } else {
                AlertUtil.showOneButtonDialog(
                    activity,
                    "Opa não conseguimos encontrar seu perfil",
                    null,
                    "FECHAR",
                    null
                )
            }
        }

        /**
         * Returns true once a token is obtained and stored into mSOcialLogin; any exception is
         * logged and yields false.
         */
        override fun doInBackground(vararg params: Account?): Boolean {
            try {
                val token = GoogleAuthUtil.getToken(context, params[0],
                    "oauth2: profile https://www.googleapis.com/auth/userinfo.email")
                mSOcialLogin?.google?.let { it.gp_access_token = token }
                return true
            } catch (e: Exception) {
                Timber.e(e)
            }
            return false
        }
    }

    override fun onDestroy() {
        // Cancelling keeps onPostExecute from running against a destroyed fragment.
        if (mAsyncGoogleToken != null) {
            mAsyncGoogleToken!!.cancel(true)
            mAsyncGoogleToken = null
        }

        // Disposing stops the login chain from calling finishLogin or showing alerts after
        // destruction.
        mDisposable?.dispose()
        mDisposable = null

        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }
        mLoadingDialog = null
        super.onDestroy()
    }

    companion object {
        /**
         * The request code used to start the sign-in intent and matched in onActivityResult.
         */
        private const val RC_SIGN_IN = 132
    }
}
