/*
 * Shows the splash layout and decides where the app goes next, based on headers stored in
 * EiPreferenceHelper. With stored headers it calls validateUser, which fetches the user, checks
 * subscription status and lists subscriptions, caching each result in preferences before
 * navigating through loginUser. Without stored headers a Timer waits one second and then picks the
 * login, permission or home screen. Every route ends in one of three navigation methods that start
 * the target activity and finish this one. onDestroy cancels the Timer and disposes the request
 * chain so neither acts on a destroyed activity.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.service.HTTPUtil;
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity;
import com.garvafen.esporteinterativo3.view.activity.login.NewLoginActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.gardelio.core.domain.estadio.auth.HeadersModel;
import com.gardelio.core.domain.estadio.subscription.SubscriptionModel;
import com.gardelio.core.domain.estadio.subscription.SubscriptionStatusEnum;
import com.gardelio.core.interactor.AuthEstadioUseCase;
import com.gardelio.core.interactor.SubscriptionV2UseCase;
import com.gardelio.core.interactor.UserUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashScreenActivity extends BaseActivity {

    @Inject
    UserUseCase mUserUseCase;
    /**
     * Supplies the user lookup that starts the validateUser chain; like the other injected fields
     * it is null until the inject call in onCreate.
     */
    @Inject
    AuthEstadioUseCase mAuthUseCase;

    @Inject
    SubscriptionV2UseCase mSubsUseCase;

    /**
     * Created only on the no-headers path, so onDestroy checks it for null before cancelling.
     */
    private Timer mTimer;
    /**
     * Holds the latest validateUser subscription; a retry from the error dialog overwrites it with
     * the new chain.
     */
    private Disposable mValidateDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splashscreen);
        // Must come before validateUser, which dereferences the injected use cases.
        EsporteInterativoApplication.get().getComponent().inject(this);

        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds, so the splash
        // layout is not confined to the area inside the system decor.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Stored headers mark an earlier login; a null value sends the user down the timer path,
        // which makes no network call.
        final HeadersModel headers = EiPreferenceHelper.getInstance().getHeaders();

        if (headers != null) {
            validateUser(headers);
        } else {
            mTimer = new Timer();
            // The task runs on the Timer's own background thread after 1000 ms, not on the main
            // thread.
            mTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            // Users who have not chosen to skip the welcome go to the login
                            // screen; the rest get the same permission-or-home choice that
                            // loginUser makes.
                            if (!mPreferencesHelper.getSkipWelcome()) {
                                goToWelcome();
                            } else {
                                if (needLocationPermission()) {
                                    goToPermissionScreen();
                                } else {
                                    goToHome();
                                }
                            }
                        }
                    },
                    1000
            );
        }
    }

    private void goToWelcome() {
        Intent intent = new Intent(this, NewLoginActivity.class);
        // CLEAR_TOP removes activities above an existing instance of the target, NO_ANIMATION with
        // overridePendingTransition(0, 0) suppresses the transition, and finish drops the splash
        // from the back stack so Back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    private void goToHome() {
        Intent intent = new Intent(this, HomeV2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    private void goToPermissionScreen() {
        Intent intent = new Intent(this, PermissionScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Every step sends the same Authorization and profile header values; the steps run in order,
     * and a failure in any of them skips the rest and goes to the error callback.
     */
    private void validateUser(HeadersModel headers) {
        Timber.d("CPF:");
        mValidateDisposable = mAuthUseCase.getUser(headers.getAuthorization(), headers.getXprofile())
                .retry(2)
                .flatMap(userAuthModel -> {
                    // Saved before the later calls, so the log in subscribe can read it, and it stays saved
                    // even if a later step fails.
                    EiPreferenceHelper.getInstance().saveUserAuthModel(userAuthModel);

                    return mSubsUseCase.checkStatus(headers.getAuthorization(), headers.getXprofile());
                })
                .flatMap(statusModel -> {
                    // The access flag is stored before subscriptions are fetched, so it stays set
                    // even when that last call fails.
                    EiPreferenceHelper.getInstance().setIsPremium(statusModel.getCan_access());
                    return mSubsUseCase.getSubscriptions(headers.getAuthorization(), headers.getXprofile());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.d("Name:%s", EiPreferenceHelper.getInstance().getUserAuthModel().getFirst_name());
                    // A null response or null list leaves the saved plan unchanged, but the user
                    // still proceeds through loginUser.
                    if (response != null && response.getSubscriptions() != null) {
                        // only the first subscription is considered for the user plan
                        Iterator<SubscriptionModel> iterator = response.getSubscriptions().iterator();
                        if (iterator.hasNext()) {
                            SubscriptionModel model = iterator.next();
                            // Only these five statuses count as a current plan: a first
                            // subscription that is ON_TRIAL is saved, while any other status, or
                            // an empty list, saves nothing and login still continues.
                            if (SubscriptionStatusEnum.ACTIVE == model.getStatus() ||
                                    SubscriptionStatusEnum.ON_GRACE == model.getStatus() ||
                                    SubscriptionStatusEnum.ON_TRIAL == model.getStatus() ||
                                    SubscriptionStatusEnum.PENDING_CANCELATION == model.getStatus() ||
                                    SubscriptionStatusEnum.PENDING_PAUSE == model.getStatus()) {
                                EiPreferenceHelper.getInstance().setUserPlan(model);
                            }
                        }
                    }
                    loginUser();
                }, e -> {
                    // A retry dialog is offered only when HTTPUtil.httpCodeForError returns -1;
                    // any other code goes to the else branch.
                    if(HTTPUtil.httpCodeForError(e) == -1) {
                        AlertUtil.showTwoButtonsDialog(this, "Atenção", "Ocorreu um erro ao validar seu usuário.", "Cancelar", "Repetir", new AlertUtil.DialogDoubleActionListener() {

                            @Override
                            public void onClickLeft() {
                                // Cancel wipes the token, headers and user model, so the next
                                // launch takes the no-headers path.
                                EiPreferenceHelper.getInstance().saveToken(null);
                                EiPreferenceHelper.getInstance().saveHeaders(null);
                                EiPreferenceHelper.getInstance().saveUserAuthModel(null);
                                goToWelcome();
                            }

                            @Override
                            public void onClickRight() {
                                // Restarts the whole chain with the same headers, replacing
                                // mValidateDisposable.
                                validateUser(headers);
                            }
                        });
                    } else {
                        // Here only the token is cleared; the headers stay stored, so the next
                        // launch runs validateUser again.
                        EiPreferenceHelper.getInstance().saveToken(null);
                        goToWelcome();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending one-second task from navigating after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mValidateDisposable != null) {
            // Disposing drops pending results, so no dialog or navigation runs on a destroyed
            // activity.
            mValidateDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Used by the validated path; users who still need location permission see that screen before
     * home.
     */
    private void loginUser() {
        if (needLocationPermission()) {
            goToPermissionScreen();
        } else {
            goToHome();
        }
    }


}
