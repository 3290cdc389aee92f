package com.garvafen.esporteinterativo3.view.activity.learn_more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.PermissionScreenActivity;
import com.garvafen.esporteinterativo3.view.activity.WelcomeActivity;
import com.garvafen.esporteinterativo3.view.activity.login.NewLoginActivity;
import com.garvafen.esporteinterativo3.view.activity.login.PartnersActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;

import java.util.ArrayList;

/**
 * Four pages about the app, each an image with a title and a description, turned every five
 * seconds, with the welcome screen's ways in: login, partners and skip.
 */
public class LearnMoreActivity extends BaseActivity {

    private static final String SCREEN_NAME = "Saiba Mais";
    private static final int PAGES = 4;

    private ArrayList<String> mScreenHistory;
    private LearnMoreViewModel mViewModel;
    private int mPosition;

    @BindView(R.id.contentLayout)
    View mContentLayout;

    @BindView(R.id.firstImgView)
    ImageView mFirstImgView;

    @BindView(R.id.secondImgView)
    ImageView mSecondImgView;

    @BindView(R.id.thirdImgView)
    ImageView mThirdImgView;

    @BindView(R.id.forthImgView)
    ImageView mForthImgView;

    @BindView(R.id.indicatorView)
    View mIndicatorView;

    @BindView(R.id.txtTitle01)
    TextView mTxtTitle01;

    @BindView(R.id.txtTitle02)
    TextView mTxtTitle02;

    @BindView(R.id.txtTitle03)
    TextView mTxtTitle03;

    @BindView(R.id.txtTitle04)
    TextView mTxtTitle04;

    @BindView(R.id.txtDescription01)
    TextView mTxtDescription01;

    @BindView(R.id.txtDescription02)
    TextView mTxtDescription02;

    @BindView(R.id.txtDescription03)
    TextView mTxtDescription03;

    @BindView(R.id.txtDescription04)
    TextView mTxtDescription04;

    @BindView(R.id.txtLogin)
    TextView mTxtLogin;

    @BindView(R.id.txtSkip)
    TextView mTxtSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_more);

        ButterKnife.bind(this);

        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        if (mScreenHistory == null) {
            mScreenHistory = new ArrayList<>();
        }
        mScreenHistory.add(SCREEN_NAME);

        WelcomeActivity.setNavigationBarSafeArea(mContentLayout, this);

        mViewModel = ViewModelProviders.of(this).get(LearnMoreViewModel.class);
        mViewModel.getRotationLiveData().observe(this, position -> {
            showPage(position);
            mViewModel.nextPage(position, PAGES);
        });

        showPage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.nextPage(mPosition, PAGES);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewModel.cancelTimer();
    }

    private void showPage(int position) {
        mPosition = position;

        View[][] pages = {
                {mFirstImgView, mTxtTitle01, mTxtDescription01},
                {mSecondImgView, mTxtTitle02, mTxtDescription02},
                {mThirdImgView, mTxtTitle03, mTxtDescription03},
                {mForthImgView, mTxtTitle04, mTxtDescription04}
        };
        for (int i = 0; i < pages.length; i++) {
            for (View view : pages[i]) {
                view.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
            }
        }

        // The indicator is one page wide and slides along its track.
        mIndicatorView.setTranslationX(position * mIndicatorView.getWidth());
    }

    @OnClick(R.id.txtLogin)
    void onLogin() {
        startActivity(NewLoginActivity.getIntent(this, mScreenHistory, true));
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.btnLoginPartners)
    void onLoginPartner() {
        startActivity(PartnersActivity.Companion.getIntent(this, needLocationPermission(), mScreenHistory));
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.txtSkip)
    void onSkip() {
        mPreferencesHelper.saveSkipWelcome(true);
        Intent intent;
        if (needLocationPermission()) {
            intent = new Intent(this, PermissionScreenActivity.class);
        } else {
            intent = new Intent(this, HomeV2Activity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
    }
}
