/*
 * Adds sign-in with a Google account to BaseActivity screens. initRedes must run first: it creates
 * the loading dialog and the sign-in client and logs the signing key hashes. loginWithGooglePlus
 * launches the sign-in intent, and onActivityResult passes the result to handleSignInResult, which
 * builds a UserModel and starts AsyncGoogleToken to fetch an OAuth token off the main thread.
 * After that, loginSocialUser posts the user to the API, saves the returned user with its token,
 * and either goes home or calls finishLogin. onDestroy cancels the token task and the API
 * subscription.
 */
package com.garvafen.esporteinterativo3.view;

import android.accounts.Account;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.model.UserAuthPostModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertLoading;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.gardelio.core.domain.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public class BaseSocialLoginActivity extends BaseActivity {


	protected ProgressBar progressSocial;

	/**
	 * Login method label: "default" at construction, set to "skip" in onCreate and to
	 * "google-plus" once a token is obtained.
	 */
	protected String loginMethodGTM = "default";

	// ----- GOOGLE+
	private static final int RC_SIGN_IN = 132;

	/**
	 * Hides BaseActivity.TAG, so log lines in this class use "SocialManager".
	 */
	private static final String TAG = "SocialManager";

	/**
	 * Null until initRedes runs, and loginWithGooglePlus needs it.
	 */
	private GoogleSignInClient mGoogleSignInClient;
	private boolean mIntentInProgress;
	private AlertLoading loading;
	private AsyncGoogleToken mAsyncGoogleToken;
	private Disposable mAuthDisposable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginMethodGTM = "skip";
	}


	/**
	 * Call this after the layout is set, since it looks up progress_social; the progress
	 * indicators start hidden.
	 */
	protected void initRedes() {

		loading = new AlertLoading(this);
		progressSocial = findViewById(R.id.progress_social);
		hideProgress();

		// ----- GOOGLE+

		// Configure sign-in to request the user's ID, email address, and basic
		// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.requestIdToken(getResources().getString(R.string.default_web_client_id))
				.build();
		// Build a GoogleSignInClient with the options specified by gso.
		mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

		// ----- KEY HASH
		try {
			// Logs the Base64 SHA digest of each signing certificate of the package; lookup and
			// algorithm failures are only logged.
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.garvafen.esporteinterativo3",
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			Log.e(TAG, e.getMessage());
		}

	}

	/**
	 * Filled by handleSignInResult, given its token on the background thread, then read in
	 * onPostExecute.
	 */
	private UserModel userGp;

	/**
	 * The success handler copies the response token onto the returned user before saving it, so
	 * the stored user carries the token.
	 */
	protected void loginSocialUser(final UserModel user) {

		showProgress();

		UserAuthPostModel userRequest = new UserAuthPostModel(user);
		if (Utils.isStringEmpty(user.getEmail())) {
			Utils.isStringEmpty(user.getTelefone());
		}

		mAuthDisposable = mEIApiLayer.authorizeUser(userRequest)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result ->
								runOnUiThread(() -> {
									result.getUsuario().setToken(result.getToken());
									mPreferencesHelper.saveUser(result.getUsuario());
									// When isExiste_canal_oculto is true, callHomeAlert(4) clears
									// the task; otherwise finishLogin runs only if the activity is
									// not already finishing.
									if (result.getUsuario().isExiste_canal_oculto()) {
										callHomeAlert(4);
									} else {
										if (isFinishing()) return;
										finishLogin();
									}
								}),
						throwable ->
								runOnUiThread(() -> {
									// The message comes from ErrorUtils for the throwable, and
									// progress is hidden after the dialog is shown.
									AlertUtil.showOneButtonDialog(this, ErrorUtils.getErrorForThrowable(throwable), null, getResources().getString(R.string.alerta_btn_fechar), null);
									hideProgress();
								})
				);

	}

	@Override
	protected void onDestroy() {
		// Cancelling and disposing here keeps the token task and the API response from acting on a
		// destroyed activity.
		if (mAsyncGoogleToken != null) {
			mAsyncGoogleToken.cancel(true);
			mAsyncGoogleToken = null;
		}
		if (mAuthDisposable != null) {
			mAuthDisposable.dispose();
			mAuthDisposable = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// hideProgress below runs for every request code, not only sign-in.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RC_SIGN_IN) {
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			handleSignInResult(task);
		}
		hideProgress();
	}

	/**
	 * Here it only hides progress; because it is protected, a screen can override it to add its
	 * own step after login.
	 */
	protected void finishLogin() {

		hideProgress();
	}

	public void showProgress() {
		if (loading != null)
			loading.show();
	}

	/**
	 * The null checks allow calling this before initRedes.
	 */
	public void hideProgress() {
		if (progressSocial != null)
			progressSocial.setVisibility(View.GONE);
		if (loading != null)
			loading.dismiss();
	}

	/*
	 * ----- GOOGLE+
	 */
	public void loginWithGooglePlus() {
		showProgress();
		Intent signInIntent = mGoogleSignInClient.getSignInIntent();
		startActivityForResult(signInIntent, RC_SIGN_IN);
	}

	/**
	 * getResult throws ApiException when sign-in failed or was cancelled; any exception hides
	 * progress and shows the profile error dialog.
	 */
	private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
		try {
			GoogleSignInAccount account = completedTask.getResult(ApiException.class);
			userGp = new UserModel();
			userGp.setNome(account.getDisplayName());
			userGp.setEmail(account.getEmail());
			userGp.setGp_id(account.getId());

			mAsyncGoogleToken = new AsyncGoogleToken();
			mAsyncGoogleToken.execute(account.getAccount());
		} catch (Exception e) {
			Timber.e(e);
			hideProgress();
			AlertUtil.showOneButtonDialog(this, "Opa não conseguimos encontrar seu perfil", null, "FECHAR", null);
		}
	}

	/**
	 * Fetches the token with GoogleAuthUtil.getToken in doInBackground, because that call must not
	 * run on the main thread.
	 */
	private class AsyncGoogleToken extends AsyncTask<Account, Void, Boolean> {

		protected void onPreExecute() {
			super.onPreExecute();
			showProgress();
		}

		protected Boolean doInBackground(Account... params) {
			Boolean noError = true;
			String token;
			try {
				// The scope string is "oauth2:" followed by the space-separated profile and email
				// scopes.
				token = GoogleAuthUtil.getToken(BaseSocialLoginActivity.this,
						params[0], "oauth2:"
								+ "https://www.googleapis.com/auth/userinfo.profile "
								+ "https://www.googleapis.com/auth/userinfo.email");

				userGp.setGp_access_token(token);

			} catch (Exception e) {
				// Any failure is turned into false rather than rethrown, so onPostExecute chooses
				// between logging in and the error dialog.
				noError = false;
				Timber.e(e);
			}
			return noError;
		}

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			hideProgress();
			// On failure, an error dialog is shown after hiding the progress indicator.
			if (result) {
				loginMethodGTM = "google-plus";
				AnalyticsEventsHelper.sendLoginGoogle(BaseSocialLoginActivity.this, mFirebaseAnalytics);
				loginSocialUser(userGp);
			} else {
				AlertUtil.showOneButtonDialog(BaseSocialLoginActivity.this, "Opa não conseguimos encontrar seu perfil", null, "FECHAR", null);
			}

		}
	}
}
