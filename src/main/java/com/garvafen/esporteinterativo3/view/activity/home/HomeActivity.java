package com.garvafen.esporteinterativo3.view.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.activity.video.PlayerActivity;
import com.garvafen.esporteinterativo3.view.fragment.home.videos.VideosAreaFragment;
import com.garvafen.esporteinterativo3.viper.homeModule.HomeContract;
import com.garvafen.esporteinterativo3.viper.homeModule.HomePresenter;

/**
 * The older home screen. Its layout is bound and driven by HomePresenter; this activity hosts the
 * live player (from PlayerActivity) and hands its lifecycle to the presenter.
 */
public class HomeActivity extends PlayerActivity implements HomeContract.View {

    private HomeContract.Presenter mPresenter;

    /**
     * Opens the home as the only screen of a new task.
     */
    public static void startWithNoHistory(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The presenter binds its views in its constructor, so the layout must be set first.
        mPresenter = new HomePresenter(this);
        mPresenter.onCreate(savedInstanceState);
        mPresenter.setupBottomNavigation(savedInstanceState);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            mPresenter.validateLgIMEI();
        }
    }

    /** The home's menu holds the cast item that CastVideoActivity sets up and the home's fragments hide. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** A search submitted in the videos area comes back here (singleTop): hand it to that fragment. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        if (shown instanceof VideosAreaFragment) {
            ((VideosAreaFragment) shown).onNewIntent(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPresenter.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
