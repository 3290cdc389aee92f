/*
 * Hosts a live-channel video player inside an activity and reacts to the player's status
 * callbacks. initPlayer takes the channel's preferred stream, placeholder and schedule flags and
 * passes them to managerPlayer. managerPlayer binds the views, builds the stream model, and adds
 * the player fragment to the storm_player frame when that model is valid. Player status events
 * drive the loading overlay, the videoIsRunning flag and the tracker ping; buffering events feed
 * checkBestCDN, which counts stalls and moves the player to another stream URL, while decode
 * errors switch the channel to its low streams. onPause tears the player down and forces portrait,
 * and onPlayerStart unlocks orientation again.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.torsarix.android.stormplayer.listener.StormPlayerListener;
import br.com.torsarix.android.stormplayer.player.custommediaplayerstream.CustomMediaStreamFragment;
import br.com.torsarix.android.stormplayer.player.custommediaplayerstream.CustomMediaStreamModel;
import br.com.torsarix.android.stormplayer.player.custommediaplayerstream.CustomMediaStreamStatusHelper;
import br.com.torsarix.android.stormplayer.player.custommediaplayerstream.CustomMediaStreamStatusListener;
import br.com.torsarix.android.stormplayer.player.custommediaplayerstream.tracker.CustomMediaStreamTracker;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.activity.FaleConoscoActivity;
import com.garvafen.esporteinterativo3.activity.HistoricoPagamentoActivity;
import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import com.garvafen.esporteinterativo3.activity.LoginRedesSociaisActivity;
import com.garvafen.esporteinterativo3.activity.PlanActivity;
import com.garvafen.esporteinterativo3.fragment.HomeFragment;
import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.gardelio.core.domain.Streamings;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PlayerActivityManager extends ActivityManager implements StormPlayerListener, CustomMediaStreamStatusListener {

    private static final String TAG = "PlayerManager";
    /**
     * Set true only by onPlayerStart and false by pause, error and finish; checkBestCDN counts a
     * buffering event only while it is true.
     */
    public boolean videoIsRunning = false;
    /**
     * Channel being played, set by initPlayer before managerPlayer runs; the placeholder click
     * handler and onPlayerStart read it without a null check.
     */
    private CanalObj canal;

    // Troca de rota após 2 buffers em até 5 minutos.
    private long MAX_TIME = (1000 * 60 * 5);
    private int MAX_FREQ_BUFFER = 2;
    private int buffering_count = 0;
    /**
     * Elapsed value that checkBestCDN compares against MAX_TIME, which is 1000 * 60 * 5 = 300,000
     * ms; reset to 0 together with buffering_count after each route change.
     */
    private long time = 0;

    //Elements
    private RelativeLayout loadingLayout;
    private LinearLayout lyTxtLoading;
    private TextView txtPlayerMsg;
    private TextView txtPlayerSubTitle;
    private RelativeLayout tutorial;
    protected ImageView placeHolderImage;
    private RelativeLayout placeHolder;

    protected CustomMediaStreamFragment playerFragment;
    protected CustomMediaStreamTracker tracker;
    private AudioManager mAudioManager;
    private FrameLayout frame;

    /**
     * Entitlement result computed in managerPlayer and exposed through isAuthPlay; playback starts
     * on its own only when this and pendenTIM are both true.
     */
    private boolean autoPlay = false;

    /**
     * Updated by onConfigurationChanged only when playerFragment is non-null.
     */
    private boolean isFullscreen = false;

    /**
     * Set by changeToLow and copied into the channel, whose getLow decides which URL checkBestCDN
     * marks bad.
     */
    private boolean isLow = false;

    /**
     * Stores the channel first because managerPlayer and the callbacks read this.canal. The stream
     * and its URL are passed as null when the channel has no best stream, but getProgramacao must
     * be non-null here.
     */
    protected void initPlayer(View view, CanalObj canal, boolean pendenTIM) {
        this.canal = canal;
        managerPlayer(
                view,
                canal.getBestStreaming() == null ? null : canal.getBestStreaming(),
                canal.getBestStreaming() == null ? null : canal.getBestStreaming().getUrl(),
                canal.getId(),
                canal.getPlaceholder(),
                canal.getProgramacao().getAo_vivo(),
                canal.getProgramacao().isPrivado(),
                pendenTIM);
    }

    public AudioManager getmAudioManager() {
        return mAudioManager;
    }

    /**
     * Caches the audio service and the player layout views from the given root; managerPlayer
     * calls it first, so every later view access depends on these ids existing in that layout.
     */
    private void findViews(View view) {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        loadingLayout = (RelativeLayout) view.findViewById(R.id.ly_player_loading);
        lyTxtLoading = (LinearLayout) view.findViewById(R.id.ly_player_txt_loading);
        txtPlayerMsg = (TextView) view.findViewById(R.id.txt_player_msg);
        txtPlayerSubTitle = (TextView) view.findViewById(R.id.txt_player_subtitle);
        tutorial = (RelativeLayout) view.findViewById(R.id.rl_tutorial);
        placeHolderImage = (ImageView) view.findViewById(R.id.img_place_holder);
        placeHolder = (RelativeLayout) view.findViewById(R.id.ly_player);
        frame = (FrameLayout) view.findViewById(R.id.storm_player);
    }

    /**
     * Prepares the player for one stream: it resets the overlays, wires the tutorial and
     * placeholder taps, and builds a CustomMediaStreamModel. A new fragment is created, configured
     * and added only when that model is valid; otherwise playerFragment and tracker keep whatever
     * they held before.
     */
    protected void managerPlayer(final View view, Streamings streaming, String streamingUrl, int idCanal, final String placeHolderUrl, boolean live, final boolean privado, final boolean pendenTIM) {
        findViews(view);

        // The message container is switched on here, while the loading overlay stays hidden until
        // a player callback calls showLoading.
        lyTxtLoading.setVisibility(View.VISIBLE);
        hideLoading();
        tutorial.setVisibility(View.GONE);

        canal.addBadStreaming(streamingUrl);

        // The result also gates the model's auto-play, combined with pendenTIM.
        autoPlay = isAutoPlay(privado, user.canSeeVideoPrivate(), user.canSeeVideoFree());

        notifyCastVideo(canal);

        // Tapping the overlay hides it and records that the tutorial should not be shown again.
        tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tutorial.setVisibility(View.GONE);
                user.showTutorial(false);
            }
        });

        ImageLoader.getInstance().displayImage(placeHolderUrl, placeHolderImage, Utils.getDefaultImageOptions());
        // When pendenTIM is false, a tap starts playback in the existing fragment, if there is
        // one. When it is true, the tap goes to managerUser to sign in or subscribe.
        placeHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!pendenTIM) {
                    new PushWooshUtils(PlayerActivityManager.this).clickPremiumContent(false);
                    // canal.getBestStreaming() must be non-null here, since its URL is read for
                    // the analytics event.
                    analyticsEventos.assistiuAOVivoEvent(canal.getBestStreaming().getUrl().toString(), canal.getProgramacao().getTitulo());
                    placeHolder.setVisibility(View.GONE);
                    if (playerFragment != null) {
                        playerFragment.setAutoPlay(true);
                        playerFragment.startVideo();
                    }
                } else {
                    new PushWooshUtils(PlayerActivityManager.this).clickPremiumContent(true);
                    managerUser(privado);
                }
            }
        });

        // 1 - Set data Params
        CustomMediaStreamModel model = new CustomMediaStreamModel.Builder()
                .customerId(String.valueOf(user.getId()))
                .mediaStreamBaseUrl("https://mdstrm.com/live-stream-playlist/")
                .mediaStreamAccessTokenParamUrl("/master.m3u8?access_token=")
                .mediaStreamId(streaming == null ? null : streaming.getMediastream_id())
                .isMediaStream(streaming != null && streaming.is_mediastream())
                .accessToken(streaming == null ? null : streaming.getMediastream_access_token())
                .legacyUrl(streamingUrl)
                .isAutoPlay(autoPlay && pendenTIM)
                .build();

        // 2 - Set user Token && MediaStream params
        if (model.isValid()) {
            // Each valid call creates a new fragment and replaces the previous reference; the
            // streaming auth URL carries the channel id as its canal parameter.
            playerFragment = CustomMediaStreamFragment.newInstance(model);
            playerFragment.setStormPlayerListener(this);
            playerFragment.setUserData(user.getToken(), "https://www.streaming.example/api/auth/streaming/?canal=" + idCanal);
            ViewTreeObserver vto = frame.getViewTreeObserver();
            // The frame is handed to the fragment only after a global layout pass, when it has
            // been measured; the listener removes itself on its first call, so the hand-over
            // happens once.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    frame.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    playerFragment.setFrameFullscreen(frame);
                }
            });

            // Auto-start path: the same steps the placeholder tap performs, done immediately, plus
            // the one-time tutorial.
            if (autoPlay && pendenTIM) {
                analyticsEventos.assistiuAOVivoEvent(canal.getBestStreaming().getUrl().toString(), canal.getProgramacao().getTitulo());
                placeHolder.setVisibility(View.GONE);
                managerTutorial();
            }

            playerFragment.setAutoPlay(autoPlay && pendenTIM);
            playerFragment.isLive(live);
            // Pairs the model with this fragment; its ping is started in onPlayerStart and stopped
            // on every status change and in onPause.
            tracker = new CustomMediaStreamTracker(model, playerFragment);

            // A failed transaction, such as a commit after the activity saved its state, is logged
            // rather than thrown, and the player stays unattached.
            try {
                getFragmentManager().beginTransaction().add(R.id.storm_player, playerFragment).commit();
            } catch (Exception e) {
                Log.e(TAG, "Erro ao adicionar o player", e);
            }
        }
    }

    /**
     * A private channel needs canSeeVideoPrivate and a free one needs canSeeVideoFree, both read
     * from user; for example, a free channel and a user allowed free video gives true.
     */
    private boolean isAutoPlay(boolean isVideoPrivado, boolean userCanSeePrivateVideos, boolean userCanSeeFreeVideos){
        return (isVideoPrivado && user.canSeeVideoPrivate()) || (!isVideoPrivado && user.canSeeVideoFree());
    }

    /**
     * Shows the tutorial the first time only: the flag is cleared as the overlay appears, so later
     * calls hide it.
     */
    private void managerTutorial() {
        if (user.showPlayerTutorial()) {
            user.showTutorial(false);
            tutorial.setVisibility(View.VISIBLE);
        } else {
            tutorial.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (playerFragment != null) {
            playerFragment.onDestroyPlayer();
            playerFragment.setAutoPlay(false);

            if (frame != null) {
                frame.removeAllViews();
            }
        }

        if (tracker != null) {
            tracker.stopTrackPing();
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Utils.returnDefaultOptions(this);
    }

    @Override
    public void onSuccessPos() {
        super.onSuccessPos();
    }

    @Override
    public void onSuccessPre() {
        super.onSuccessPre();
    }

    /**
     * Flags the channel as low only when a low stream with a non-empty URL exists; otherwise it
     * just logs. It shows the overlay with a route-change message, which onPlayerStart later
     * replaces, and it does not change the player URL itself.
     */
    public void changeToLow() {
        if (canal != null && canal.getStreamings_low() != null && canal.getBestStreamingLow() != null && !Utils.ehVazio(canal.getBestStreamingLow().getUrl())) {
            Utils.dLog("PlayerManager - ChangeToLow.");
            isLow = true;
            canal.setLow(isLow);
            showLoading();
            txtPlayerMsg.setText("Estamos preparando");
            txtPlayerSubTitle.setText("uma melhor rota de transmissão!");
        } else {
            Utils.dLog("PlayerManager - Erro.");
        }
    }

    /**
     * Runs on each buffering event. While video is running, each call increments buffering_count
     * and updates time. Once the count reaches MAX_FREQ_BUFFER (2) with time within MAX_TIME, the
     * URL in use is marked bad and the player is moved to the channel's current best stream.
     */
    public void checkBestCDN() {
        if (videoIsRunning) {
            time = System.currentTimeMillis() - time;
            buffering_count++;
        }

        Utils.dLog("URL ===> " + canal.getBestStreaming().getUrl());

        if (canal != null) {
            // Runs on every call, before the threshold test, whether or not the video was running.
            canal.checkBetStreaming();
        }

        if (buffering_count >= MAX_FREQ_BUFFER && time <= MAX_TIME) {

            if (canal != null) {
                Streamings lowStreaming = canal.getBestStreamingLow();
                Streamings bestStreaming = canal.getBestStreaming();

                // The URL marked bad follows the low flag set by changeToLow: the best low URL
                // when the channel is low, otherwise the regular best URL.
                if(canal.getLow()) {
                    canal.addBadStreaming(lowStreaming.getUrl());
                } else {
                    canal.addBadStreaming(bestStreaming.getUrl());
                }

                // The best streaming is read again after the URL was marked bad. After the change,
                // time and the counter restart from 0 so a new window of two buffers begins.
                playerFragment.changeStreamingUrl(canal.getBestStreaming().getUrl());
                time = 0;
                buffering_count = 0;
            }
        }
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Routes a viewer without access. On a private channel, a subscriber whose status is pending,
     * suspended or cancelled gets a dialog whose positive button opens payment history, and
     * nothing else starts; any other user goes to plans. On a free channel the user goes to social
     * login, and both routes use a slide transition.
     */
    private void managerUser(boolean privado) {
        Intent assinatura;

        if (privado) {
            if (user.getUserStatus() == UserStatus.ASSINANTE_PENDENTE || user.getUserStatus() == UserStatus.ASSINANTE_SUSPENSO || user.getUserStatus() == UserStatus.ASSINANTE_CANCELADO) {
                AlertUtil.showDialogAlert(this, getResources().getString(R.string.alerta_problema_assinatura), null, getResources().getString(R.string.alerta_btn_fechar), getResources().getString(R.string.alerta_btn_checar), new AlertUtil.AlertListener() {
                    @Override
                    public void onClickPositive() {
                        Intent it = new Intent(getApplicationContext(), HistoricoPagamentoActivity.class);
                        startActivity(it);
                    }
                });

                return;
            } else {
                assinatura = new Intent(getApplicationContext(), PlanActivity.class);
            }
        } else {
            assinatura = new Intent(getApplicationContext(), LoginRedesSociaisActivity.class);
        }
        startActivity(assinatura);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // If the layout changed, reset the Fullscreen bit
        super.onConfigurationChanged(newConfig);
        // Landscape gives the player fullscreen and full-screen system options, and portrait
        // restores both; other orientation values change nothing. The system options are applied
        // even when no fragment exists.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (playerFragment != null) {
                playerFragment.showFullscreen();
                isFullscreen = true;
            }
            Utils.getFullscreenOptions(this);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (playerFragment != null) {
                playerFragment.showPortrait();
                isFullscreen = false;
            }
            Utils.returnDefaultOptions(this);
        }
    }

    /**
     * Returns the entitlement value from managerPlayer, not whether the player actually started.
     */
    public boolean isAuthPlay() {
        return autoPlay;
    }

    @Override
    public void onPlayerChangeStatus(StormPlayerStatus status, String message) {
        // Every status change stops the tracker ping first, and onPlayerStart restarts it. The
        // status then goes to the helper with this activity as its
        // CustomMediaStreamStatusListener.
        tracker.stopTrackPing();
        CustomMediaStreamStatusHelper.onPlayerChangeStatus(status, message,this);
    }

    @Override
    public void onDecodeError(StormPlayerStatus status, String message) {
        // Decode errors are answered by switching to the channel's low-quality streams.
        changeToLow();
    }

    @Override
    public void onUserForbidden(StormPlayerStatus status, String message) {

        // The screen returns to the home fragment before the dialog appears; the dialog's help
        // button opens the contact screen.
        notifyChangeFragment(new HomeFragment());

        AlertUtil.showDialogAlert(this, message, null, getResources().getString(R.string.alerta_btn_fechar), getResources().getString(R.string.alerta_btn_ajuda), new AlertUtil.AlertListener() {
            @Override
            public void onClickPositive() {
                startActivity(new Intent(PlayerActivityManager.this, FaleConoscoActivity.class));
            }
        });
    }

    @Override
    public void onUserUnauthorized(StormPlayerStatus status, String message) {
        // An unauthorized response ends the session: the user is logged out and any cast is
        // stopped before returning home, and the dialog's positive button opens login.
        user.logout();
        disconnectVideoCast();
        notifyChangeFragment(new HomeFragment());


        AlertUtil.showDialogAlert(this, message, null, getResources().getString(R.string.alerta_btn_fechar), "FAZER LOGIN", new AlertUtil.AlertListener() {
            @Override
            public void onClickPositive() {
                startActivity(new Intent(PlayerActivityManager.this, LoginActivity.class));

            }
        });

    }

    @Override
    public void onUserAuthorized(StormPlayerStatus status, String message) {
        // Authorization, preparing and buffering all show the overlay; start, pause, error and
        // finish hide it.
        showLoading();
    }

    @Override
    public void onPlayerPreparing(StormPlayerStatus status, String message) {
        showLoading();
    }

    @Override
    public void onPlayerBuffering(StormPlayerStatus status, String message) {
        showLoading();
        // Each buffering event shows the overlay and counts toward a route change in checkBestCDN.
        checkBestCDN();
    }

    @Override
    public void onPlayerStart(StormPlayerStatus status, String message) {
        Log.e(CustomMediaStreamStatusHelper.TAG, "Player Start Url: " + canal.getBestStreaming());
        // Marks playback as running so later buffering counts, and restores the default overlay
        // texts that changeToLow may have replaced. It hides the placeholder, lifts the portrait
        // lock from onPause so rotation can trigger fullscreen, and starts the tracker ping.
        videoIsRunning = true;
        hideLoading();
        txtPlayerMsg.setText("Estamos preparando");
        txtPlayerSubTitle.setText("a sua transmissão!");
        placeHolder.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        tracker.startTrackPing();
    }

    @Override
    public void onPlayerPause(StormPlayerStatus status, String message) {
        // Clearing videoIsRunning means buffering reported while stopped is not counted by
        // checkBestCDN.
        videoIsRunning = false;
        hideLoading();
    }

    @Override
    public void onPlayerError(StormPlayerStatus status, String message) {
        // Same as pause: buffers stop counting and the overlay is hidden.
        videoIsRunning = false;
        hideLoading();
    }

    @Override
    public void onPlayerFinish(StormPlayerStatus status, String message) {
        // Same as pause: buffers stop counting and the overlay is hidden.
        videoIsRunning = false;
        hideLoading();
    }
}
