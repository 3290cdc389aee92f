/*
 * Shows the monthly and yearly subscription prices and sends the user on to payment, login, legal
 * and help screens. Creating the BillingProcessor in onCreate leads to onBillingInitialized, which
 * reads the store listings into mSubsMonthly and mSubsYearly. Then load() fetches the gift-card
 * flag and, when the intent carried a coupon, the promotion, before fetching featured plans. Each
 * load or coupon request ends in updateUI(), which shows either the error layout or the price
 * rows. mSubs holds the one running request and also acts as a busy flag: load() and
 * requestCoupon() start nothing while it is set, and each completion path disposes and clears it.
 */
package com.garvafen.esporteinterativo3.view.activity.iap;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.api.model.GiftCardResponse;
import com.garvafen.esporteinterativo3.api.model.PromoModel;
import com.garvafen.esporteinterativo3.api.model.PromocaoModel;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.PrivacyPolicyActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.TalkToUsActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.UsageTermsActivity;
import com.gardelio.core.domain.PlanModel;
import com.gardelio.core.domain.UserModel;
import com.gardelio.core.interactor.SubscriptionUseCase;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import zendesk.support.guide.HelpCenterActivity;

/**
 * Registered with the BillingProcessor as its handler; of the four callbacks, only
 * onBillingInitialized and onBillingError have a body.
 */
public class PlansActivity extends BaseActivity implements BillingProcessor.IBillingHandler {

    /**
     * Added to the screen history and passed to setCurrentScreen.
     */
    private static final String SCREEN_NAME = "Conversão | Tipo de Plano";

    @Inject
    SubscriptionUseCase mSubscriptionUseCase;

    /**
     * Read from the CHECK_LOCATION_PERMISSION extra, false by default, and forwarded unchanged to
     * both payment intents.
     */
    private boolean mCheckPermission;
    /**
     * The single running API subscription; while it is non-null, load() does nothing and
     * requestCoupon() shows the invalid-coupon dialog instead of starting a lookup.
     */
    private Disposable mSubs;
    /**
     * Set when a promotion lookup succeeds; while it is non-null, updateUI hides the plan choice
     * layout.
     */
    private PromocaoModel mPromotionModel;
    /**
     * When this is non-null at the end of a successful updateUI, it is cleared first and then the
     * invalid-coupon dialog is shown, so the dialog appears once.
     */
    private String mCouponError;

    private UserModel mUserModel;
    private BillingProcessor mBillingProcessor;
    /**
     * Store listings filled by getPlans; if either stays null, updateUI shows the error layout.
     */
    private SkuDetails mSubsMonthly;
    private SkuDetails mSubsYearly;
    private SkuDetails mPurchaseItem;
    private boolean mHasGiftCard;
    /**
     * Screen trail shared between activities; this screen appends its own name and puts the list
     * into each intent it builds.
     */
    private ArrayList<String> mScreenHistory;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.txtPrecoMensal)
    TextView mTxtPrecoMensal;

    @BindView(R.id.txtPrecoAnual)
    TextView mTxtPrecoAnual;

    @BindView(R.id.error_layout)
    View mErrorLayout;

    @BindView(R.id.loadingLayout)
    FrameLayout mLoadingLayout;

    @BindView(R.id.btnBack)
    ImageView mBtnBack;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.ll_escolha_plano)
    LinearLayout mLlEscolhaPlano;

    /**
     * Coupon code from the cupom extra; when it is null or empty, load() skips the promotion
     * lookup.
     */
    private String mCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plans);
        ButterKnife.bind(this);
        setSupportActionBar(null);
        mBtnBack.setVisibility(View.VISIBLE);
        mCheckPermission = getIntent().getBooleanExtra("CHECK_LOCATION_PERMISSION", false);
        // Fills mSubscriptionUseCase and the inherited dependencies, such as the API layer that
        // load() reads.
        EsporteInterativoApplication
                .get()
                .getComponent()
                .inject(this);

        mCoupon = getIntent().getStringExtra("cupom");
        mUserModel = (UserModel)getIntent().getSerializableExtra("user_object");
        // With this activity as handler, billing readiness arrives in onBillingInitialized, which
        // is what first loads the plans; onDestroy releases the processor.
        mBillingProcessor = new BillingProcessor(this, getString(R.string.license_key_from_google_play_EI_PLUS), this);
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        // Called before the null check below, so setCurrentScreen receives null when the intent
        // had no history.
        setCurrentScreen(mScreenHistory, SCREEN_NAME);

        // A missing history starts as an empty list, so the add below and the intents built later
        // always have a list.
        if (mScreenHistory == null) {
            mScreenHistory = new ArrayList<>();
        }
        mScreenHistory.add(SCREEN_NAME);
        ((TextView) findViewById(R.id.privacyPolicy))
                .setText(Utils.getUpdatedPrivacyPolicyLabel(R.string.subscriber_center_privacy_policy));
    }

    @Override
    public void onProductPurchased(String s, TransactionDetails transactionDetails) {
    }

    @Override
    public void onBillingError(int errorCode, Throwable throwable) {
        // Only logged; nothing here changes the loading or error layouts.
        Timber.e(throwable);
    }

    @Override
    public void onBillingInitialized() {
        // First path into loading; onRetry re-enters through getPlans.
        getPlans();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    private void getPlans() {
        // A subscription id that the store does not return leaves its field null, which updateUI
        // turns into the error layout.
        mPurchaseItem = mBillingProcessor.getPurchaseListingDetails("pacote_recarga_google_play");
        mSubsMonthly = mBillingProcessor.getSubscriptionListingDetails("assinatura_mensal2_eiplus_2018");
        mSubsYearly = mBillingProcessor.getSubscriptionListingDetails("assinatura_anual2_eiplus_2018");
        // Runs after the listings are stored, because the updateUI reached through load() reads
        // them.
        load();
    }

    private void load() {
        // Skips the whole chain while a request is running, so a retry during loading does not
        // start a second one.
        if (mSubs == null) {
            // The chain runs the gift-card call, then the optional promotion lookup, then featured
            // plans; whatever the last step emits reaches onLoaded on the main thread.
            mSubs = mEIApiLayer.getGiftCard()
                    .flatMap(new Function<GiftCardResponse, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(GiftCardResponse response) {
                            mHasGiftCard = response.getGiftcard();
                            // With no coupon, the chain goes straight to featured plans; otherwise
                            // the promotion result is stored before plans are fetched.
                            if (mCoupon == null || mCoupon.isEmpty()) {
                                return mSubscriptionUseCase.getFeaturedPlans().toObservable();
                            } else {
                                PromoModel model = new PromoModel();
                                model.setPromoCode(mCoupon);
                                return mEIApiLayer.getPromo(model)
                                        .flatMap(new Function<PromocaoModel, ObservableSource<?>>() {
                                            @Override
                                            public ObservableSource<?> apply(PromocaoModel promocaoModel) {
                                                // Stored before plans load, so the following
                                                // updateUI hides the plan choice.
                                                mPromotionModel = promocaoModel;
                                                return mSubscriptionUseCase.getFeaturedPlans().toObservable();
                                            }
                                        });
                            }
                        }
                    })
                    .onErrorReturn(new Function<Throwable, Object>() {
                        @Override
                        public Object apply(Throwable throwable) {
                            Timber.e(throwable);
                            if (ErrorUtils.isExpiredCode(throwable)) {
                                AlertUtil.showExpiredDialog(PlansActivity.this);
                            }
                            return new ArrayList<Object>();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // The value is either what getFeaturedPlans emitted or the empty
                            // fallback list, and it is cast to a plan list.
                            List<PlanModel> models = (List<PlanModel>) o;
                            onLoaded(models);
                        }
                    });
        }
    }

    /**
     * Redraws through updateUI, then disposes and clears mSubs, so load() and requestCoupon() can
     * start again.
     */
    private void onLoaded(@NonNull List<PlanModel> models) {
        updateUI();
        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }
    }

    @OnClick(R.id.btnRetry)
    protected void onRetry() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        getPlans();
    }

    /**
     * Shows the error layout when either subscription listing is missing; otherwise it fills the
     * price rows and hides the error layout. The loading layout is hidden in both cases.
     */
    private void updateUI() {
        if (mSubsMonthly == null  || mSubsYearly == null) {
            mErrorLayout.setVisibility(View.VISIBLE);
        } else {
            if (mPromotionModel != null) {
                mLlEscolhaPlano.setVisibility(View.GONE);
            } else {
                mLlEscolhaPlano.setVisibility(View.VISIBLE);
            }
            if (mSubsMonthly != null && mSubsMonthly.priceValue != null) {
                // The monthly row uses the store's preformatted price text as it is.
                mTxtPrecoMensal.setText(String.format("MENSAL %s/MÊS", mSubsMonthly.priceText));
            }

            if (mSubsYearly != null && mSubsYearly.priceValue != null) {
                // The yearly row shows a per-month figure: priceValue divided by 12, formatted in
                // the default locale's currency style with the listing's currency code. For
                // example, 120.00 becomes 10.00 and 119.90 becomes about 9.99.
                Currency currency = Currency.getInstance(mSubsYearly.currency);
                NumberFormat format = NumberFormat.getCurrencyInstance();
                format.setCurrency(currency);
                mTxtPrecoAnual.setText(String.format("ANUAL %s/MÊS", format.format(mSubsYearly.priceValue.doubleValue()/12)));
            }

            mErrorLayout.setVisibility(View.GONE);
            if (mCouponError != null) {
                mCouponError = null;
                showInvalidCoupon();
            }
        }
        mLoadingLayout.setVisibility(View.GONE);
    }

    private void showInvalidCoupon() {
        AlertUtil.showOneButtonDialog(this, "CUPOM INVÁLIDO.", null, "FECHAR", null);
    }

    /**
     * Opens login for result with request code 1, so a result code of 2 from it also closes this
     * screen in onActivityResult.
     */
    public void onClickLogin(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("login_object", true);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Reports the start and plan-choice events, then opens NewPaymentActivity for result with the
     * monthly listing's price, id and title.
     */
    public void selecionaMensal(View v) {
        AnalyticsEventsHelper.sendSubscriptionStartEvent(this, mFirebaseAnalytics, "assinatura_mensal2_eiplus_2018");
        // If mSubsMonthly is null, this call throws; the catch logs and records the exception, so
        // navigation still goes ahead.
        try {
            AnalyticsEventsHelper.sendChoosePlanEvent(this,
                    mFirebaseAnalytics, mSubsMonthly.productId,
                    mSubsMonthly.title,
                    mSubsMonthly.priceText,
                    mSubsMonthly.priceValue,
                    mSubsMonthly.currency);
        } catch (Exception ex) {
            Timber.e(ex);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        // The price falls back to zero and the text fields to empty strings, so the plan extras
        // below are never null.
        BigDecimal price = mSubsMonthly != null && mSubsMonthly.priceValue != null
                ? BigDecimal.valueOf(mSubsMonthly.priceValue.doubleValue())
                : BigDecimal.ZERO;
        Intent intent = new Intent(this, NewPaymentActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        intent.putExtra("user_object", mUserModel);
        intent.putExtra("PLAN_VALUE_KEY", price);
        // 1 marks the monthly plan; selecionaAnual sends 2.
        intent.putExtra("type_signature",  1);

        String planId = mSubsMonthly != null && mSubsMonthly.productId != null && !mSubsMonthly.productId.isEmpty()
                ? mSubsMonthly.productId
                : "";
        String price2 = mSubsMonthly != null && mSubsMonthly.priceText != null && !mSubsMonthly.priceText.isEmpty()
                ? mSubsMonthly.priceText
                : "";
        String nome = mSubsMonthly != null && mSubsMonthly.title != null && !mSubsMonthly.title.isEmpty()
                ? mSubsMonthly.title
                : "";
        intent.putExtra("planId", planId);
        intent.putExtra("price", price2);
        intent.putExtra("nome", nome);
        intent.putExtra("CHECK_LOCATION_PERMISSION", mCheckPermission);
        // Request code 1 links the payment screen's result to onActivityResult.
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Same flow as selecionaMensal, using the yearly listing and type_signature 2. The price
     * passed on is the full yearly value, not the per-month figure shown in the row.
     */
    public void selecionaAnual(View v) {
        AnalyticsEventsHelper.sendSubscriptionStartEvent(this, mFirebaseAnalytics, "assinatura_anual2_eiplus_2018");
        try {
            AnalyticsEventsHelper.sendChoosePlanEvent(this,
                    mFirebaseAnalytics, mSubsYearly.productId,
                    mSubsYearly.title,
                    mSubsYearly.priceText,
                    mSubsYearly.priceValue,
                    mSubsYearly.currency);
        } catch (Exception ex) {
            Timber.e(ex);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        BigDecimal price = mSubsYearly != null && mSubsYearly.priceValue != null
                ? BigDecimal.valueOf(mSubsYearly.priceValue.doubleValue())
                : BigDecimal.ZERO;

        String planId = mSubsYearly != null && mSubsYearly.productId != null && !mSubsYearly.productId.isEmpty()
                ? mSubsYearly.productId
                : "";
        String price2 = mSubsYearly != null && mSubsYearly.priceText != null && !mSubsYearly.priceText.isEmpty()
                ? mSubsYearly.priceText
                : "";
        String nome = mSubsYearly != null && mSubsYearly.title != null && !mSubsYearly.title.isEmpty()
                ? mSubsYearly.title
                : "";
        Intent intent = new Intent(this, NewPaymentActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        intent.putExtra("user_object", mUserModel);
        intent.putExtra("PLAN_VALUE_KEY", price);
        intent.putExtra("type_signature",  2);
        intent.putExtra("planId", planId);
        intent.putExtra("price", price2);
        intent.putExtra("nome", nome);
        intent.putExtra("CHECK_LOCATION_PERMISSION", mCheckPermission);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Stores the code first. An empty code, or a call while mSubs is busy, gets the invalid-coupon
     * dialog. Otherwise the method looks up only the promotion and reports through onCouponSuccess
     * or onCouponError on the main thread.
     */
    private void requestCoupon(String code) {
        mCoupon = code;
        if (code == null || code.isEmpty() || mSubs != null) {
            showInvalidCoupon();
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        PromoModel model = new PromoModel();
        model.setPromoCode(mCoupon);
        mSubs = mEIApiLayer.getPromo(model)
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<PromocaoModel>() {
                    @Override
                    public void accept(PromocaoModel promocaoModel) {
                        onCouponSuccess(promocaoModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onCouponError(throwable);
                    }
                });
    }

    /**
     * A returned promotion makes updateUI hide the plan choice; mSubs is released afterwards, so
     * later requests can start.
     */
    private void onCouponSuccess(PromocaoModel promocaoModel) {
        mPromotionModel = promocaoModel;
        mProgressBar.setVisibility(View.GONE);
        updateUI();
        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }
    }

    /**
     * The error is only logged; mPromotionModel keeps its earlier value, so updateUI redraws the
     * previous state.
     */
    private void onCouponError(Throwable throwable) {
        Timber.e(throwable);
        mProgressBar.setVisibility(View.GONE);
        updateUI();
        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login and both payment screens use request code 1; a result code of 2 from any of them
        // closes this screen with the slide-down animation.
        if (requestCode == 1 && resultCode == 2) {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item behaves like back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.usageTerms)
    protected void openUsageTerms() {
        Intent intent = new Intent(this, UsageTermsActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
    }

    @OnClick(R.id.privacyPolicy)
    protected void openPrivacy() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
    }

    @OnClick(R.id.support)
    protected void support() {
        // Records the help screen with setCurrentScreen, then opens the help center with its
        // contact button hidden.
        setCurrentScreen(mScreenHistory, "Ajuda");
        HelpCenterActivity.builder()
                .withContactUsButtonVisible(false)
                .show(this);
    }

    @OnClick(R.id.contact)
    protected void contact() {
        Intent intent = new Intent(this, TalkToUsActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
    }

    @OnClick(R.id.btnBack)
    protected void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes with the same stay and slide-down exit used when a child screen returns result
        // code 2.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Fires on every stop, including when another activity fully covers this one, not only
        // when the screen is left.
        AnalyticsEventsHelper.sendSubscriptionCloseEvent(this, mFirebaseAnalytics);
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection and disposes any running request, so its callbacks no
        // longer reach the destroyed activity.
        super.onDestroy();
        if (mBillingProcessor != null) {
            mBillingProcessor.release();
        }
        if (mSubs != null) {
            if (!mSubs.isDisposed()) {
                mSubs.dispose();
            }
            mSubs = null;
        }
    }
}
