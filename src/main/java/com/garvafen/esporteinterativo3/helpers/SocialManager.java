/*
 * Login activities extend this class, call initRedes after setting their layout, and wire a button
 * to loginWithGooglePlus. The sign-in result reaches onActivityResult, which builds userGp from
 * the account and starts GoogleTokenTask. Its onPostExecute records the login method and calls
 * loginSocialUser. The AuthRequest callback saves the returned user and runs finishLogin, which
 * subclasses override. Each failure ends in an alert dialog.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.accounts.Account;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.requests.AuthRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.gardelio.core.domain.UserModel;

/**
 * Base of the oldest login screens: Google sign-in, then the legacy "auth" call with the Google id
 * and token; the user it returns is saved and finishLogin runs.
 */
public class SocialManager extends SuperActivity {

    private static final String TAG = "SocialManager";
    /**
     * Request code tying the sign-in result back to onActivityResult; other codes are ignored
     * there after the superclass call.
     */
    private static final int RC_SIGN_IN = 132;

    protected ProgressBar progressSocial;
    protected String loginMethodGTM = "default";

    private GoogleSignInClient googleSignInClient;
    /**
     * Filled on the main thread before the token task starts and read again in its callbacks, so
     * both threads work on the same UserModel.
     */
    private UserModel userGp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It becomes "google-plus" once a Google token is obtained.
        loginMethodGTM = "skip";
    }

    /**
     * Must run after the layout is set: binds the optional R.id.progress_social and prepares Google
     * sign-in.
     */
    protected void initRedes() {
        // findViewById returns null when the layout has no progress_social, which is why
        // showProgress and hideProgress check for null.
        progressSocial = (ProgressBar) findViewById(R.id.progress_social);
        hideProgress();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.default_web_client_id))
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    public void loginWithGooglePlus(View view) {
        // Before initRedes has run, googleSignInClient is null and this throws
        // NullPointerException.
        showProgress();
        startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bar is hidden for every result and stays hidden while the token is fetched, until
        // loginSocialUser shows it again.
        hideProgress();
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when the user cancels or sign-in fails, which
                // lands in the catch below.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                userGp = new UserModel();
                userGp.setNome(account.getDisplayName());
                userGp.setEmail(account.getEmail());
                userGp.setGp_id(account.getId());
                new GoogleTokenTask().execute(account.getAccount());
            } catch (Exception e) {
                Log.e(TAG, "Google sign-in failed", e);
                AlertUtil.showDialogAlert(this, "Opa não conseguimos encontrar seu perfil", null, getString(R.string.alerta_btn_fechar), null, null);
            }
        }
    }

    protected void loginSocialUser(UserModel socialUser) {
        showProgress();
        AuthRequest request = new AuthRequest(this, new Listeners.CadastroListener() {
            @Override
            public void onSuccess(UserModel userModel) {
                user.saveUser(userModel);
                // The user is saved even when the activity is finishing; only the screen change is
                // skipped.
                if (!isFinishing()) {
                    finishLogin();
                }
            }

            @Override
            public void onFailure(String error) {
                hideProgress();
                AlertUtil.showDialogAlert(SocialManager.this, error, null, getString(R.string.alerta_btn_fechar), null, null);
            }
        });
        // A false return is treated as not sent, so the bar is hidden here instead of in a
        // callback.
        if (!request.enviar(socialUser)) {
            hideProgress();
        }
    }

    /**
     * Hook for subclasses; the base version only hides the progress indicator.
     */
    protected void finishLogin() {
        hideProgress();
    }

    public void showProgress() {
        if (progressSocial != null) {
            progressSocial.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressSocial != null) {
            progressSocial.setVisibility(View.GONE);
        }
    }

    /**
     * GoogleAuthUtil.getToken blocks, so it runs off the main thread.
     */
    private class GoogleTokenTask extends AsyncTask<Account, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Account... accounts) {
            try {
                // Requests an OAuth2 token for the profile and email scopes; getToken blocks and
                // may throw, which makes the task return false.
                userGp.setGp_access_token(GoogleAuthUtil.getToken(SocialManager.this, accounts[0], "oauth2:"
                        + "https://www.googleapis.com/auth/userinfo.profile "
                        + "https://www.googleapis.com/auth/userinfo.email"));
                return true;
            } catch (Exception e) {
                Log.e(TAG, "Google token failed", e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // Only a token leads on to the legacy login; on failure the alert is skipped when the
            // activity is finishing.
            if (ok) {
                loginMethodGTM = "google-plus";
                loginSocialUser(userGp);
            } else if (!isFinishing()) {
                AlertUtil.showDialogAlert(SocialManager.this, "Opa não conseguimos encontrar seu perfil", null, getString(R.string.alerta_btn_fechar), null, null);
            }
        }
    }
}
