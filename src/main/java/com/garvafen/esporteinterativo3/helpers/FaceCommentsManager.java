/*
 * Embeds a Facebook comments page in a WebView and links Facebook login to the app's own account.
 * conectaFacebook starts the SDK login, and its result comes back through onActivityResult into
 * callbackManager. A Graph request then fills a UserModel that callAuth either authenticates,
 * merges into the logged-in user through callUpdate, or treats as already linked. initComentarios
 * must run before initFacebookComments, since it binds mWebview, mContainer and progressWebview.
 * The two nested clients share mWebviewPop to open login popups inside mContainer and later remove
 * them, reloading the comments once the login flow returns.
 */
package com.garvafen.esporteinterativo3.helpers;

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
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.activity.FaleConoscoActivity;
import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.requests.AtualizaUsuarioRequest;
import com.garvafen.esporteinterativo3.requests.AuthRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONObject;

public class FaceCommentsManager extends PlayerManager {

    private static final String TAG = "FaceCommentsManager";
    protected String nometime;
    protected String idTime;

    private WebView mWebview;
    private WebView mWebviewPop;
    private FrameLayout mContainer;
    private ProgressBar progressWebview;
    /**
     * Default comments address; initComentarios replaces it with any non-empty URL, and its host
     * is what shouldOverrideUrlLoading compares against to detect a popup returning to the
     * comments page.
     */
    private String url_facebook = "http://dev.example/fb_comments/";

    private View playerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized here, so it is ready before conectaFacebook or any Graph request
        // can run in this fragment.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
    }

    /**
     * Computes a SHA digest of each signing certificate of the named package and logs it
     * Base64-encoded; a missing package or algorithm is only logged, so nothing is thrown to the
     * caller.
     */
    protected void initRedes() {
        try {
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(
                    "br.com.torsarix.android.esporteinterativo",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:",
                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Created by conectaFacebook and null until then, which is why onActivityResult checks it
     * before forwarding.
     */
    private CallbackManager callbackManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            // Forwarding the login activity result here is what triggers the FacebookCallback
            // registered in conectaFacebook; without it onSuccess never runs.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void conectaFacebook() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance()
                .logInWithReadPermissions(this, Arrays.asList("email", "public_profile", "user_friends"));
        // The callback is registered after the login is started; this still works because the
        // result arrives later through onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {

                                    @Override
                                    public void onCompleted(JSONObject json,
                                                            GraphResponse response) {
                                        Log.e(TAG, (json instanceof JSONObject) ? JSONObjectInstrumentation.toString((JSONObject) json) : String.valueOf(json));
                                        try {
                                            UserModel userFb = new UserModel();
                                            // getString throws when a field is absent, for example
                                            // when the user declined the email permission, so the
                                            // catch below swallows it and callAuth is never
                                            // reached; a null json ends the same way.
                                            userFb.setFb_id(json.getString("id"));
                                            userFb.setNome(json.getString("name"));
                                            userFb.setEmail(json.getString("email"));
                                            userFb.setFb_access_token(loginResult.getAccessToken().getToken());

                                            analyticsEventos.fezLoginSocialEvent("facebook");

                                            callAuth(userFb);

                                        } catch (Exception e) {
                                            Log.e("Entrei ====> ", "Error");

                                        }
                                    }

                                });
                        Bundle parameters = new Bundle();
                        // The me request returns only the fields listed here, and onCompleted
                        // reads id, name and email from them; the parameters must be set before
                        // executeAsync.
                        parameters.putString("fields", "id,name,email,link");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    // Cancelled or failed logins are ignored, leaving the user's state unchanged.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                    }
                });
    }


    /**
     * Empty here; callAuth calls it with nometime and idTime right after dispatching its requests.
     */
    public void finishLogin(String time, String idTime) {
    }

    /**
     * Empty here; invoked with idTime after a successful authentication or update, or directly
     * when the logged-in user already has a Facebook id.
     */
    public void servicoTorcer(String idTIme) {
    }

    public void callUpdate(UserModel userModel) {
        // Updates the stored user identified by user.getId(); on success the server's UserModel
        // replaces the saved one, while a failure is silently dropped.
        final AtualizaUsuarioRequest atualizar = new AtualizaUsuarioRequest(getActivity(), new Listeners.CadastroListener() {
            @Override
            public void onSuccess(UserModel obj) {
                user.saveUser(obj);
                servicoTorcer(idTime);
            }

            @Override
            public void onFailure(String msg) {

            }
        }, String.valueOf(user.getId()));

        if (atualizar.enviar(userModel)) {
        }
    }

    public void callAuth(UserModel userModel) {
        // Three outcomes: a logged-out user is authenticated with the Facebook data; a logged-in
        // user without a Facebook id gets it linked through callUpdate; a logged-in user who
        // already has one goes straight to servicoTorcer.
        if (user.isLogado() == false) {
            com.garvafen.esporteinterativo3.requests.AuthRequest auth = new AuthRequest(getActivity().getApplicationContext(), new Listeners.CadastroListener() {

                @Override
                public void onSuccess(UserModel obj) {
                    user.saveUser(obj);
                    servicoTorcer(idTime);
                    // When the returned account has the hidden-channel flag set, an alert is shown
                    // whose positive button opens FaleConoscoActivity.
                    if (obj.isExiste_canal_oculto()) {

                        AlertUtil.showDialogAlert(getActivity(),
                                getResources().getString(R.string.alerta_cas), null,
                                getResources().getString(R.string.alerta_btn_fechar),
                                getResources().getString(R.string.alerta_btn_ajuda),
                                new AlertUtil.AlertListener() {
                                    @Override
                                    public void onClickPositive() {
                                        getActivity().startActivity(new Intent(getActivity(), FaleConoscoActivity.class));
                                    }
                                });
                    }
                }

                @Override
                public void onFailure(String msg) {

                }
            });
            auth.enviar(userModel);
        } else {

            if (Utils.ehVazio(user.getFbId())) {
                // Only the Facebook id and token are copied from the Graph data; the stored
                // account's name and email are kept.
                UserModel userObj = user.getUserModel();
                userObj.setFb_id(userModel.getFb_id());
                userObj.setFb_access_token(userModel.getFb_access_token());
                callUpdate(userObj);
            } else {
                servicoTorcer(idTime);
            }

        }

        // Runs on every path and immediately, so it does not wait for the asynchronous auth or
        // update to finish.
        finishLogin(nometime, idTime);
    }

    public void observeKeyboard(View view) {
        playerView = view.findViewById(R.id.frame_player);
        final View activityRootView = view.findViewById(R.id.ly_video);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                // Root height minus the visible frame height gives the covered part. For example,
                // a 1920 px root with a 1100 px visible frame yields 820 px, above 100 dp at 3x
                // density (300 px), so the player is hidden.
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > Utils.convertDpToPixel(100, getActivity())) { // if more than 100 dp, it's probably a keyboard...
                    playerView.setVisibility(View.GONE);
                } else {
                    playerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void initComentarios(View view, final String url_facebook) {
        // An empty URL leaves the WebView fields unset and loads nothing, so initFacebookComments
        // must not be reached on that path.
        if (!Utils.ehVazio(url_facebook)) {

            this.url_facebook = url_facebook;

            this.observeKeyboard(view);

            progressWebview = (ProgressBar) view.findViewById(R.id.progress_webview);
            progressWebview.setVisibility(View.GONE);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            mWebview = (WebView) view.findViewById(R.id.web_face);
            mContainer = (FrameLayout) view.findViewById(R.id.container);
            // Third-party cookie acceptance is set per WebView and exists only from API 21; below
            // that only the global setAcceptCookie applies.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.setAcceptThirdPartyCookies(mWebview, true);
            }

            this.initFacebookComments();
        }
    }

    public void initFacebookComments() {
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // Letting scripts open windows and enabling multiple windows sends the page's login popups
        // to UriChromeClient.onCreateWindow instead of navigating the main view.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSaveFormData(false);
        mWebview.clearFormData();
        mWebview.setWebViewClient(new UriWebViewClient(getActivity().getApplicationContext()));
        mWebview.setWebChromeClient(new UriChromeClient());
        mWebview.setVerticalScrollBarEnabled(true);
        mWebview.setHorizontalScrollBarEnabled(true);

        // Also called again from onPageFinished to reload the comments after a popup login
        // completes.
        mWebview.loadUrl(url_facebook);
    }

    class UriChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // The bar shows while the page is loading and is hidden once progress reaches 100.
            if (newProgress >= 100) {
                progressWebview.setVisibility(View.GONE);
            } else {
                progressWebview.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // Each popup is a fresh WebView that fills mContainer and uses UriWebViewClient, so
            // its navigation follows the same rules as the main view.
            mWebviewPop = new WebView(getActivity());
            mWebviewPop.setVerticalScrollBarEnabled(true);
            mWebviewPop.setHorizontalScrollBarEnabled(true);
            mWebviewPop.setWebViewClient(new UriWebViewClient(getActivity().getApplicationContext()));
            mWebviewPop.getSettings().setJavaScriptEnabled(true);
            mWebviewPop.getSettings().setSavePassword(false);
            mWebviewPop.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            mContainer.addView(mWebviewPop);
            mContainer.setVisibility(View.VISIBLE);

            // The new view must be handed back through the WebViewTransport and the message sent,
            // otherwise the requested window never loads; returning true tells the WebView that a
            // window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(mWebviewPop);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            Log.e("onCloseWindow", "called");
        }
    }

    private class UriWebViewClient extends SslHandlerWebView {

        public UriWebViewClient(Context context) {
            super(context);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Does nothing once the fragment is detached, since getActivity then returns null.
            if (getActivity() != null) {
                // A finished page whose URL contains refid= while a popup is open marks the end of
                // the popup flow: the popup is removed, the container hidden and the comments
                // reloaded so that they reflect the login.
                if (url.contains("refid=") && mWebviewPop != null) {
                    mWebviewPop.setVisibility(View.GONE);
                    mContainer.removeView(mWebviewPop);
                    mContainer.setVisibility(View.GONE);
                    mWebviewPop = null;
                    initFacebookComments();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView does not load the URL itself; false lets it load
            // normally.
            boolean b = true;
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A popup navigating back to the comments host is removed instead of being loaded.
            if (mWebviewPop != null && host != null && host.equals(Uri.parse(url_facebook).getHost())) {
                mWebviewPop.setVisibility(View.GONE);
                mContainer.removeView(mWebviewPop);
                mWebviewPop = null;
            } else {

                // Facebook connect URLs and the mobile or desktop Facebook hosts load normally in
                // whichever view requested them, such as the popup.
                if (url.contains("facebook.com/connect/")) {
                    b = false;
                } else if ("m.facebook.com".equals(host) ||
                        "www.facebook.com".equals(host)) {
                    b = false;
                } else {
                    // Any other URL is loaded explicitly in the same view and true is returned, so
                    // the WebView does not hand it to default handling.
                    view.loadUrl(url);
                }

            }
            return b;
        }
    }

}
