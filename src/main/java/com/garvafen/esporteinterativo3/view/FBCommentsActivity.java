/*
 * A player screen that adds a comments web page and a social login on top of `PlayerActivity`.
 * `initComentarios` loads the comments address into a `WebView` with cookies accepted. Popup
 * windows the page opens are hosted in a second `WebView` inside `mContainer` and torn down when
 * navigation reaches the comments host, when a loaded URL contains "refid=", or when the page
 * closes the window. `conectaFacebook` runs the SDK login; on success a Graph "me" request fills a
 * `UserModel` that `callAuth` either sends for a new authorization or merges into the saved user
 * through `callUpdate`. The protected `idTime` and `nometime`, not assigned here, are passed to
 * `finishLogin`, which is empty here.
 */
package com.garvafen.esporteinterativo3.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.UserAuthPostModel;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.utils.SslHandlerWebView;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.activity.video.PlayerActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import timber.log.Timber;

import zendesk.support.guide.HelpCenterActivity;

public class FBCommentsActivity extends PlayerActivity {
    private static final String TAG             = "FaceCommentsManager";

    private WebView     mWebview;
    /**
     * The popup `WebView`, or null when none is shown; each close path removes it from
     * `mContainer` and sets it to null, and `onCreateWindow` replaces any existing one.
     */
    private WebView     mWebviewPop;
    private ProgressBar progressWebview;
    private FrameLayout mContainer;

    private CallbackManager callbackManager;
    /**
     * Default comments address, replaced by a non-empty argument to `initComentarios`. Its host is
     * also what `shouldOverrideUrlLoading` compares against to decide that a popup's flow has
     * ended.
     */
    private String url_facebook = "http://comments.example/fb_comments/";

    private View playerView;

    protected String idTime;
    protected String nometime;

    // Digests the signing certificates of the package; the hashes are not kept.
    protected void initRedes() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.example.android.esporteinterativo",
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
            }
        }
        catch (PackageManager.NameNotFoundException e) { Timber.tag(TAG).e(e.getMessage()); }
        catch (NoSuchAlgorithmException e) { Timber.tag(TAG).e(e.getMessage()); }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // `callbackManager` stays null until `conectaFacebook` runs, so results arriving before
        // any login attempt go only to the superclass.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void conectaFacebook() {
        // A new `CallbackManager` is made per login attempt, and `onActivityResult` forwards to
        // whichever one is current.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile", "user_friends"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult result) {
                // The Graph callback receives a null object when the request fails; then only the
                // response's error is logged and no user is built.
                GraphRequest request = GraphRequest.newMeRequest(
                        result.getAccessToken(),
                        (object, response) -> {
                            if (object == null) {
                                Log.e(TAG, String.valueOf(response.getError()));
                                return;
                            }
                            Log.e(TAG, object.toString());

                            // getString throws JSONException when "id" or "name" is absent;
                            // "email" may be absent and is read with optString. The exception is
                            // caught below and callAuth is then skipped.
                            try {
                                UserModel responseUser = new UserModel();
                                responseUser.setFb_id(object.getString("id"));
                                responseUser.setNome(object.getString("name"));
                                responseUser.setEmail(object.optString("email"));
                                responseUser.setFb_access_token(result.getAccessToken().getToken());

                                callAuth(responseUser);
                            } catch (Exception e) {
                                Log.e("Entrei ====> ", "Error", e);
                            }
                        });

                // The fields parameter limits the "me" request to these four fields; link is
                // requested but the callback never reads it.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,link");
                request.setParameters(parameters);
                // `executeAsync` returns at once and the callback runs later, so `callAuth`
                // happens after `onSuccess` has returned.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    /**
     * Chooses by stored state. Not logged in: authorize with the server and save the returned
     * user. Logged in but no stored Facebook id: copy the login's id and token into the saved user
     * and send it through `callUpdate`. Logged in with an id: nothing is sent. `finishLogin` runs
     * in every case, immediately, before any server response arrives.
     */
    public void callAuth(UserModel model) {

        if (!mPreferencesHelper.isLoggedIn()) {
            mEIApiLayer.authorizeUser(new UserAuthPostModel(model))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        // The token comes beside the user object in the response, so it is copied
                        // onto the user before saving, keeping the two together in preferences.
                        response.getUsuario().setToken(response.getToken());
                        mPreferencesHelper.saveUser(response.getUsuario());

                        // When the server flags the account, a two-button dialog appears; the
                        // right button logs a screen event and opens the help center, while the
                        // left one does nothing more.
                        if (response.getUsuario().isExiste_canal_oculto()) {
                            AlertUtil.showTwoButtonsDialog(FBCommentsActivity.this, getResources().getString(R.string.alerta_cas), null, getResources().getString(R.string.alerta_btn_fechar), getResources().getString(R.string.alerta_btn_ajuda), new AlertUtil.DialogDoubleActionListener() {
                                @Override
                                public void onClickLeft() {

                                }

                                @Override
                                public void onClickRight() {
                                    FirebaseEvents.sendScreenName(FBCommentsActivity.this, "Support", "Support");
                                    HelpCenterActivity.builder().show(FBCommentsActivity.this);
                                }
                            });
                        }
                    }, error -> {
                    });
        } else if ((Utils.isStringEmpty(mPreferencesHelper.getFbId()))) {
            // Only the Facebook id and access token from this login replace values in the saved
            // user; everything else is sent back unchanged.
            UserModel response = mPreferencesHelper.getUserModel();
            response.setFb_id(model.getFb_id());
            response.setFb_access_token(model.getFb_access_token());
            callUpdate(response);
        }
        finishLogin(nometime, idTime);
    }

    public void callUpdate(UserModel model) {
        // The user id comes from preferences, not from `model`, and a successful response
        // overwrites the saved user.
        int userid = mPreferencesHelper.getId();
        mEIApiLayer.updateUser(userid, model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mPreferencesHelper.saveUser(response),
                        error -> {
                        });
    }

    public void initComentarios(String urlFace) {

        // With an empty address nothing is set up, so `mWebview`, `mContainer` and
        // `progressWebview` stay null.
        if (Utils.isStringEmpty(urlFace))
            return;

        this.url_facebook = urlFace;

        observeKeyboard();
        progressWebview = (ProgressBar) FBCommentsActivity.this.findViewById(R.id.progress_webview);
        progressWebview.setVisibility(View.GONE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);


        mWebview      = (WebView) FBCommentsActivity.this.findViewById(R.id.web_face);
        mContainer    = (FrameLayout) FBCommentsActivity.this.findViewById(R.id.container);

        // `setAcceptThirdPartyCookies` exists only from API 21, hence the version check; it
        // applies to this `WebView` alone, not to popups created later.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(mWebview, true);
        }
        initFacebookComments();
    }

    public void observeKeyboard() {
        playerView            = this.findViewById(R.id.playerView);
        final View activityRootView = this.findViewById(R.id.ly_video);
        // On every layout pass, compares the root view's height with the visible window frame and
        // treats a gap above 100 dp as an open soft keyboard, hiding the player to leave room. For
        // example, root 1920 px and visible frame 1100 px give 820 px, which is above 100 dp at 3x
        // density (300 px), so the player is hidden.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            activityRootView.getWindowVisibleDisplayFrame(r);
            int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
            if (heightDiff > Utils.convertDpToPixel(100)) {
                playerView.setVisibility(View.GONE);
            } else {
                playerView.setVisibility(View.VISIBLE);
            }

        });
    }

    public void initFacebookComments() {
        // JavaScript, automatic window opening and multiple-window support are on so the page's
        // `window.open` calls reach `UriChromeClient.onCreateWindow`. Form-data saving is off and
        // existing form data is cleared.
        WebSettings webSettingsFace = mWebview.getSettings();
        webSettingsFace.setJavaScriptEnabled(true);
        webSettingsFace.setAppCacheEnabled(true);
        webSettingsFace.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettingsFace.setSupportMultipleWindows(true);
        webSettingsFace.setSaveFormData(false);
        mWebview.clearFormData();

        mWebview.setWebViewClient(new UriWebViewClient(this));
        mWebview.setWebChromeClient(new UriChromeClient());
        mWebview.setVerticalScrollBarEnabled(true);
        mWebview.setHorizontalScrollBarEnabled(true);
        mWebview.loadUrl(url_facebook);
    }

    public void finishLogin(String nome, String id) {
    }


    /**
     * Used for both the main and the popup `WebView`, so every rule below applies to whichever
     * view is navigating.
     */
    private class UriWebViewClient extends SslHandlerWebView {

        public UriWebViewClient(Context context) {
            super(context);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Uri uri = Uri.parse(url);
            String domainName = uri.getHost();
            // Navigation back to the comments host while a popup exists means the popup's flow is
            // done: the popup is removed and this load is dropped by returning true.
            if (mWebviewPop != null && domainName != null && domainName.equals(Uri.parse(url_facebook).getHost())) {
                mWebviewPop.setVisibility(View.GONE);
                mContainer.removeView(mWebviewPop);
                mWebviewPop = null;
                return true;
            }
            if (url.contains("developers.facebook.com")) {
                view.loadUrl(url_facebook);
                return true;
            } else if (url.contains("facebook.com/connect/")) {
                return false;
            } else if ("m.facebook.com".equals(domainName) || "www.facebook.com".equals(domainName)) {
                view.loadUrl(url_facebook);

                return true;
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A URL containing "refid=" is taken as the end of a flow: the popup and its container
            // are hidden and the comments page is set up and loaded again through
            // `initFacebookComments`.
            if (url.contains("refid=")) {
                if (mWebviewPop != null) {
                    mWebviewPop.setVisibility(View.GONE);
                }
                if (mContainer != null) {
                    mContainer.removeView(mWebviewPop);
                    mContainer.setVisibility(View.GONE);
                }
                mWebviewPop = null;
                initFacebookComments();
            }

        }

    }

    class UriChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView webview, int progress) {
            super.onProgressChanged(webview, progress);
            // Progress runs from 0 to 100; the bar is visible for any value below 100 and hidden
            // once loading completes.
            if (progress >= 100) {
                progressWebview.setVisibility(View.GONE);
            } else {
                progressWebview.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // Only one popup is kept: an existing one is removed from the container and destroyed
            // before the new one is made.
            if (mWebviewPop != null) {
                mContainer.removeView(mWebviewPop);
                mWebviewPop.destroy();
            }
            mWebviewPop = new WebView(FBCommentsActivity.this);
            mWebviewPop.setVerticalScrollBarEnabled(true);
            mWebviewPop.setHorizontalScrollBarEnabled(true);
            // The popup gets the same client class, so its navigations follow the same rules,
            // including closing itself when it reaches the comments host.
            mWebviewPop.setWebViewClient(new UriWebViewClient(FBCommentsActivity.this));

            mWebviewPop.getSettings().setJavaScriptEnabled(true);
            mWebviewPop.getSettings().setSavePassword(false);
            mWebviewPop.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mContainer.addView(mWebviewPop);
            mContainer.setVisibility(View.VISIBLE);

            ((WebView.WebViewTransport) resultMsg.obj).setWebView(mWebviewPop);
            // Handing the new `WebView` back through the transport and sending the message lets
            // the page's new window load into it; returning true tells `WebView` a window was
            // created.
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            // The popup is removed here, as well as in shouldOverrideUrlLoading and onPageFinished.
            Log.e("onCloseWindow", "called");
            // Only the current popup is closed, and a close request for any other window is
            // ignored.
            if (window == mWebviewPop && mWebviewPop != null) {
                mWebviewPop.setVisibility(View.GONE);
                mContainer.removeView(mWebviewPop);
                mContainer.setVisibility(View.GONE);
                mWebviewPop = null;
            }
        }
    }

}
