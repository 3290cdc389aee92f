/*
 * Hosts the login fragment for the login flow and is also the exit route to the rest of the app.
 * onCreate shows LoginFragment with the welcome flag and screen trail. A user who is already
 * logged in is sent on immediately. Back and the close icon both go through closeActivity, which
 * marks the welcome screen as skipped and opens the next screen.
 */
package com.garvafen.esporteinterativo3.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;

import java.util.ArrayList;

public class NewLoginActivity extends BaseActivity {

    private static final String FROM_WELCOME = "FROM_WELCOME";

    /**
     * Builds the launch intent; onCreate reads the same two extras back and falls back to an empty
     * trail and false.
     */
    public static Intent getIntent(Context context, ArrayList<String> screenHistory, boolean fromWelcome) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory);
        intent.putExtra(FROM_WELCOME, fromWelcome);

        return intent;
    }

    private ArrayList<String> screenHistory;

    private boolean fromWelcome = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);

        ButterKnife.bind(this);

        screenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        fromWelcome = getIntent().getBooleanExtra(FROM_WELCOME, false);

        if (screenHistory == null) {

            screenHistory = new ArrayList<>();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerLayout, LoginFragment.Companion.newInstance(fromWelcome, screenHistory));
        transaction.commit();

        // The fragment is committed before this check, but a logged-in user leaves at once through
        // onSkip and this screen finishes.
        if (mPreferencesHelper.isLoggedIn()) {

            onSkip();
            finish();
        }
    }

    /**
     * Records that the welcome screen was skipped, then opens the permission screen when location
     * permission is still needed, otherwise the home screen.
     */
    private void onSkip() {

        mPreferencesHelper.saveSkipWelcome(true);

        Intent intent;

        if (needLocationPermission()) {

            intent = new Intent(this, PermissionScreenActivity.class);
        } else {

            intent = new Intent(this, HomeV2Activity.class);
        }

        // Starts a fresh task, clearing the whole back stack, so Back from the next screen does
        // not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory);

        startActivity(intent);
    }

    private void closeActivity() {

        onSkip();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    /**
     * Back does not call super, so it never just pops this screen; it always leaves through
     * onSkip.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @OnClick(R.id.imgClose)
    void onClose() {

        closeActivity();
    }
}
