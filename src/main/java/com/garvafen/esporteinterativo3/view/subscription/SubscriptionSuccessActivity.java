/*
 * Shows the thank-you screen after a subscription purchase. getIntent packs the plan details, a
 * screen trail and a location-permission flag into an Intent, and onCreate reads them back,
 * records the screen and sends a purchase event when the send flag is set. The Continue button and
 * the back key both call redirect, which clears the task and opens either the permission screen or
 * the home screen, passing on the extended trail.
 */
package com.garvafen.esporteinterativo3.view.subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import timber.log.Timber;

public class SubscriptionSuccessActivity extends BaseActivity {

    private static final String SCREEN_NAME = "Agradecimento pela Assinatura";

    public static final String SEND_PURCHASE_EVENT  = "SEND_PURCHASE_EVENT";
    public static final String PURCHASE_TYPE        = "PURCHASE_TYPE";
    public static final String PLAN_NAME            = "PLAN_NAME";
    public static final String PLAN_ID              = "PLAN_ID";
    public static final String PLAN_VALUE           = "PLAN_VALUE";
    public static final String PLAN_PRICE           = "PLAN_PRICE";

    /**
     * Trail of screen names handed from activity to activity; after onCreate it is non-null and
     * ends with SCREEN_NAME.
     */
    private ArrayList<String> mScreenHistory;
    private boolean mCheckPermission;

    /**
     * SEND_PURCHASE_EVENT is always set to true here, so an activity started with this Intent
     * reports the purchase; a null planValue is read back by getDoubleExtra as 0.
     */
    public static Intent getIntent(Context context, String planName, String sku, Double planValue, String planPrice, String purchaseType, ArrayList<String> screenHistory, boolean checkLocationPermission) {
        Intent intent = new Intent(context, SubscriptionSuccessActivity.class);
        intent.putExtra(SubscriptionSuccessActivity.SEND_PURCHASE_EVENT,true);
        intent.putExtra(SubscriptionSuccessActivity.PURCHASE_TYPE,purchaseType);
        intent.putExtra(SubscriptionSuccessActivity.PLAN_NAME,planName);
        intent.putExtra(SubscriptionSuccessActivity.PLAN_ID,sku);
        intent.putExtra(SubscriptionSuccessActivity.PLAN_VALUE,planValue);
        intent.putExtra(SubscriptionSuccessActivity.PLAN_PRICE,planPrice);
        intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory);
        intent.putExtra("CHECK_LOCATION_PERMISSION", checkLocationPermission);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscription_success);
        Timber.d( "PURCHASE_FINISHED" );
        mCheckPermission = getIntent().getBooleanExtra("CHECK_LOCATION_PERMISSION",false);
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        // The screen is recorded with the incoming trail before the null check and before this
        // screen's own name is appended, so setCurrentScreen may receive null.
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        if (mScreenHistory == null) {
            mScreenHistory = new ArrayList<>();
        }
        // Example: an incoming trail [A, B] becomes [A, B, Agradecimento pela Assinatura] and is
        // forwarded by redirect.
        mScreenHistory.add(SCREEN_NAME);

        // Purchase tracking
        if(getIntent().getBooleanExtra(SubscriptionSuccessActivity.SEND_PURCHASE_EVENT,false)) {
            String purchaseType = getIntent().getStringExtra(SubscriptionSuccessActivity.PURCHASE_TYPE);
            String planName = getIntent().getStringExtra(SubscriptionSuccessActivity.PLAN_NAME);
            String planId = getIntent().getStringExtra(SubscriptionSuccessActivity.PLAN_ID);
            double planValue = getIntent().getDoubleExtra(SubscriptionSuccessActivity.PLAN_VALUE, 0);
            String planPrice = getIntent().getStringExtra(SubscriptionSuccessActivity.PLAN_PRICE);
            String currency;
            try {
                // Currency.getInstance throws for a default locale that has no supported country,
                // such as a language-only locale; the catch logs and reports it and skips the
                // event instead of crashing the screen.
                currency = Currency.getInstance(Locale.getDefault()).toString();
                AnalyticsEventsHelper.sendEcommercePurchaseEvent(this,mFirebaseAnalytics, planName, planId,
                        planValue, planPrice, currency, purchaseType);
            } catch (Exception e) {
                Timber.e(e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        findViewById(R.id.btnContinue).setOnClickListener(view -> {
            redirect();
        });
    }

    public void redirect() {
        boolean redirectToPermissionScreen = mCheckPermission && needLocationPermission();
        Intent intent = redirectToPermissionScreen ? new Intent(this, PermissionScreenActivity.class) :
                new Intent(this, HomeV2Activity.class);
        // NEW_TASK with CLEAR_TASK drops this screen and everything beneath it, so Back from the
        // target cannot return into the purchase flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        redirect();
    }

}
