/*
 * Plays one video item at a time with ExoPlayer inside an activity that can also hand playback to
 * a cast session. A caller passes a parent view and a PlayableItem to init. On-demand items start
 * at once; live items first need a device location and a server check through
 * validateStreamForLocation before initPlayer builds the player. Location arrives from
 * FusedLocationProviderClient into loc, and each new fix reruns verifyStream with the stored
 * mLastId and mLastURL. Player state callbacks drive a family of overlay layouts, the seek bar and
 * a local progress timer, while orientation changes and the fullscreen button move the PlayerView
 * between its container and a fullscreen Dialog.
 */
package com.garvafen.esporteinterativo3.view.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.garvafen.esporteinterativo3.FirebaseEvents;
import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.PlayableItem;
import com.gardelio.core.domain.StreamValidationModel;
import com.garvafen.esporteinterativo3.api.service.ErrorUtils;
import com.garvafen.esporteinterativo3.utils.AppArea;
import com.garvafen.esporteinterativo3.utils.ReviewManagerSingleton;
import com.garvafen.esporteinterativo3.utils.SimpleOrientationListener;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.utils.dialog.AlertUtil;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.view.CastVideoActivity;
import com.garvafen.esporteinterativo3.view.activity.iap.PlansActivity;
import com.garvafen.esporteinterativo3.view.activity.login.SocialLoginActivity;
import com.garvafen.esporteinterativo3.view.activity.profile.PaymentHistoryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter;
import com.npaw.youbora.lib6.plugin.Options;
import com.npaw.youbora.lib6.plugin.Plugin;
import com.peer5.sdk.Peer5Sdk;
import com.player.CustomEventLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

import timber.log.Timber;

/**
 * Registered as the player's listener in initPlayer, so the Player.EventListener overrides below
 * run for every state change and error. The CastVideoActivity.Callback overrides react to the cast
 * session taking over or giving back playback.
 */
public class PlayerActivity extends CastVideoActivity
        implements Player.EventListener, CastVideoActivity.Callback {

    /**
     * Bundle keys written in onSaveInstanceState; onCreate reads the two positions and the track
     * selector parameters back.
     */
    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    private static final String KEY_PLAYER_POSITION = "player_position";
    private static final String KEY_CAST_PLAYER_POSITION = "cast_player_position";
    private static final String KEY_PLAY_WHEN_READY = "player_when_ready";

    /**
     * Player, selector and data source factory are created lazily by initPlayer and reused across
     * items until release() sets all three back to null.
     */
    private DataSource.Factory mDataSourceFactory;
    private SimpleExoPlayer mPlayer;
    private DefaultTrackSelector mTrackSelector;
    /**
     * A snapshot of the selector's parameters, kept apart from the selector so quality choices
     * outlive release() and are applied to the next selector that initPlayer creates.
     */
    private DefaultTrackSelector.Parameters mTrackSelectorParameters;

    /**
     * Set by onPlayerError for any error other than falling behind the live window, read when the
     * player reaches STATE_IDLE to show the error layout, and cleared on STATE_READY.
     */
    private boolean mHasError;
    /**
     * Play state that startPlay hands to the player. It is copied from READY callbacks, forced
     * false in onPause, and forced true after a behind-live-window error or when playback returns
     * from cast.
     */
    private boolean mPlayWhenReady = true;
    /**
     * Playback position in milliseconds for on-demand items. It is refreshed on pause, on seek-bar
     * release and in onPause, and advanced between those by the 100 ms timer estimate.
     */
    private long mCurrentPosition;
    /**
     * Duration in milliseconds, read in onVideoPlay and clamped to zero, so an unknown duration
     * (C.TIME_UNSET, a negative value) leaves a seek bar with max 0.
     */
    private long mDuration;
    /**
     * URL of the media last handed to initPlayer; isSameVideo compares against it to decide
     * between preparing a new source and just resuming.
     */
    private String mUrl;
    private boolean mIsLive;

    protected ViewGroup mPlayerContainer;
    protected PlayerView mPlayerView;
    protected TextView txtPlayerMsg;
    protected TextView txtPlayerSubTitle;
    protected View tutorial;
    protected ProgressBar progressBar;

    protected View mLoadingLayout;
    protected View mPlayerErrorLayout;
    protected View mPlayerErrorVODBlockLayout;
    protected View mPlayerLocationDeactivatedLayout;
    protected View mPlayerLocationPermissionErrorLayout;
    protected View mPlayerAltLocationPermissionErrorLayout;
    protected View mPlayerOtherErrorLayout;
    protected View mControlBackground;
    protected View mFullScreenIcon;
    protected View mBtnVideoQuality, mBtnSoundQuality;
    protected SeekBar mSeekBar;
    private Dialog mFullScreenDialog;
    private boolean mFullscreen = false;

    /**
     * Non-null only while the progress estimate is ticking; startTimer ticks compare against it to
     * drop late ticks from a cancelled timer.
     */
    @Nullable
    private Timer mTimer;
    /**
     * The pending stream validation request. It is disposed before a new one starts, so only the
     * latest request can call back.
     */
    private Disposable mDisposable;

    private SimpleOrientationListener mSimpleOrientationListener;
    private AppArea mAppArea;
    protected GifImageView placeHolderImage;
    protected TextView mTxtChromeCastInfo;

    private PlayableItem mItem;
    private Plugin mYouboraPlugin;
    private final Handler locationHandler = new Handler();
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Refreshed from the real permission state in onResume and set true when the permission
     * request is granted; both location fetch methods do nothing while it is false.
     */
    private boolean hasLocationPermission;
    /**
     * Set from the provider check in verifyStream, and set true by turnGPSOn or a successful
     * settings resolution.
     */
    private boolean isGPSEnabled = false;
    /**
     * While false, the location callback removes its own updates after the first batch, which
     * makes getNewLocation a one-shot request.
     */
    private boolean isContinue = false;

    private LocationManager locationManager;
    private Button btnActivateGPS;
    private Button btnPermitLocation;
    private Location loc;
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest locationSettingsRequest;
    /**
     * Id and URL of the last stream passed to verifyStream. Location callbacks, a granted
     * permission and a resolved settings dialog all replay verifyStream with these two values.
     */
    private int mLastId;
    private String mLastURL;
    private TextView txtOtherError;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pull the live selector's parameters first so quality choices the user made in the track
        // dialog are saved, not a stale snapshot.
        updateTrackSelectorParameters();
        outState.putLong(KEY_PLAYER_POSITION, mCurrentPosition);
        outState.putLong(KEY_CAST_PLAYER_POSITION, mCastPosition);
        outState.putBoolean(KEY_PLAY_WHEN_READY, mPlayWhenReady);
        outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, mTrackSelectorParameters);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the saved positions and parameters are restored; a first start uses
        // default track selection parameters.
        if (savedInstanceState != null) {
            mCastPosition = savedInstanceState.getLong(KEY_CAST_PLAYER_POSITION);
            mCurrentPosition = savedInstanceState.getLong(KEY_PLAYER_POSITION);
            mTrackSelectorParameters = savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS);
        } else {
            mTrackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
        }

        // One analytics plugin per activity; initPlayer attaches it to the player through an
        // Exoplayer2Adapter, and init updates its title and live flag for each item.
        mYouboraPlugin = new Plugin(new Options());

        // The dialog and orientation listener must exist before the first layout is bound, because
        // rotation and the fullscreen button both use them.
        initFullscreenDialog();
        initOrientationListener();

        //init fusedLocationClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        //init locationCallback
        setUpLocationCallback();
        //init locationManager
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //init settingsClient
        mSettingsClient = LocationServices.getSettingsClient(this);
        // build locationSettingsRequest
        locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(setUpLocationRequest())
                .build();
        //get location
        getLastKnowLocation();
    }

    private void setUpLocationCallback() {
        // Each non-null fix replaces loc and immediately retries verifyStream for the last
        // requested stream, so a live item blocked only by a missing location resumes on its own.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        loc = location;
                        verifyStream(mLastId, mLastURL);
                    }
                    // This check sits inside the loop, so when isContinue is false updates are
                    // removed after the first location in the batch.
                    if (!isContinue) {
                        if (fusedLocationClient != null) {
                            fusedLocationClient.removeLocationUpdates(locationCallback);
                        }
                    }
                }
            }
        };
    }


    /**
     * Entry point for each item. The parent view must contain every id that setupViews looks up,
     * because several of them are used without a null check. Live items go through location-based
     * validation; other items play immediately.
     */
    public void init(View parent, @NonNull PlayableItem item, final boolean autoplay, boolean isLive) {
        mItem = item;
        mIsLive = isLive;

        setupViews(parent);

        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.red_live_home), PorterDuff.Mode.SRC_IN);

        if(placeHolderImage != null){
            ImageLoader.getInstance().displayImage(item.getImage(), placeHolderImage, Utils.getDefaultImageOptions());
        }

        // Analytics metadata is updated per item, before the adapter sees any playback of it.
        mYouboraPlugin.getOptions().setContentTitle(item.getTitle());
        mYouboraPlugin.getOptions().setContentIsLive(isLive);

        // Live streams hide the seek bar and its background, since positions there are not
        // seekable through this UI.
        if (isLive) {
            mControlBackground.setVisibility(View.INVISIBLE);
            mSeekBar.setVisibility(View.GONE);
        } else {
            mControlBackground.setVisibility(View.VISIBLE);
            mSeekBar.setVisibility(View.VISIBLE);
        }

        // The URL depends on the logged-in user's id, so the same item can resolve to different
        // URLs for different users.
        String url = item.getURLForUser(String.valueOf(mPreferencesHelper.getId()));
        // If the URL matches what is already loaded, nothing is reloaded and current playback
        // continues. Otherwise stop(true) clears the old media so it cannot keep playing while a
        // new stream is being validated.
        if (!isSameVideo(url, mUrl)) {
            if (mPlayer != null) {
                mPlayer.stop(true);
            }

            // Live streams wait for server authorization; on-demand content is marked authorized
            // at once, then played locally and offered to the cast session.
            if (isLive) {
                verifyStream(item.getId(), url);
            } else {
                mStreamAuthorized = true;
                initPlayer(url);
                loadChromeCast(mItem, this, mIsLive);
            }
        }
    }

    /**
     * Records the request for later replays and clears authorization, so an error-layout click
     * re-verifies instead of replaying until the server answers again.
     */
    private void verifyStream(int id, String url) {
        mLastId = id;
        mLastURL = url;
        mStreamAuthorized = false;
        // Both the GPS and network providers must be on for isGPSEnabled to be true here.
        isGPSEnabled = areLocationProvidersEnabled();

        // Without a fix, a location lookup starts and its success listener calls verifyStream
        // again; the loading overlay covers the wait.
        if(loc == null) {
            getLastKnowLocation();
            showLoading();
        }

        // Cancel any earlier validation so an older answer cannot override the result for the
        // stream now requested.
        if (mDisposable != null)
            mDisposable.dispose();

        try {
           // Validation needs a fix, providers on and permission granted. Branch order matters:
           // providers off wins over a missing permission. With providers on and permission
           // granted but no fix yet, no branch runs and the loading overlay stays until a location
           // arrives.
           if (loc != null && isGPSEnabled && hasLocationPermission){
               hideLocationDisabledLayout();
               hidePermissionDeniedLayout();
               hidePermissionDeniedAltLayout();
               hideGeoblockErrorLayout();
               hideErrorLayout();
               hideOtherErrorLayout();
               showLoading();

               // The request carries the item id and the fix's coordinates, and results are
               // delivered on the main thread because both handlers touch views.
               mDisposable = mEIApiLayer.validateStreamForLocation(id, loc.getLatitude(), loc.getLongitude())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(
                               streamValidationModel -> onValidated(streamValidationModel, url),
                               error -> onValidateError(error)
                       );
            } else if (!isGPSEnabled) {
               // Location providers are off: show the layout whose button calls turnGPSOn.
               hideLoading();
               showLocationDisabledLayout();
           } else if (!hasLocationPermission && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                   Manifest.permission.ACCESS_FINE_LOCATION)) {
               // Permission missing and no rationale to show, which covers both the never-asked
               // case and the do-not-ask-again case; this layout's button triggers the permission
               // request.
               hideLoading();
               showPermissionDeniedLayout();
           } else if (!hasLocationPermission && ActivityCompat.shouldShowRequestPermissionRationale(this,
                   Manifest.permission.ACCESS_FINE_LOCATION)) {
               // Permission missing and the system says a rationale should be shown, so the
               // alternate permission layout is used.
               hideLoading();
               showPermissionDeniedAltLayout();
           }
       } catch (Exception exception) {
           // A synchronous failure while deciding or subscribing ends in the generic error layout,
           // whose click retries verification.
           Timber.e(exception);
           Crashlytics.logException(exception);
           showErrorLayout();
       }
    }

    /**
     * Handles the server's answer for one validation request. Authorized streams go to cast first
     * and then start locally; denied streams pick an overlay from the detail text.
     */
    private void onValidated(StreamValidationModel streamValidationModel, String url) {
        mStreamAuthorized = streamValidationModel.isAuthorized();
        String detail = streamValidationModel.getDetail();

        if (mStreamAuthorized) {
            loadChromeCast(mItem, this, mIsLive);
            initPlayer(url);
        }
        else {
            hideLoading();

            // A detail containing "localidade" selects the geoblock layout; any other non-empty
            // detail is shown as text in the other-error layout; a null or empty detail shows that
            // layout with whatever text it already had.
            if(detail != null && !detail.isEmpty() && detail.contains("localidade")) {
                showGeoblockErrorLayout();
            }
            else if(detail != null && !detail.isEmpty()) {
                if(txtOtherError != null) {
                    txtOtherError.setText(detail);
                    showOtherErrorLayout();
                }
                else {
                    showOtherErrorLayout();
                }
            } else {
                showOtherErrorLayout();
            }
        }

        // The single-result subscription is finished, so it is dropped here.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Network or HTTP failure of the validation call. ErrorUtils tries to read a validation model
     * from the error body; when it cannot, the generic retryable error layout is shown instead.
     */
    private void onValidateError(Throwable error) {
        Timber.e(error);
        mStreamAuthorized = false;

        StreamValidationModel streamValidationModel = ErrorUtils
                .getStreamValidationError(mEIApiLayer.getRetrofit(), error);

        hideLoading();

        // A parsed error body is routed by its detail text exactly as onValidated routes a denied
        // answer.
        if(streamValidationModel != null) {
            String detail = streamValidationModel.getDetail();
            if(detail != null && !detail.isEmpty() && detail.contains("localidade")) {
                showGeoblockErrorLayout();
            }
            else if(detail != null && !detail.isEmpty()) {
                if(txtOtherError != null) {
                    txtOtherError.setText(detail);
                    showOtherErrorLayout();
                }
                else {
                    showOtherErrorLayout();
                }
            } else {
                showOtherErrorLayout();
            }

        } else {
            showErrorLayout();
        }

        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Shows the detail in a one-button dialog, with null shown as an empty message.
     */
    private void showStreamUnauthorizedDialog(String detail) {
        AlertUtil.showOneButtonDialog(this, detail != null ? detail : "",
                getString(R.string.alerta_btn_fechar), null, true);
    }

    private void initPlayer(String url) {
        // Compare before mUrl is overwritten, otherwise the comparison would always match.
        boolean same = isSameVideo(mUrl, url);
        mUrl = url;

        // The selector starts from the saved or default parameters, so a quality choice survives
        // rotation or release.
        if (mTrackSelector == null) {
            ExoTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
            mTrackSelector = new DefaultTrackSelector(factory);
            mTrackSelector.setParameters(mTrackSelectorParameters);
        }

        if (mDataSourceFactory == null) {
            mDataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, getString(R.string.app_name)));
        }

        // A new player is wired to this activity, the event logger, the view and the analytics
        // adapter, and then prepared. An existing player gets a new source only when the URL
        // changed; for the same URL it just seeks and resumes.
        if (mPlayer == null) {
            mPlayer = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this))
                    .setTrackSelector(mTrackSelector).setLoadControl(new DefaultLoadControl()).build();
            mPlayer.addListener(this);
            mPlayer.addAnalyticsListener(new CustomEventLogger(mTrackSelector, mYouboraPlugin));
            mPlayerView.setPlayer(mPlayer);
            mYouboraPlugin.setAdapter(new Exoplayer2Adapter(mPlayer));
            preparePlayerAndPlay();
        } else {
            if (!same) {
                preparePlayerAndPlay();
            } else {
                startPlay();
            }
        }
    }

    /**
     * With no player yet, initPlayer creates it and then calls back here; otherwise the current
     * URL is rebuilt into a source and prepare replaces whatever was loaded.
     */
    private void preparePlayerAndPlay() {
        if (mPlayer == null)
            this.initPlayer(mUrl);
        else {
            MediaSource mediaSource = buildMediaSource(mUrl);
            mPlayer.prepare(mediaSource);
            startPlay();
        }
    }

    /**
     * On-demand items resume from mCastPosition when it is positive, else from mCurrentPosition.
     * For example, cast stopped at 120000 ms with local at 30000 ms resumes locally at 120000.
     * Live streams skip the seek and start at the player's default live position.
     */
    private void startPlay() {
        if (!mIsLive) {
            long castPosition = 0;
            if (mCastPosition > 0) {
                castPosition = mCastPosition;
            } else {
                castPosition = mCurrentPosition;
            }

            mPlayer.seekTo(castPosition);
        }

        mPlayer.setPlayWhenReady(mPlayWhenReady);

        // If a cast session is active, the cast overlay is shown, and that overlay pauses local
        // playback right after it was told to play.
        if (mCastSessionAvailable != null && mCastSessionAvailable) {
            showChromeCastLayout();
        }
    }

    /**
     * The bar's range is the duration in milliseconds cast to int; a 95-minute video gives a max
     * of 5700000. A new listener replaces the old one each time onVideoPlay calls this.
     */
    private void setupSeekBar() {
        if (mSeekBar != null) {
            mSeekBar.setProgress(0);
            mSeekBar.setMax((int) mDuration);
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // A user drag stops the estimate timer so ticks do not move the thumb under
                    // the finger; startTimer is only called again from onVideoPlay.
                    if (fromUser) {
                        stopTimer();
                        FirebaseEvents.sendVideoEvent("Changed_Progress", mItem.getTitle());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mPlayer != null) {
                        // Both positions take the dragged value, so a later startPlay or return
                        // from cast resumes where the user dropped the thumb.
                        mCastPosition = seekBar.getProgress();
                        mCurrentPosition = seekBar.getProgress();
                        mPlayer.seekTo(mCurrentPosition);
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * With no selector, because the player was never built or was released, the previous snapshot
     * is kept unchanged.
     */
    private void updateTrackSelectorParameters() {
        if (mTrackSelector != null) {
            mTrackSelectorParameters = mTrackSelector.getParameters();
        }
    }

    /**
     * Binds overlays and controls from the parent passed to init; the fullscreen icon is looked up
     * inside the PlayerView's own controller layout.
     */
    private void setupViews(View view) {
        mPlayerContainer = (ViewGroup) view.findViewById(R.id.frame_player);
        mPlayerView = (PlayerView) view.findViewById(R.id.playerView);

        //Player Messages
        txtPlayerMsg = (TextView) view.findViewById(R.id.txt_player_msg);
        txtPlayerSubTitle = (TextView) view.findViewById(R.id.txt_player_subtitle);
        tutorial = view.findViewById(R.id.rl_tutorial);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_social);
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.red_live_home), PorterDuff.Mode.SRC_IN);
        mControlBackground = view.findViewById(R.id.controlBackground);
        mSeekBar = (SeekBar) view.findViewById(R.id.videoSeekBar);

        mBtnVideoQuality = view.findViewById(R.id.btnVideoQuality);
        mBtnVideoQuality.setOnClickListener(v -> {
            // The renderer index comes from the tag that updateButtonVisibilities sets just before
            // it makes the button visible.
            int rendererIndex = (int) v.getTag();
            setQuality(rendererIndex, getString(R.string.exo_track_selection_title_video));
        });

        mBtnSoundQuality = view.findViewById(R.id.btnSoundQuality);
        mBtnSoundQuality.setOnClickListener(v -> {
            int rendererIndex = (int) v.getTag();
            setQuality(rendererIndex, getString(R.string.exo_track_selection_title_audio));
        });

        btnActivateGPS = (Button) view.findViewById(R.id.btn_location_settings);
        btnActivateGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                turnGPSOn();
            }
        });

        btnPermitLocation = (Button) view.findViewById(R.id.btn_permit_location);
        btnPermitLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 675 is shared with turnGPSOn's settings resolution;
                // onRequestPermissionsResult and onActivityResult each filter on it.
                ActivityCompat.requestPermissions(PlayerActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        675);
            }
        });
        mLoadingLayout = view.findViewById(R.id.playerLoading);

        mPlayerErrorLayout = view.findViewById(R.id.playerErrorLayout);
        // A tap retries: authorized streams rebuild and prepare the media source again, while
        // unauthorized ones hide the error and rerun verifyStream with the current item's id and
        // URL.
        mPlayerErrorLayout.setOnClickListener(v -> {
            if (mStreamAuthorized) {
                preparePlayerAndPlay();
            } else {
                if (mItem != null) {
                    hideErrorLayout();
                    showLoading();
                    verifyStream(mItem.getId(), mItem.getURLForUser(String.valueOf(mPreferencesHelper.getId())));
                }
            }
        });

        mPlayerLocationPermissionErrorLayout = view.findViewById(R.id.permissionDeniedLayout);
        mPlayerErrorVODBlockLayout = view.findViewById(R.id.geoblockErrorLayout);
        mPlayerLocationDeactivatedLayout = view.findViewById(R.id.locationDeactivatedErrorLayout);
        mPlayerAltLocationPermissionErrorLayout = view.findViewById(R.id.permissionDeniedAltLayout);
        mPlayerOtherErrorLayout = view.findViewById(R.id.otherErrorLayout);

        // Text view that receives the server's detail message for the other-error layout.
        txtOtherError = (TextView) view.findViewById(R.id.otherProblemText);

        mTxtChromeCastInfo = (TextView) view.findViewById(R.id.txtChromeCastInfo);
        mFullScreenIcon = mPlayerView.findViewById(R.id.btnFullScreen);
        // The icon's selected state is toggled first and then decides the direction, so each tap
        // alternates between opening and closing fullscreen.
        mFullScreenIcon.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            onFullScreen(v.isSelected());
        });
    }

    /**
     * Opens the track selection dialog for one renderer, and does nothing until the selector has
     * mapped track information. Adaptive selection is offered for video, and for audio only when
     * the media has no video tracks.
     */
    private void setQuality(int rendererIndex, String title) {
        MappedTrackInfo mappedTrackInfo = mTrackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
            boolean allowAdaptiveSelections =
                    rendererType == C.TRACK_TYPE_VIDEO
                            || (rendererType == C.TRACK_TYPE_AUDIO
                            && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                            == MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS);

            // The dialog edits mTrackSelector's parameters directly; updateTrackSelectorParameters
            // copies them back into the snapshot later.
            new TrackSelectionDialogBuilder(this, title, mTrackSelector, rendererIndex)
                    .setShowDisableOption(false)
                    .setAllowAdaptiveSelections(allowAdaptiveSelections)
                    .build().show();
            FirebaseEvents.sendVideoEvent("Changed_Quality", mItem.getTitle());
        }
    }

    /**
     * With a cast session, play means loading the item on the receiver; otherwise the local player
     * must already exist, since it is used without a null check.
     */
    public void play() {
        if (mCastSessionAvailable != null && mCastSessionAvailable) {
            loadChromeCast(mItem, this, mIsLive);
            FirebaseEvents.sendStreamingToEvent();
        } else {
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Pausing only affects the local player; a cast session is left alone.
     */
    public void pause() {
        if (mCastSessionAvailable == null || !mCastSessionAvailable) {
            if (mPlayer != null)
                mPlayer.setPlayWhenReady(false);
        }
    }

    public SimpleExoPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * Only shows the loading overlay; the new channel itself is expected to come through init.
     */
    public void onLiveChannelChanged(View channelButton) {
        showLoading();
    }

    /**
     * While an overlay is up, the controller is forced visible and touch no longer hides it, so
     * the overlay is not hidden with the controls.
     */
    private void showLoading() {
        if (mLoadingLayout != null && mPlayerView != null) {
            mPlayerView.showController();
            mPlayerView.setControllerHideOnTouch(false);
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (mLoadingLayout != null && mPlayerView != null) {
            // Controller auto-hide is restored only when the cast info text is GONE, so the
            // controls stay pinned while the cast overlay is showing.
            if (mTxtChromeCastInfo != null && mTxtChromeCastInfo.getVisibility() == View.GONE) {
                mPlayerView.hideController();
                mPlayerView.setControllerHideOnTouch(true);
            }

            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The URL is first rewritten through Peer5Sdk.getPeer5StreamUrl, and the content type is
     * inferred from the rewritten URI: a path ending in .m3u8 gives HLS, .mpd gives DASH, and
     * anything unrecognized gives TYPE_OTHER, which is played as progressive media. Any other type
     * value throws.
     */
    private MediaSource buildMediaSource(String uri) {
        Uri u = Uri.parse(Peer5Sdk.getPeer5StreamUrl(uri));
        int type = Util.inferContentType(u);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(mDataSourceFactory).createMediaSource(u);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(mDataSourceFactory).createMediaSource(u);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mDataSourceFactory).createMediaSource(u);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(mDataSourceFactory).createMediaSource(u);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Maps player states onto overlays and timers. IDLE shows the error layout only after a
     * flagged error; BUFFERING swaps the error for loading; READY either hands off to the cast
     * overlay or records the play state and starts or pauses the progress and review timers; ENDED
     * resets positions.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        String stateString;
        switch (playbackState) {
            case Player.STATE_IDLE:
                hideLoading();
                if (mHasError) {
                    showErrorLayout();
                }
                stateString = "IDLE";
                break;
            case Player.STATE_BUFFERING:
                hideErrorLayout();
                showLoading();
                stateString = "BUFFERING";
                break;
            case Player.STATE_READY:
                mHasError = false;
                if (mCastSessionAvailable != null && mCastSessionAvailable) {
                    showChromeCastLayout();
                } else {
                    mPlayWhenReady = playWhenReady;
                    if (playWhenReady) {
                        onVideoPlay();
                        ReviewManagerSingleton.getInstance(this).startTimer();
                    } else {
                        onVideoPause();
                        ReviewManagerSingleton.getInstance(this).pauseTimer();
                    }

                    hideLoading();
                }

                stateString = "READY";
                break;
            case Player.STATE_ENDED:
                hideLoading();
                onVideoEnded();
                ReviewManagerSingleton.getInstance(this).pauseTimer();
                stateString = "ENDED";
                break;
            default:
                stateString = "";
                break;
        }

        // Tracks may only be known once the player moves through these states, so the quality
        // buttons are re-evaluated after every change.
        updateButtonVisibilities();
        Timber.d("ExoPlayer - PlayWhenReady: %s, State: %s", playWhenReady, stateString);
    }

    /**
     * Falling behind the live window is recovered by preparing again at the live edge and playing.
     * Any other error sets mHasError, and the error layout appears when the player reports IDLE.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Timber.e(error);
        if (isBehindLiveWindow(error)) {
            mPlayWhenReady = true;
            preparePlayerAndPlay();
        } else {
            mHasError = true;
        }

        ReviewManagerSingleton.getInstance(this).onError();
    }

    /**
     * For on-demand items, the duration is read only once playback really starts, and the seek bar
     * and estimate timer are reset from it.
     */
    private void onVideoPlay() {
        if (!mIsLive) {
            if (mPlayer != null) {
                mDuration = Math.max(0, mPlayer.getDuration());
            }

            setupSeekBar();
            startTimer();
        }

        if (mItem.getTitle() != null)
            FirebaseEvents.sendVideoEvent("Play", mItem.getTitle());
    }

    /**
     * Saves both positions on pause so a later startPlay or cast handoff resumes here;
     * mCastPosition takes the content position and mCurrentPosition the current position.
     */
    private void onVideoPause() {
        if (!mIsLive) {
            if (mPlayer != null) {
                mCastPosition = mPlayer.getContentPosition();
                mCurrentPosition = mPlayer.getCurrentPosition();
            }

            stopTimer();
        }

        if (mItem.getTitle() != null)
            FirebaseEvents.sendVideoEvent("Pause", mItem.getTitle());
    }

    /**
     * A background Timer thread posts each tick to the UI thread, which estimates position by
     * adding 100 ms every 100 ms rather than reading the player; ten ticks move mCurrentPosition
     * from 5000 to 6000. Ticking stops on its own once the estimate reaches mDuration. Ticks from
     * a timer that is no longer current are ignored.
     */
    private void startTimer() {
        if (!mIsLive) {
            stopTimer();

            final Timer timer = new Timer();
            mTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    PlayerActivity.this.runOnUiThread(() -> {
                        if (mTimer != timer) return;
                        mCurrentPosition += 100;
                        if (mCurrentPosition >= mDuration) {
                            stopTimer();
                        } else {
                            setSeekBarProgress();
                        }
                    });
                }
            }, 100, 100);
        }
    }

    /**
     * The thumb is updated only while the estimate is below the duration, which keeps the int cast
     * within the bar's range.
     */
    private void setSeekBarProgress() {
        if (!mIsLive) {
            if (mSeekBar != null && mDuration > mCurrentPosition) {
                mSeekBar.setProgress((int) mCurrentPosition);
            }
        }
    }

    /**
     * Private content needs canSeeVideoPrivate and free content needs canSeeVideoFree; the other
     * flag is never consulted.
     */
    public boolean isAutoPlay(boolean hasPrivateContent) {
        return (hasPrivateContent && mPreferencesHelper.canSeeVideoPrivate())
                || (!hasPrivateContent && mPreferencesHelper.canSeeVideoFree());
    }

    /**
     * Sends the user where they can gain access. For private content, pending, suspended or
     * cancelled subscribers get a dialog leading to payment history and every other status goes to
     * the plans screen; free content leads to social login.
     */
    protected void managerUser(boolean privateContent) {
        if (privateContent) {
            if (mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE_PENDENTE ||
                    mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE_SUSPENSO ||
                    mPreferencesHelper.getUserStatus() == UserStatus.ASSINANTE_CANCELADO) {
                AlertUtil.showTwoButtonsDialog(this, getString(R.string.alerta_problema_assinatura), null,
                        getString(R.string.alerta_btn_fechar),
                        getString(R.string.alerta_btn_checar),
                        new AlertUtil.DialogDoubleActionListener() {
                            @Override
                            public void onClickLeft() {
                            }

                            @Override
                            public void onClickRight() {
                                Intent intent = new Intent(getApplicationContext(), PaymentHistoryActivity.class);
                                intent.putStringArrayListExtra("SCREENS_HISTORY", new java.util.ArrayList<>());
                                startActivity(intent);
                            }
                        });
            } else {
                FirebaseEvents.sendSubscriptionOpenEvent(FirebaseEvents.SUBSCRIPTION_OPEN, "home_banner", "");
                FirebaseEvents.sendBeginCheckoutEvent();
                startActivity(new Intent(getApplicationContext(), PlansActivity.class));
                overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
        } else {
            startActivity(new Intent(getApplicationContext(), SocialLoginActivity.class).putStringArrayListExtra("SCREENS_HISTORY", new java.util.ArrayList<>()));
            overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        }
    }

    /**
     * The remaining player callbacks are not acted on.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray ignored, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSeekProcessed() {
    }

    /**
     * For each renderer with tracks, the largest group size decides whether a choice exists. For
     * example, a video group with four resolutions shows the video button, while a single audio
     * track leaves the sound button alone. This method only ever makes buttons visible, storing
     * the renderer index in the tag for the click handler.
     */
    private void updateButtonVisibilities() {
        if (mPlayer == null) {
            return;
        }

        MappedTrackInfo mappedTrackInfo = mTrackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            int maxTrackLength = 0;
            for (int j = 0; j < trackGroups.length; j++) {
                TrackGroup group = trackGroups.get(j);
                maxTrackLength = Math.max(maxTrackLength, group.length);
            }

            if (trackGroups.length == 0) {
                continue;
            }

            switch (mPlayer.getRendererType(i)) {
                case C.TRACK_TYPE_AUDIO:
                    if (maxTrackLength > 1 && mBtnSoundQuality != null) {
                        mBtnSoundQuality.setTag(i);
                        mBtnSoundQuality.setVisibility(View.VISIBLE);
                    }

                    break;
                case C.TRACK_TYPE_VIDEO:
                    if (maxTrackLength > 1 && mBtnVideoQuality != null) {
                        mBtnVideoQuality.setTag(i);
                        mBtnVideoQuality.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each show method pins the controller and reveals its layout; each hide method restores
     * auto-hide only while the cast info is GONE, then hides its layout. Both do nothing when the
     * views were never bound.
     */
    private void showPermissionDeniedLayout() {
        if (mPlayerView != null && mPlayerLocationPermissionErrorLayout != null) {
            mPlayerView.showController();
            mPlayerView.setControllerHideOnTouch(false);
            mPlayerLocationPermissionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hidePermissionDeniedLayout() {
        if (mPlayerView != null && mPlayerLocationPermissionErrorLayout != null) {
            if (mTxtChromeCastInfo != null && mTxtChromeCastInfo.getVisibility() == View.GONE) {
                mPlayerView.hideController();
                mPlayerView.setControllerHideOnTouch(true);
            }

            mPlayerLocationPermissionErrorLayout.setVisibility(View.GONE);
        }
    }

    private void showPermissionDeniedAltLayout() {
        if (mPlayerView != null && mPlayerAltLocationPermissionErrorLayout != null) {
            mPlayerView.showController();
            mPlayerView.setControllerHideOnTouch(false);
            mPlayerAltLocationPermissionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hidePermissionDeniedAltLayout() {
        if (mPlayerView != null && mPlayerAltLocationPermissionErrorLayout != null) {
            if (mTxtChromeCastInfo != null && mTxtChromeCastInfo.getVisibility() == View.GONE) {
                mPlayerView.hideController();
                mPlayerView.setControllerHideOnTouch(true);
            }

            mPlayerAltLocationPermissionErrorLayout.setVisibility(View.GONE);
        }
    }

    private void showLocationDisabledLayout() {
        // Unlike the other show methods, this one also hides the generic error layout and needs it
        // bound.
        if (mPlayerView != null && mPlayerLocationDeactivatedLayout != null && mPlayerErrorLayout != null) {
            mPlayerView.showController();
            mPlayerView.setControllerHideOnTouch(false);
            mPlayerErrorLayout.setVisibility(View.GONE);
            mPlayerLocationDeactivatedLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideLocationDisabledLayout() {
        if (mPlayerView != null && mPlayerLocationDeactivatedLayout != null) {
            if (mTxtChromeCastInfo != null && mTxtChromeCastInfo.getVisibility() == View.GONE) {
                mPlayerView.hideController();
                mPlayerView.setControllerHideOnTouch(true);
            }

            mPlayerLocationDeactivatedLayout.setVisibility(View.GONE);
        }
    }

    private void showGeoblockErrorLayout() {
        if (mPlayerView != null && mPlayerErrorVODBlockLayout != null) {
            mPlayerView.showController();
            mPlayerView.setControllerHideOnTouch(false);
            mPlayerErrorVODBlockLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideGeoblockErrorLayout() {
        if (mPlayerView != null && mPlayerErrorVODBlockLayout != null) {
            if (mTxtChromeCastInfo != null && mTxtChromeCastInfo.getVisibility() == View.GONE) {
                mPlayerView.hideController();
                mPlayerView.setControllerHideOnTouch(true);
            }

            mPlayerErrorVODBlockLayout.setVisibility(View.GONE);
        }
    }

    private void showOtherErrorLayout() {
        if (mPlayerView != null && mPlayerOtherErrorLayout != null) {
            mPlayerView.showController();
            mPlayerView.setControllerHideOnTouch(false);
            mPlayerOtherErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideOtherErrorLayout() {
        if (mPlayerView != null && mPlayerOtherErrorLayout != null) {
            if (mTxtChromeCastInfo != null && mTxtChromeCastInfo.getVisibility() == View.GONE) {
                mPlayerView.hideController();
                mPlayerView.setControllerHideOnTouch(true);
            }

            mPlayerOtherErrorLayout.setVisibility(View.GONE);
        }
    }

    private void showErrorLayout() {
        if (mPlayerView != null && mPlayerErrorLayout != null) {
            mPlayerView.showController();
            mPlayerView.setControllerHideOnTouch(false);
            mPlayerErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideErrorLayout() {
        if (mPlayerView != null && mPlayerErrorLayout != null) {
            if (mTxtChromeCastInfo != null && mTxtChromeCastInfo.getVisibility() == View.GONE) {
                mPlayerView.hideController();
                mPlayerView.setControllerHideOnTouch(true);
            }

            mPlayerErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only source errors qualify; the whole cause chain is searched because the live-window
     * exception can be wrapped.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * The permission flag is refreshed here, so a permission granted from system settings counts
     * on return. A GPS check or settings prompt is started again whenever the flag is still false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mSimpleOrientationListener != null) {
            mSimpleOrientationListener.enable();
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        hasLocationPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!isGPSEnabled) turnGPSOn();

    }

    /**
     * Stops the timer, saves the position and forces mPlayWhenReady false, so a later startPlay
     * does not resume on its own. The activity also goes back to portrait.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();

        if (mSimpleOrientationListener != null) {
            mSimpleOrientationListener.disable();
        }

        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            mCurrentPosition = mPlayer.getCurrentPosition();
        }

        mPlayWhenReady = false;

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Utils.returnDefaultOptions(this);
    }

    /**
     * Clearing positions makes the next startPlay begin at zero instead of seeking to the end.
     */
    protected void onVideoEnded() {
        stopTimer();

        mCastPosition = 0;
        mCurrentPosition = 0;
        mDuration = 0;
    }

    /**
     * The parameters are saved before the selector is dropped, and all three lazily built objects
     * are nulled so initPlayer rebuilds them together.
     */
    private void release() {
        if (mPlayer != null) {
            updateTrackSelectorParameters();
            mPlayer.release();
            mPlayer = null;
            mTrackSelector = null;
            mDataSourceFactory = null;
        }
    }

    private void initOrientationListener() {
        // Rotation drives fullscreen only when a player exists, and only for on-demand content or
        // live content in the FEATURED area.
        mSimpleOrientationListener = new SimpleOrientationListener(this) {
            @Override
            public void onLandscape(int orientation) {
                if (mPlayerView != null && mPlayer != null &&
                        (!mIsLive || (mAppArea != null && mAppArea == AppArea.FEATURED))) {
                    openFullscreenDialog(orientation);
                }
            }

            @Override
            public void onPortrait(int orientation) {
                if (mPlayerView != null && mPlayer != null &&
                        (!mIsLive || (mAppArea != null && mAppArea == AppArea.FEATURED))) {
                    closeFullscreenDialog();
                }
            }
        };
    }

    /**
     * openFullscreenDialog picks reverse landscape only when given SCREEN_ORIENTATION_PORTRAIT, so
     * the button's fixed argument takes the plain landscape branch.
     */
    public void onFullScreen(boolean selected) {
        if (selected) {
            openFullscreenDialog(3);
        } else {
            closeFullscreenDialog();
        }

        FirebaseEvents.sendVideoEvent("FullScreen", mItem.getTitle());
    }

    private void initFullscreenDialog() {
        // Back in fullscreen first moves the view back and restores portrait, then the default
        // handling dismisses the dialog.
        mFullScreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                if (mFullscreen)
                    closeFullscreenDialog();
                super.onBackPressed();
            }
        };

        // Each time the dialog shows, its decor view is put in immersive mode; a missing window is
        // passed on as null and ignored.
        mFullScreenDialog.setOnShowListener(dialog ->
                hideSystemUI(mFullScreenDialog.getWindow() != null ?
                        mFullScreenDialog.getWindow().getDecorView() : null));
    }

    private void openFullscreenDialog(int orientation) {
        if (mPlayerView == null || mPlayerContainer == null)
            return;
        // The listener's portrait value maps to reverse landscape; every other value maps to
        // landscape.
        if(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        ((ViewGroup) mPlayerView.getParent()).removeView(mPlayerView);
        mFullscreen = true;
        mFullScreenIcon.setSelected(true);
        // addContentView needs the PlayerView detached from its old parent, because a View can
        // only have one parent.
        mFullScreenDialog.addContentView(mPlayerView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        mFullScreenDialog.show();
    }

    private void closeFullscreenDialog() {
        if (mPlayerView == null || mPlayerContainer == null)
            return;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((ViewGroup) mPlayerView.getParent()).removeView(mPlayerView);
        // The view goes back at index 0 with a fixed 202 dp height, so it is drawn before the
        // container's other children.
        mPlayerContainer.addView(mPlayerView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) Utils.convertDpToPixel(202)));
        mFullscreen = false;
        mFullScreenIcon.setSelected(false);
        mFullScreenDialog.dismiss();
        FirebaseEvents.sendVideoEvent("Closed_FullScreen", mItem.getTitle());
    }

    /**
     * Nulling the field also makes already queued ticks of the cancelled timer drop out in
     * startTimer's identity check.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Teardown cancels the validation request, the timer, the player and any location updates, so
     * no callback reaches the destroyed activity's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }

        stopTimer();
        release();

        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Local playback is paused while cast plays. The overlay text is the cast message plus session
     * info when there is any, and the controller is pinned.
     */
    @Override
    public void showChromeCastLayout() {
        hideLoading();
        hideErrorLayout();

        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }

        if (mTxtChromeCastInfo != null) {
            StringBuilder sb = new StringBuilder(
                    getString(R.string.playing_chromecast));

            String sessionInfo = getCastSessionInfo();
            if (!TextUtils.isEmpty(sessionInfo)) {
                sb.append("\n").append(sessionInfo);
            }

            mTxtChromeCastInfo.setText(sb);
            mTxtChromeCastInfo.setVisibility(View.VISIBLE);
        }

        if (mPlayerView != null) {
            mPlayerView.showController();
            mPlayerView.setControllerHideOnTouch(false);
        }
    }

    /**
     * Clears the overlay, then resumes local playback only when the cast media matches mUrl. For
     * on-demand items, startPlay then seeks to mCastPosition.
     */
    @Override
    public void hideChromeCastLayout(String url) {
        if (mTxtChromeCastInfo != null) {
            mTxtChromeCastInfo.setText("");
            mTxtChromeCastInfo.setVisibility(View.GONE);
        }

        if (mPlayerView != null) {
            mPlayerView.hideController();
            mPlayerView.setControllerHideOnTouch(true);
        }

        if (isSameVideo(mUrl, url)) {
            mPlayWhenReady = true;
            preparePlayerAndPlay();
        }
    }

    @Override
    public void onCastPlaying(String mediaStreamId) {
        showChromeCastLayout();
    }

    @Override
    public void onCastPaused(String mediaStreamId) {
    }

    /**
     * The cast session stopped with the video ended or failed: the local player takes it back.
     */
    @Override
    public void onCastEnded(String mediaStreamId) {
        hideChromeCastLayout(mUrl);
    }

    @Override
    public void onCastError(String mediaStreamId) {
        hideChromeCastLayout(mUrl);
    }

    /**
     * Sticky immersive full screen for the fullscreen dialog's window.
     */
    private void hideSystemUI(View view) {
        if (view == null) return;
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Read by the orientation listener to allow rotation-driven fullscreen for live content in the
     * FEATURED area.
     */
    public void setAppArea(AppArea appArea) {
        mAppArea = appArea;
    }

    /**
     * Both providers must be enabled; turnGPSOn checks GPS alone, so the two can disagree about
     * isGPSEnabled.
     */
    private boolean areLocationProvidersEnabled() {
        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private LocationRequest setUpLocationRequest() {
        // Updates every 10 s, at most every 5 s, with high accuracy. The same request is what the
        // settings check in turnGPSOn evaluates.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        return locationRequest;
    }

    @SuppressLint("MissingPermission")
    private void getNewLocation() {
        // With isContinue false, the callback removes itself after its first result, so this
        // yields a single fresh fix.
        if (hasLocationPermission) {
            fusedLocationClient.requestLocationUpdates(
                    setUpLocationRequest(),
                    locationCallback,
                    null);
        }
    }

    @SuppressLint("MissingPermission")
    private void getLastKnowLocation() {
        // The cached fix is used when present; a null result falls back to requesting a fresh one.
        // The listener is bound to this activity, so it is dropped when the activity stops.
        if (hasLocationPermission) {
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    loc = location;
                    verifyStream(mLastId, mLastURL);
                } else {
                    getNewLocation();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 675:
                // On grant, the flag is set and the last stream is verified again. Denial or
                // cancellation always switches to the denied layout, not the alternate one.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hidePermissionDeniedAltLayout();
                    showLoading();
                    hasLocationPermission = true;
                    verifyStream(mLastId, mLastURL);
                } else { // Permission was denied or request was cancelled
                    hidePermissionDeniedAltLayout();
                    showPermissionDeniedLayout();
                }
                break;
        }
    }

    private void turnGPSOn() {
        // If GPS is already on, only the flag changes. Otherwise the location settings check runs
        // and, where the system can resolve it, shows a dialog whose result comes back to
        // onActivityResult with request code 675.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            isGPSEnabled = true;
        } else {
            mSettingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            isGPSEnabled = true;
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // The failure is cast to ApiException, as location settings failures
                            // are expected to be.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case CommonStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        rae.startResolutionForResult(PlayerActivity.this, 675);
                                    } catch (IntentSender.SendIntentException sie) {
                                        Timber.tag(TAG).i("PendingIntent unable to execute request.");
                                    }
                                    break;
                                // Settings that cannot be changed from here are only logged; the
                                // location-off layout stays shown.
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    String errorMessage = "Location settings are inadequate, and cannot be " +
                                            "fixed here. Fix in Settings.";
                                    Timber.tag(TAG).e(errorMessage);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful resolution marks providers as on and, for live items, retries validation of
        // the last requested stream.
        if (resultCode == Activity.RESULT_OK && requestCode == 675) {
            isGPSEnabled = true;
            if (mIsLive) {
                verifyStream(mLastId, mLastURL);
            }
        }
    }
}
