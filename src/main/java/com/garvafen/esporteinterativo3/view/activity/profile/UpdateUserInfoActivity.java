/*
 * Shows a form that lets the user update either email and password or CPF, depending on the mode
 * carried by the launching Intent, then sends the change to the API and moves the user on.
 * getIntent packs the mode, a location-permission flag and a screen history; onCreate reads them
 * back into fields, and intiView hides or shows inputs based on the mode and the stored payment
 * type. updateUserInfo validates through checkUserInfoForm, builds a partial UserModel and
 * subscribes to the update call. Success saves the returned user and ends in finishLogin, which
 * opens either the permission screen or the home screen in a cleared task. In CPF mode the user
 * can skip, but the back button does nothing.
 */
package com.garvafen.esporteinterativo3.view.activity.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.BaseResponseErrorModel;
import com.garvafen.esporteinterativo3.api.service.HTTPUtil;
import com.garvafen.esporteinterativo3.api.service.RetrofitException;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.utils.widget.MaskedInputEditText;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.gardelio.core.domain.Payment;
import com.gardelio.core.domain.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class UpdateUserInfoActivity extends BaseActivity {

    /**
     * Reported through setCurrentScreen together with the history received from the caller.
     */
    private static final String SCREEN_NAME = "Atualizar Dados";

    @BindView(R.id.editEmail)
    TextInputEditText mEditEmail;

    @BindView(R.id.editEmailInput)
    TextInputLayout mEditEmailInput;

    @BindView(R.id.editPassword)
    TextInputEditText mEditPassword;

    @BindView(R.id.editPasswordInput)
    TextInputLayout mEditPasswordInput;

    @BindView(R.id.editConfirmPassword)
    TextInputEditText mEditConfirmPassword;

    @BindView(R.id.editConfirmPasswordInput)
    TextInputLayout mEditConfirmPasswordInput;

    @BindView(R.id.editCPFInput)
    TextInputLayout mEditCPFInput;

    @BindView(R.id.edtCPF)
    MaskedInputEditText mEditCPF;

    @BindView(R.id.btnSkip)
    View mBtnSkip;

    /**
     * When true, finishLogin may route through the permission screen instead of going straight
     * home.
     */
    private boolean mCheckLocationPermission;
    /**
     * The pending update subscription, kept so onDestroy can dispose it.
     */
    private Disposable mSubs;
    /**
     * Read from the Intent and null if the extra is absent, so several branches test for null
     * before switching on it.
     */
    private UpdateInfo mType;
    private ArrayList<String> mScreenHistory;

    /**
     * CPF mode shows only the CPF input plus a skip button; password mode shows the email field
     * and, for non-NET payment types, the password fields.
     */
    public enum UpdateInfo {
        UPDATE_FOR_CPF,
        UPDATE_FOR_USER_PASSWORD
    }


    /**
     * The extra keys must match the ones read in onCreate; the enum is stored as a Serializable
     * extra.
     */
    public static Intent getIntent(Context context, UpdateInfo type, boolean checkLocationPermission, ArrayList<String> history) {
        Intent intent = new Intent(context, UpdateUserInfoActivity.class);
        intent.putExtra("UPDATE_INFO_STATE", type);
        intent.putExtra("CHECK_LOCATION_PERMISSION", checkLocationPermission);
        intent.putStringArrayListExtra("SCREENS_HISTORY", history);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        ButterKnife.bind(this);

        // The cast holds because getIntent stored an UpdateInfo value under this key.
        mType = (UpdateInfo) getIntent().getSerializableExtra("UPDATE_INFO_STATE");
        mCheckLocationPermission = getIntent().getBooleanExtra("CHECK_LOCATION_PERMISSION", false);
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);

        customActionBar();

        // CPF mode gets the skip button, and every other non-null mode gets the home button
        // instead.
        if (mType != null) {
            switch (mType) {
                case UPDATE_FOR_CPF:
                    mBtnSkip.setVisibility(View.VISIBLE);
                    break;
                default:
                    addHomeButton();
                    break;
            }
        }

        // Runs after ButterKnife.bind, because it reads and changes the bound views.
        intiView();

        getToolbar().setTitle("Atualizar dados");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the success or error callback from showing a dialog on an activity that
        // is already destroyed.
        if (mSubs != null) {
            if (!mSubs.isDisposed())
                mSubs.dispose();
            mSubs = null;
        }
    }
    
    private void intiView() {
        if (mPreferencesHelper.isLoggedIn()) {
            // The email is prefilled only for a logged-in user whose stored email is non-empty and
            // whose getSemEmail flag is false.
            if (!Utils.isStringEmpty(mPreferencesHelper.getEmail()) && !mPreferencesHelper.getSemEmail())
                mEditEmail.setText(mPreferencesHelper.getEmail());
        }

        // NET and NET_BASICO payment types never see the password fields in any mode; for other
        // types, only CPF mode hides them.
        if (mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.NET) || mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.NET_BASICO)) {
            mEditConfirmPasswordInput.setVisibility(View.GONE);
            mEditPasswordInput.setVisibility(View.GONE);
        } else if (mType != null){
            switch (mType) {
                case UPDATE_FOR_CPF:
                    mEditConfirmPasswordInput.setVisibility(View.GONE);
                    mEditPasswordInput.setVisibility(View.GONE);
                    break;
            }
        }

        // Any stored email containing "dummy" hides the email input.
        if (mPreferencesHelper.getUserModel().getEmail().contains("dummy"))
            mEditEmailInput.setVisibility(View.GONE);

        // CPF mode hides the email input and shows the masked CPF field in its place.
        if (mType != null) {
            switch (mType) {
                case UPDATE_FOR_CPF:
                    mEditEmailInput.setVisibility(View.GONE);
                    mEditCPF.setVisibility(View.VISIBLE);
                    mEditCPFInput.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * The keyboard is dismissed and the progress dialog shown before validation, so a failed check
     * has to dismiss the dialog itself.
     */
    public void updateUserInfo(View view) {
        dismissKeyboard();
        showProgressDialog();

        if (!checkUserInfoForm()) {
            dismissProgressDialog();
            return;
        }

        // This is the same NET test that intiView uses to hide the password fields.
        boolean mIsPaymentNET = mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.NET)
                || mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.NET_BASICO);

        UserModel checkedUserModel = mPreferencesHelper.getUserModel();

        int userId = checkedUserModel.getId();
        // NET subscribers have no password field; their token is sent instead
        String userPassword = mIsPaymentNET ? mPreferencesHelper.getToken() : mEditPassword.getText().toString();
        String userName = mIsPaymentNET ? "" : checkedUserModel.getNome();
        // The typed CPF is used only in CPF mode with non-null text; otherwise the stored CPF is
        // used.
        String userCPF = mEditCPF.getText() == null ? checkedUserModel.getCpf() :
                (mType == UpdateInfo.UPDATE_FOR_CPF ? mEditCPF.getText().toString() : checkedUserModel.getCpf());

        // Only the fields for the current mode are set, so the update carries either email and
        // password or just the CPF.
        final UserModel model = new UserModel();

        switch (mType) {
            case UPDATE_FOR_USER_PASSWORD:
                model.setEmail(mEditEmail.getText().toString());
                model.setSenha(userPassword);
                break;
            case UPDATE_FOR_CPF:
                model.setCpf(userCPF);
                break;
        }

        // Results are observed on the main thread because both callbacks touch dialogs and the UI.
        mSubs = mEIApiLayer
                .updateUser(userId, model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {

                    // The returned user replaces the stored profile before the confirmation dialog
                    // appears.
                    mPreferencesHelper.saveUser(user);

                    dismissProgressDialog();

                    // Closing the success dialog runs finishLogin, which leaves this screen.
                    AlertUtil.showOneButtonDialog(this,
                            "Dados atualizados com sucesso!", null,
                            "FECHAR", () -> finishLogin());

                }, throwable -> {

                    // The error body is parsed only for a RetrofitException; when it parses, its
                    // getAplicacaoOrigem text is shown instead of the HTTP-based message.
                    BaseResponseErrorModel errorModel = null;
                    if (throwable instanceof RetrofitException)
                        errorModel = ((RetrofitException) throwable).getErrorBodyAs(BaseResponseErrorModel.class);

                    int httpCode = HTTPUtil.httpCodeForError(throwable);

                    dismissProgressDialog();

                    // A 400 is reported as an email already in use, and any other code, for
                    // example 500, gives "Erro desconhecido.".
                    String errorMessage = httpCode == 400 ?
                            "Este e-mail já esta sendo usado." :
                            "Erro desconhecido.";

                    if (errorModel != null)
                        AlertUtil.showOneButtonDialog(this, errorModel.getAplicacaoOrigem(), null, "FECHAR", null);
                    else
                        AlertUtil.showOneButtonDialog(this, errorMessage, null, "FECHAR", null);

                });
    }

    /**
     * The skip flag is saved first, then the user is routed the same way as after a successful
     * update.
     */
    @OnClick(R.id.btnSkip)
    void skip() {
        mPreferencesHelper.saveSkipUserUpdate(true);
        finishLogin();
    }

    @Override
    public void onBackPressed() {
        // In CPF mode back presses are ignored; in other modes the activity just finishes.
        if (mType == UpdateInfo.UPDATE_FOR_CPF) return;
        finish();
    }
    
    /**
     * Every check runs without stopping early, so all failing fields show their errors together;
     * it returns false if any check failed.
     */
    private Boolean checkUserInfoForm() {
        Boolean pass = true;

        // Clears errors left from the previous attempt before re-checking.
        mEditEmailInput.setErrorEnabled(false);
        mEditPasswordInput.setErrorEnabled(false);
        mEditConfirmPasswordInput.setErrorEnabled(false);
        mEditCPFInput.setErrorEnabled(false);
        
        // This check is skipped in CPF mode, where the email input is hidden.
        if (mType != UpdateInfo.UPDATE_FOR_CPF && !Patterns.EMAIL_ADDRESS.matcher(mEditEmail.getText()).matches()) {
            mEditEmailInput.setErrorEnabled(true);
            mEditEmailInput.setError(getString(R.string.email_error));
            pass = false;
        }

        if (mType != null) {

            switch (mType) {
                case UPDATE_FOR_USER_PASSWORD:
                    if (!mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.NET) &&
                            !mPreferencesHelper.getUserTipoPagamento().equals(Payment.Type.NET_BASICO)) {
                        // The minimum length is 4, so "abc" gets password_error. The confirmation
                        // is compared only when the length passes, so at most one of the two
                        // password errors shows.
                        if (mEditPassword.getText().length() < 4) {
                            mEditPasswordInput.setErrorEnabled(true);
                            mEditPasswordInput.setError(getString(R.string.password_error));
                            pass = false;
                        } else if (!mEditPassword.getText().toString().equals(mEditConfirmPassword.getText().toString())) {
                            mEditConfirmPasswordInput.setErrorEnabled(true);
                            mEditConfirmPasswordInput.setError(getString(R.string.confirm_password_error));
                            pass = false;
                        }
                    }
                    break;
            }

        }

        // In CPF mode the CPF must be non-null, non-empty and accepted by Utils.iscpfValid.
        if (mType == UpdateInfo.UPDATE_FOR_CPF &&
                (mEditCPF.getText() == null || Utils.isStringEmpty(mEditCPF.getText().toString()) || !Utils.iscpfValid(mEditCPF.getText().toString()))) {
            mEditCPFInput.setErrorEnabled(true);
            mEditCPFInput.setError(getString(R.string.cpf_error_msg));
            pass = false;
        }

        return pass;
    }

    /**
     * Shared exit after a successful update or a skip.
     */
    private void finishLogin() {

        boolean isFineLocationGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // This is false both before the first request and after a permanent denial, so either case
        // leads to the permission screen when access is not granted.
        boolean hasAskedForPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);

        Intent intent;
        if (mCheckLocationPermission && !isFineLocationGranted && !hasAskedForPermission) {
            intent = new Intent(this, PermissionScreenActivity.class);
        } else {
            intent = new Intent(this, HomeV2Activity.class);
        }
        // These flags clear the existing task, so the user cannot navigate back to this screen or
        // the ones before it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
