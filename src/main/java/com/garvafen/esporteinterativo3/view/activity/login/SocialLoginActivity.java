/*
 * Offers the user a social login, the regular login screen, or skipping to the home screen. Each
 * path passes on the screen trail, to which this screen's name has been added. A completed social
 * login finishes in finishLogin and continues to team selection. Every exit closes this screen.
 */
package com.garvafen.esporteinterativo3.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.BaseSocialLoginActivity;
import com.garvafen.esporteinterativo3.view.activity.myTeams.TeamPickerActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;

import java.util.ArrayList;

public class SocialLoginActivity extends BaseSocialLoginActivity {

    private static final String SCREEN_NAME = "Login Social";
    private ArrayList<String> mScreenHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);

        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");

        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        // The caller must supply SCREENS_HISTORY, because the name is appended to it before any
        // button can pass it on.
        mScreenHistory.add(SCREEN_NAME);

        initRedes();
        customActionBar();
        getToolbar().setTitle(R.string.team_picker_toolbar_title);
        mChampManager.didShowTeamPicker(SocialLoginActivity.this);

        findViewById(R.id.buttonGoogle).setOnClickListener(view -> {

            loginWithGooglePlus();
        });

        // Replaces this screen with the regular login screen instead of stacking on top of it.
        findViewById(R.id.buttonLogin).setOnClickListener(view -> {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
            startActivity(intent);
            finish();
        });

        // Skipping leads straight to the home screen without a login and closes this screen.
        findViewById(R.id.toolbar_skip).setOnClickListener(view -> {
            Intent intent = new Intent(this, HomeV2Activity.class);
            intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
            startActivity(intent);
            finish();
        });
    }

    /**
     * After the base class completes the social login, the user continues to team selection and
     * this screen closes.
     */
    @Override
    protected void finishLogin() {
        super.finishLogin();

        Intent intent = new Intent(this, TeamPickerActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
        finish();
    }
}
