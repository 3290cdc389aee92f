/*
 * Runs the login screen: email-or-phone plus password sign-in, a forgotten-password dialog, Apple,
 * Google and partner login entry points, and links to help, contact, terms and privacy pages. A
 * valid form goes to loginCommonUser, which chains signIn into getUser, stores the auth headers,
 * user id and user model, then calls finishLogin to open the permission screen or the home screen
 * in a fresh task. The screen-history list is copied from the arguments, gets this screen's name
 * appended, and is handed to most activities started from here. Both Rx subscriptions are disposed
 * in onDestroyView before the views are unbound.
 */
package com.garvafen.esporteinterativo3.viper.homeModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.api.service.HTTPUtil;
import com.garvafen.esporteinterativo3.utils.LayoutUtils;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.utils.widget.Mask;
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity;
import com.garvafen.esporteinterativo3.view.activity.login.PartnersActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.PrivacyPolicyActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.TalkToUsActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity;
import com.garvafen.esporteinterativo3.view.dialog.ForgetPassDialog;
import com.garvafen.esporteinterativo3.view.fragment.BaseLoginFragment;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.gardelio.core.domain.UserModel;
import com.gardelio.core.domain.estadio.auth.SignInModel;
import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.UserUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import zendesk.support.guide.HelpCenterActivity;

public class NewLoginFragment extends BaseLoginFragment {


    /**
     * Reported through setCurrentScreen and appended to the screen history in onCreate.
     */
    private static final String SCREEN_NAME = "Entrar";
    /**
     * Argument key for the boolean read into mFromWelcome.
     */
    private static final String FROM_WELCOME = "FROM_WELCOME";

    private static final int SIGN_UP_REQUEST_CODE = 100;
    private static final int PLANS_REQUEST_CODE = 101;

    @Inject
    UserUseCase mUserUseCase;

    @Inject
    AuthEstadioUseCase mAuthUseCase;

    @BindView(R.id.progress_login)
    ProgressBar mProgressLoginLayout;
    @BindView(R.id.socialButtons)
    LinearLayout mSocialButtons;
    @BindView(R.id.loginLayout)
    View mLoginLayout;
    @BindView(R.id.btn_entrar)
    TextView mBtnEntrar;
    @BindView(R.id.ly_campos)
    LinearLayout lyCampos;
    @BindView(R.id.textForgotPassword)
    TextView mTextForgotPassword;
    @BindView(R.id.txtSignUpTitle)
    TextView txtSignUpTitle;
    @BindView(R.id.txtSignUpNow)
    TextView txtSignUpNow;
    @BindView(R.id.txtPrivacyPolicy)
    TextView txtPrivacyPolicy;
    @BindView(R.id.rdbtnEmailLogin)
    TextView mRdbtnEmailLogin;
    @BindView(R.id.rdbtnTelLogin)
    TextView mRdbtnTelLogin;
    @BindView(R.id.edt_telefone)
    EditText mEdtTelefone;
    @BindView(R.id.edt_email)
    EditText mEdtEmail;
    @BindView(R.id.edt_senha)
    EditText mEdtSenha;

    private Unbinder unbinder;

    /**
     * When true, the layout gets a smaller top padding and finishLogin may route to the permission
     * screen.
     */
    private boolean mFromWelcome;
    /**
     * Owned copy of the caller's history plus "Entrar"; passed as the "SCREENS_HISTORY" extra when
     * finishing login and when opening the partners, contact, terms and privacy screens.
     */
    private ArrayList<String> mScreenHistory;
    /**
     * Set to true only when the hosting activity's intent carried a non-empty "email" extra.
     */
    private Boolean mAssinatura = false;
    /**
     * Both disposables are disposed in onDestroyView so late results don't reach unbound views.
     */
    private Disposable mLoginDisposable;
    private Disposable mResetPassDisposable;

    public NewLoginFragment() {

    }

    /**
     * The history is stored under the literal key "SCREENS_HISTORY", which onCreate reads back,
     * and may be null.
     */
    public static NewLoginFragment newInstance(boolean fromWelcome, ArrayList<String> screensHistory) {
        NewLoginFragment fragment = new NewLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(FROM_WELCOME, fromWelcome);
        args.putStringArrayList("SCREENS_HISTORY", screensHistory);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Without arguments, mFromWelcome stays false and the history starts empty.
        if (getArguments() != null) {
            mFromWelcome = getArguments().getBoolean(FROM_WELCOME);
            ArrayList<String> screenHistory = getArguments().getStringArrayList("SCREENS_HISTORY");
            // Copying keeps the append below from changing the list the caller passed in.
            mScreenHistory = screenHistory != null ? new ArrayList<>(screenHistory) : null;
        }
        // Injection must come before any use of the use cases or the preference helper.
        EsporteInterativoApplication.get().getComponent().inject(this);
        // The screen is reported with the history as it stood before "Entrar" is appended.
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        if (mScreenHistory == null) {
            mScreenHistory = new ArrayList<>();
        }
        mScreenHistory.add(SCREEN_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_login, container, false);
        // Views must be bound before init, which reads and configures them.
        unbinder = ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides a spinner that may still be showing after returning from another activity.
        mProgressLoginLayout.setVisibility(View.GONE);
    }

    public void init() {
        txtPrivacyPolicy.setText(Utils.getUpdatedPrivacyPolicyLabel(R.string.subscriber_center_privacy_policy));

        // Top padding is 8dp when opened from the welcome flow, otherwise 24dp.
        mLoginLayout.setPadding(0, mFromWelcome ? LayoutUtils.convertDpToPixel(8) : LayoutUtils.convertDpToPixel(24), 0, 0);
        mRdbtnEmailLogin.setSelected(true);
        // A non-null activity is assumed here; an email passed by the activity pre-fills the email
        // field.
        String email = getActivity().getIntent().getStringExtra("email");
        // The mask formats typed digits as you type; Mask.unmask strips it again before sign-in.
        mEdtTelefone.addTextChangedListener(Mask.insert("(##)####-#####", mEdtTelefone));
        if (!Utils.isStringEmpty(email)) {
            mAssinatura = true;
            mEdtEmail.setText(email);
        } else
            mAssinatura = false;
        // The two toggles act as a radio pair: each click selects one, deselects the other, and
        // shows only the matching input field.
        mRdbtnEmailLogin.setOnClickListener((v) -> {
            mRdbtnEmailLogin.setSelected(true);
            mRdbtnTelLogin.setSelected(false);
            mEdtEmail.setVisibility(View.VISIBLE);
            mEdtTelefone.setVisibility(View.GONE);
        });

        mRdbtnTelLogin.setOnClickListener((v) -> {
            mRdbtnEmailLogin.setSelected(false);
            mRdbtnTelLogin.setSelected(true);
            mEdtEmail.setVisibility(View.GONE);
            mEdtTelefone.setVisibility(View.VISIBLE);
        });
        mProgressLoginLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_entrar)
    void onClickEntrar() {
        hideKeyboard();

        if (Utils.isStringEmpty(mEdtSenha.getText().toString()) || (Utils.isStringEmpty(mEdtEmail.getText().toString()) && mRdbtnEmailLogin.isSelected())) {
            AlertUtil.showOneButtonDialog(getActivity(), "Todos os campos são obrigatórios.", null, "FECHAR", null);
        } else if (Utils.isStringEmpty(mEdtSenha.getText().toString()) || (Utils.isStringEmpty(mEdtTelefone.getText().toString()) && mRdbtnTelLogin.isSelected())) {
            AlertUtil.showOneButtonDialog(getActivity(), "Todos os campos são obrigatórios.", null, "FECHAR", null);
        } else {
            UserModel user = new UserModel();
            // Only the field for the selected mode is copied, so the model carries either an email
            // or a phone, never both.
            if (mRdbtnEmailLogin.isSelected())
                user.setEmail(mEdtEmail.getText().toString());
            else if (mRdbtnTelLogin.isSelected()) {
                // Brazilian country code prefix
                user.setTelefone("55" + Mask.unmask(mEdtTelefone.getText().toString()));
            }
            user.setSenha(mEdtSenha.getText().toString());
            loginCommonUser(user);
        }
    }

    private void loginCommonUser(UserModel user) {
        mProgressLoginLayout.setVisibility(View.VISIBLE);
        // The login identifier is the email when getEmail is non-null, otherwise the "55"-prefixed
        // phone digits.
        mLoginDisposable = mAuthUseCase.signIn(new SignInModel(user.getEmail() != null ? user.getEmail() : user.getTelefone(), user.getSenha()))
                .flatMap(authResponseModel -> {
                    mPreferenceHelper.saveHeaders(authResponseModel.getHeaders());
                    mPreferenceHelper.saveUuid(authResponseModel.getUser_id());
                    AnalyticsEventsHelper.sendLoginEmail(getActivity(), mFirebaseAnalytics);
                    return mAuthUseCase.getUser(authResponseModel.getHeaders().getAuthorization(),
                            authResponseModel.getHeaders().getXprofile());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user1 -> {
                    mProgressLoginLayout.setVisibility(View.GONE);
                    // The user model is saved and login finished only while the preference helper
                    // is present.
                    if (mPreferenceHelper != null) {
                        mPreferenceHelper.saveUserAuthModel(user1);
                        finishLogin();
                    }
                }, t -> {
                    // Failures are mapped to an HTTP status: 400 shows the check-your-details
                    // text, 403 the geoblock text, and any other code a generic error.
                    int code = HTTPUtil.httpCodeForError(t);
                    mProgressLoginLayout.setVisibility(View.GONE);
                    switch (code) {
                        case 400:
                            AlertUtil.showOneButtonDialog(getActivity(), getResources().getString(R.string.alerta_login_error),
                                    getResources().getString(R.string.check_login_info), getResources().getString(R.string.alerta_login_error_btn), null);
                            break;
                        case 403:
                            AlertUtil.showOneButtonDialog(getActivity(), getResources().getString(R.string.alerta_login_error),
                                    getResources().getString(R.string.geoblock_login_text), getResources().getString(R.string.alerta_login_error_btn), null);
                            break;
                        default:
                            AlertUtil.showOneButtonDialog(getActivity(), getResources().getString(R.string.alerta_signup_error),
                                    getResources().getString(R.string.alerta_login_error_description), getResources().getString(R.string.alerta_login_error_btn), null);
                            break;
                    }
                });
    }

    private void showDialogAlertEsqueceuSenha() {
        // The dialog calls callResetPass with the user it builds.
        ForgetPassDialog dialog = new ForgetPassDialog(this::callResetPass);
        dialog.show(getChildFragmentManager(), "forget_pass_dialog");
    }

    public void callResetPass(UserModel user) {
        mProgressLoginLayout.setVisibility(View.VISIBLE);
        EsporteInterativoApplication.get().getComponent().getApiLayer();
        // Only the email is sent; the request runs on the io scheduler and results come back on
        // the main thread.
        mResetPassDisposable = mAuthUseCase.resetPassword(user.getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mProgressLoginLayout.setVisibility(View.GONE);
                    AnalyticsEventsHelper.sendForgotPassword(getActivity(), mFirebaseAnalytics);
                    AlertUtil.showOneButtonDialog(getActivity(), "Dados enviados com sucesso", null,
                            getResources().getString(R.string.alerta_btn_fechar), null);
                }, t -> {
                    // The dialog shows the text ErrorUtils derives from the throwable.
                    final String errorMessage = ErrorUtils.getErrorForThrowable(t);
                    mProgressLoginLayout.setVisibility(View.GONE);
                    AlertUtil.showOneButtonDialog(getActivity(), errorMessage, null,
                            getResources().getString(R.string.alerta_btn_fechar), null);
                });
    }

    @Override
    public void finishLogin() {
        // The base class finishes its part first, then this method picks the next screen.
        super.finishLogin();
        Intent intent;
        // The permission screen is chosen only when coming from welcome and needLocationPermission
        // is true; every other case goes straight to home.
        boolean needsRequestPermission =
                mFromWelcome
                        && needLocationPermission();
        if (needsRequestPermission) {
            intent = new Intent(getContext(), PermissionScreenActivity.class);
        } else {
            intent = new Intent(getContext(), HomeV2Activity.class);
        }
        // NEW_TASK plus CLEAR_TASK clears the back stack, so Back cannot return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
        // The host activity may already be detached when this runs from an async callback.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items added by others before the base class inflates its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves every menu item unhandled here.
        return false;
    }

    @OnClick(R.id.textForgotPassword)
    void onResetPassword(){
        showDialogAlertEsqueceuSenha();
    }

    @OnClick(R.id.login_apple)
    void onLoginApple() {
        // The Apple dialog needs a context, so the click is ignored while detached.
        if (getContext() != null) {
            setupAppleWebviewDialog(getContext());
        }
    }

    @OnClick(R.id.login_google)
    void onLoginGoogle() {
        loginWithGooglePlus();
    }

    @OnClick(R.id.txtSupport)
    void clickSupport(View view) {
        if (getActivity() != null) {
            // Reports "Ajuda" without appending it to the history list.
            setCurrentScreen(mScreenHistory, "Ajuda");
            HelpCenterActivity.builder()
                    .withContactUsButtonVisible(false)
                    .show(getActivity());
        }
    }

    @OnClick(R.id.btn_login_partners)
    void onLoginPartners() {
        // The partners screen receives the same welcome flag and history.
        startActivity(PartnersActivity.Companion.getIntent(getContext(), mFromWelcome, mScreenHistory));
    }

    @OnClick(R.id.txtContactUs)
    void openContact() {
        Intent intent = new Intent(getActivity(), TalkToUsActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
    }

    @OnClick(R.id.login_terms_of_use_button)
    void onTermsClicked() {
        Intent intent = new Intent(getContext(), UsageTermsActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
    }


    @OnClick(R.id.sign_in_subscribe_privacy_button)
    void seePrivacy(View view) {
        Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored; any returning activity that left the user logged
        // in completes the login.
        if (mPreferenceHelper.isLoggedIn()) {
            finishLogin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops pending sign-in or reset callbacks before unbind clears the bound
        // views.
        if (mLoginDisposable != null) {
            mLoginDisposable.dispose();
        }
        if (mResetPassDisposable != null) {
            mResetPassDisposable.dispose();
        }
        unbinder.unbind();
    }
}
