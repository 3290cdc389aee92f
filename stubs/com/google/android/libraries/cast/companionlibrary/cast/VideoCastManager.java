// Stand-in for the Cast Companion Library's VideoCastManager, working over the CastContext stand-in:
// connected while a cast session exists, it loads media on that session's RemoteMediaClient.
package com.google.android.libraries.cast.companionlibrary.cast;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumer;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.NoConnectionException;
import com.google.android.libraries.cast.companionlibrary.cast.exceptions.TransientNetworkDisconnectionException;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class VideoCastManager {
    private static final Map<Context, VideoCastManager> INSTANCES = new WeakHashMap<>();

    private final Context context;
    private final String applicationId;
    private final SessionManager sessionManager;
    private final CopyOnWriteArraySet<VideoCastConsumer> consumers = new CopyOnWriteArraySet<>();
    private final RemoteMediaClient.Callback statusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            for (VideoCastConsumer consumer : consumers) {
                consumer.onRemoteMediaPlayerStatusUpdated();
            }
        }
    };
    /**
     * These three values are only stored, unlike the real library, where the UI counter starts and
     * stops device discovery and the volume step sizes volume-key changes.
     */
    private int uiCounter;
    private double volumeStep;
    private int features;

    private VideoCastManager(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
        this.sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        sessionManager.addSessionManagerListener(new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                session.getRemoteMediaClient().registerCallback(statusCallback);
                for (VideoCastConsumer consumer : consumers) {
                    // wasLaunched is always true here, even when an existing session is joined,
                    // unlike the real manager, which passes whether the receiver app was launched.
                    consumer.onApplicationConnected(new ApplicationMetadata(VideoCastManager.this.applicationId), sessionId, true);
                }
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                session.getRemoteMediaClient().unregisterCallback(statusCallback);
                for (VideoCastConsumer consumer : consumers) {
                    consumer.onApplicationDisconnected(error);
                    consumer.onDisconnected();
                }
            }
        }, CastSession.class);
    }

    public static synchronized VideoCastManager initialize(Context context, String applicationId, Class<?> targetActivity, String dataNamespace) {
        Context application = context.getApplicationContext();
        VideoCastManager instance = INSTANCES.get(application);
        if (instance == null) {
            instance = new VideoCastManager(application, applicationId);
            INSTANCES.put(application, instance);
        }
        return instance;
    }

    public VideoCastManager setVolumeStep(double volumeStep) {
        this.volumeStep = volumeStep;
        return this;
    }

    public void enableFeatures(int capabilities) {
        features = capabilities;
    }

    public synchronized void incrementUiCounter() {
        uiCounter++;
    }

    public synchronized void decrementUiCounter() {
        uiCounter--;
    }

    public void addVideoCastConsumer(VideoCastConsumer consumer) {
        consumers.add(consumer);
    }

    public boolean isConnected() {
        return sessionManager.getCurrentCastSession() != null;
    }

    public MenuItem addMediaRouterButton(Menu menu, int menuResourceId) {
        return CastButtonFactory.setUpMediaRouteButton(context, menu, menuResourceId);
    }

    /**
     * TransientNetworkDisconnectionException is never thrown here, unlike the real manager, which
     * throws it while reconnecting.
     */
    public MediaInfo getRemoteMediaInformation() throws TransientNetworkDisconnectionException, NoConnectionException {
        return remoteMediaClient().getMediaInfo();
    }

    public int getPlaybackStatus() throws TransientNetworkDisconnectionException, NoConnectionException {
        return remoteMediaClient().getPlayerState();
    }

    public void loadMedia(MediaInfo media, boolean autoPlay, int position) throws TransientNetworkDisconnectionException, NoConnectionException {
        remoteMediaClient().load(new MediaLoadRequestData.Builder()
                .setMediaInfo(media)
                .setAutoplay(autoPlay)
                .setCurrentTime(position)
                .build());
    }

    public void disconnect() {
        sessionManager.endCurrentSession(true);
    }

    private RemoteMediaClient remoteMediaClient() throws NoConnectionException {
        CastSession session = sessionManager.getCurrentCastSession();
        if (session == null) {
            throw new NoConnectionException();
        }
        return session.getRemoteMediaClient();
    }
}
