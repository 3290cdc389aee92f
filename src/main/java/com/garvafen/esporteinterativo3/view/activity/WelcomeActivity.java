/*
 * Shows the welcome screen: a muted, looping background video behind buttons that lead to
 * learn-more, login, partner login or skipping onward. onCreate restores track-selector parameters
 * and the playback position from saved state. onResume builds the player on first use or just
 * resumes it, onPause halts playback and onDestroy releases it. onSaveInstanceState stores the
 * position that the next onCreate hands to the seek in startVideo. Every navigation passes along
 * the screen-history list with this screen's name appended.
 */
package com.garvafen.esporteinterativo3.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.activity.learn_more.LearnMoreActivity;
import com.garvafen.esporteinterativo3.view.activity.login.NewLoginActivity;
import com.garvafen.esporteinterativo3.view.activity.login.PartnersActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;

import java.util.ArrayList;

import timber.log.Timber;

public class WelcomeActivity extends BaseActivity {

    private static final String SCREEN_NAME = "Bem-vindo";
    private ArrayList<String> mScreenHistory;
    /**
     * Key for the parcelable parameters in saved state; the playback position is stored under
     * "position".
     */
    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";

    private static final String LINk = "https://media.sports-video.example/mobile/welcome.mp4";

    private SimpleExoPlayer mPlayer;
    private DefaultTrackSelector mTrackSelector;
    private DataSource.Factory mDataSourceFactory;

    private DefaultTrackSelector.Parameters mTrackSelectorParameters;
    /**
     * Playback position in milliseconds to seek to when the player is built; 0 on a fresh start.
     */
    private long mStopPosition;

    @BindView(R.id.playerView)
    PlayerView mPlayerView;

    @BindView(R.id.txtLogin)
    TextView mTxtLogin;

    @BindView(R.id.container)
    ConstraintLayout mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        ButterKnife.bind(this);

        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);

        if (mScreenHistory == null) {
            mScreenHistory = new ArrayList<>();
        }
        mScreenHistory.add(SCREEN_NAME);

        // NO_LIMITS lets the layout extend under the system bars, which is why the container gets
        // bottom padding for the navigation bar next.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setNavigationBarSafeArea(mContainer, this);

        // On a fresh start default parameters are built; after recreation the saved ones and the
        // position are reused so the video continues where it stopped.
        if (savedInstanceState != null) {
            mTrackSelectorParameters = savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS);
            mStopPosition = savedInstanceState.getLong("position");
        } else {
            mTrackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
        }

        String string = getString(R.string.welcome_login);
        Spannable text = new SpannableStringBuilder(string);
        // Characters from index 17 to the end of the welcome_login string get the accent color;
        // the string must be at least 17 characters long or setSpan throws.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                17, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtLogin.setText(text);
    }

    /**
     * Adds the navigation bar's height to the view's bottom padding so content clears the bar; on
     * N and later it does nothing in multi-window mode. getIdentifier returns 0 for a missing
     * resource, so a missing flag means no bar and a missing height adds 0. Padding is added, not
     * replaced: 16 px existing plus a 48 px bar gives 64, and a second call would give 112.
     */
    public static void setNavigationBarSafeArea(View view, Activity activity) {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.N || !activity.isInMultiWindowMode()) {
            Context context = activity.getBaseContext();

            int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
            boolean hasNavigationBar = id > 0 && context.getResources().getBoolean(id);

            // Emulators report no navigation bar but still draw one
            if (!hasNavigationBar && Build.FINGERPRINT.contains("generic"))
                hasNavigationBar = true;

            if (hasNavigationBar) {
                int navigationBarHeight = 0;
                int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                }

                int paddingBottom = view.getPaddingBottom();
                view.setPaddingRelative(
                        view.getPaddingStart(),
                        view.getPaddingTop(),
                        view.getPaddingEnd(),
                        paddingBottom + navigationBarHeight);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        // The view is detached before release so it never holds a released player; nulling the
        // field makes the next startVideo build a new one.
        if (mPlayer != null) {
            mPlayerView.setPlayer(null);
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    private void startVideo() {
        // Selector and player are created only once; later resumes skip both branches and only
        // restart playback.
        if (mTrackSelector == null) {
            ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            mTrackSelector = new DefaultTrackSelector(trackSelectionFactory);
            mTrackSelector.setParameters(mTrackSelectorParameters);
        }

        if (mPlayer == null) {
            mPlayer = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this))
                    .setTrackSelector(mTrackSelector).setLoadControl(new DefaultLoadControl()).build();
            mPlayerView.setPlayer(mPlayer);

            // The data source factory is kept across player rebuilds, since buildMediaSource reads
            // it.
            if (mDataSourceFactory == null) {
                mDataSourceFactory = new DefaultDataSourceFactory(this,
                        Util.getUserAgent(this, getString(R.string.app_name)));
            }

            // The source is wrapped to repeat without end and the volume is set to 0 so the video
            // plays silently; the seek restores a saved position before playback starts.
            MediaSource source = buildMediaSource(LINk);
            LoopingMediaSource loopingSource = new LoopingMediaSource(source);
            mPlayer.prepare(loopingSource);
            mPlayer.setVolume(0);
            mPlayer.seekTo(mStopPosition);
            mPlayer.setPlayWhenReady(true);
        } else {
            // An existing player, paused by onPause, just resumes from where it was.
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Picks the media source factory from the type Util.inferContentType derives from the URL:
     * DASH, SmoothStreaming and HLS use their own factories, and other URLs, such as the .mp4 link
     * here, play progressively. Any exception, including the unsupported-type one, is logged and
     * null is returned.
     */
    private MediaSource buildMediaSource(String url) {
        try {
            Uri uri = Uri.parse(url);
            int type = Util.inferContentType(uri);
            switch (type) {
                case C.TYPE_DASH:
                    return new DashMediaSource.Factory(mDataSourceFactory)
                            .createMediaSource(uri);
                case C.TYPE_SS:
                    return new SsMediaSource.Factory(mDataSourceFactory)
                            .createMediaSource(uri);
                case C.TYPE_HLS:
                    return new HlsMediaSource.Factory(mDataSourceFactory)
                            .createMediaSource(uri);
                case C.TYPE_OTHER:
                    return new ProgressiveMediaSource.Factory(mDataSourceFactory)
                            .createMediaSource(uri);
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
            return null;
        }
    }

    @OnClick(R.id.txtLearMore)
    void onLearnMore() {
        Intent intent = new Intent(this, LearnMoreActivity.class);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
    }

    @OnClick(R.id.txtLogin)
    void onLogin() {
        startActivity(NewLoginActivity.getIntent(this, mScreenHistory, true));
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.btnLoginPartners)
    void onLoginPartners() {
        startActivity(PartnersActivity.Companion.getIntent(this, needLocationPermission(), mScreenHistory));
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.txtSkip)
    void onSkip() {
        // The skip choice is saved before leaving, so it is stored whichever screen follows.
        mPreferencesHelper.saveSkipWelcome(true);
        Intent intent;
        // Goes to the permission screen when location still has to be requested, else straight
        // home; both routes clear the task.
        if (needLocationPermission()) {
            intent = new Intent(this, PermissionScreenActivity.class);
        } else {
            intent = new Intent(WelcomeActivity.this, HomeV2Activity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
    }

    @Override
    protected boolean needLocationPermission() {
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean permissionGranted = permissionCheck == PackageManager.PERMISSION_GRANTED;
        return !showRationale && !permissionGranted;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, mTrackSelectorParameters);
        // Position is read from the live player; without one 0 is saved, so the video restarts
        // from the beginning.
        outState.putLong("position", mPlayer != null ? mPlayer.getCurrentPosition() : 0);
    }
}
