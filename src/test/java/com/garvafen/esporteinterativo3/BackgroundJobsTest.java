/*
 * Robolectric tests of the app's background work: a push message reaching the messaging service,
 * match reminders armed through AlarmManager and re-armed by a ReminderService job, and a playing
 * VOD handed over to a Cast session with its expanded and mini controls. The JobQueue shadow
 * records every work Intent passed to JobScheduler, and runNextJob later replays the oldest one
 * into a freshly created ReminderService by calling onHandleWork itself. Each test sees an empty
 * queue and a fresh Timber tree because plantLog runs before it, while uprootLog removes the tree
 * afterwards. The cast tests need installPlayServices before playVod, and the last test leaves it
 * out to show that nothing is cast.
 */
package com.garvafen.esporteinterativo3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.app.JobIntentService;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel.Match;
import com.garvafen.esporteinterativo3.data.MatchDao;
import com.garvafen.esporteinterativo3.push.EIFirebaseMessagingService;
import com.garvafen.esporteinterativo3.reminders.MatchReminderHelper;
import com.garvafen.esporteinterativo3.reminders.ReminderNotificationService;
import com.garvafen.esporteinterativo3.reminders.ReminderService;
import com.garvafen.esporteinterativo3.utils.castController.CustomMiniControllerFragment;
import com.garvafen.esporteinterativo3.view.activity.video.ExpandedControlsActivity;
import com.garvafen.esporteinterativo3.view.custom.TNTPlayerView;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;
import com.garvafen.esporteinterativo3.view.vod.VODActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowJobScheduler;
import timber.log.Timber;

/**
 * Registers JobQueue for every test in the class, so each JobScheduler enqueue these tests cause
 * passes through it.
 */
@Config(shadows = BackgroundJobsTest.JobQueue.class)
public class BackgroundJobsTest extends AppTest {

    /** JobScheduler as Robolectric keeps it, also holding the work items that Android would hand to the job. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class JobQueue extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static, so tests can reach it without a shadow instance, which means it outlives a
         * single test and must be cleared in plantLog; the synchronized wrapper lets the enqueuing
         * code and the test's reads share it without racing.
         */
        static final List<Intent> WORK = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            // The work Intent is stamped with the job's service component so runNextJob can check
            // which service the work was meant for; super.enqueue still runs, so the shadow's own
            // job bookkeeping and return value stay as usual.
            WORK.add(work.getIntent().setComponent(job.getService()));
            return super.enqueue(job, work);
        }
    }

    /**
     * An instance field, so each test starts with an empty list of logged messages.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Timber.Tree tree = new Timber.Tree() {
        // Priority, tag and throwable are dropped; assertions only see the message text.
        @Override protected void log(int priority, String tag, String message, Throwable t) { log.add(message); }
    };

    @Before public void plantLog() { JobQueue.WORK.clear(); Timber.plant(tree); }

    /**
     * uprootAll removes every planted tree, not only this test's.
     */
    @After public void uprootLog() { Timber.uprootAll(); }

    /** Runs the next enqueued job as the system does: the service is created and its work handed to onHandleWork. */
    private static void runNextJob() throws Exception {
        // Fails the test when no work has arrived by the time the waitFor condition gives up;
        // index 0 is then taken so jobs run in the order they were enqueued.
        assertTrue(waitFor(() -> !JobQueue.WORK.isEmpty()));
        Intent work = JobQueue.WORK.remove(0);
        assertEquals(ReminderService.class.getName(), work.getComponent().getClassName());
        // onHandleWork is protected in JobIntentService, so reflection with setAccessible lets the
        // test call it directly and synchronously on the test thread.
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        // create() runs the service's onCreate before the same Intent is handed to onHandleWork,
        // matching the order the system uses.
        onHandleWork.invoke(Robolectric.buildService(ReminderService.class, work).create().get(), work);
    }

    private NotificationManager notifications() { return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE); }

    @Test
    public void j22PushMessageReachesTheDeclaredServiceWhichLogsIt() {
        // setPackage narrows the query to this app, so the size check below counts only services
        // this app declares for the messaging action.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, services.size());
        assertEquals(EIFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);

        event.putExtra("from", "/topics/gols").putExtra("title", "Gol dos Leões!");
        // startCommand(0, 1) delivers the Intent through onStartCommand with no flags and start id
        // 1.
        Robolectric.buildService(EIFirebaseMessagingService.class, event).create().startCommand(0, 1);
        // Passing the log as the failure message shows everything that was logged when no line
        // matches.
        assertTrue(log.toString(), log.stream().anyMatch(m -> m.startsWith("Received remote notification") && m.contains("Gol dos Leões!")));
        // Receiving the message only logs it; no notification is posted.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    /**
     * Builds a match in Fixture status whose date is the given day formatted as yyyy-MM-dd;
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    private static Match match(int id, Calendar day, String time, String teamA, String teamB) {
        Match m = new Match();
        m.match_id = id;
        m.date_utc = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        m.time_utc = time;
        m.team_A_name = teamA;
        m.team_B_name = teamB;
        m.status = "Fixture";
        return m;
    }

    private static List<Long> alarmTimes(ShadowAlarmManager alarms) {
        // Sorting makes the comparison independent of the order the alarms were set in.
        return alarms.getScheduledAlarms().stream().map(a -> a.triggerAtTime).sorted().collect(Collectors.toList());
    }

    @Test
    public void j23ReminderFiresNotifiesOpensHomeAndIsRescheduledAfterBoot() throws Exception {
        // Days are taken relative to now so the matches stay in the future on every run;
        // Calendar.add rolls over month and year ends.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar dayAfter = (Calendar) tomorrow.clone();
        dayAfter.add(Calendar.DAY_OF_MONTH, 1);
        Match first = match(50005, tomorrow, "16:00:00", "Leões FC", "Falcões AC");
        Match second = match(50006, tomorrow, "18:00:00", "Tubarões EC", "Corsários SC");
        Match later = match(50007, dayAfter, "16:00:00", "Falcões AC", "Tubarões EC");
        MatchReminderHelper reminders = new MatchReminderHelper();
        // Added out of kickoff order, so the alarm check below depends on the helper ordering
        // matches itself and not on insertion order.
        for (Match m : Arrays.asList(second, later, first)) reminders.addMatchReminder(m);

        // Only the earliest match's day is armed.
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        // Both alarms fall on tomorrow at 16:00 and 18:00, listed ascending; the match on the day
        // after has none yet.
        assertEquals(Arrays.asList(first.matchDate().getTime(), second.matchDate().getTime()), alarmTimes(alarms));

        // Fires the alarm the shadow reports next; the assertions below expect it to be match
        // 50005 at 16:00.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // The fired PendingIntent only records a service start, so the service is built and
        // started by hand on the next line.
        Intent fired = shadowOf(app).getNextStartedService();
        assertEquals(ReminderNotificationService.class.getName(), fired.getComponent().getClassName());
        Robolectric.buildService(ReminderNotificationService.class, fired).create().startCommand(0, 1);
        // The notification id is the match id, 50005.
        assertTrue(waitFor(() -> shadowOf(notifications()).getNotification(50005) != null));
        Notification n = shadowOf(notifications()).getNotification(50005);
        assertEquals("Início de Partida", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Leões FC x Falcões AC está para começar!", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notifications().getNotificationChannel(n.getChannelId()));
        // The saved Intent behind the content PendingIntent shows which activity a tap opens.
        assertEquals(HomeV2Activity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // The fired reminder is removed and the rest rescheduled.
        runNextJob();
        assertFalse(reminders.hasRemindersForMatch(first));
        // Only the 18:00 alarm for match 50006 is left.
        assertEquals(Collections.singletonList(second.matchDate().getTime()), alarmTimes(alarms));

        // A reboot drops every alarm; BOOT_COMPLETED reaches the declared receiver, whose job arms the stored reminders again.
        alarmManager.cancelAll();
        // The broadcast goes to the manifest receiver, whose work is caught by JobQueue and run by
        // runNextJob.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        runNextJob();
        assertEquals(Collections.singletonList(second.matchDate().getTime()), alarmTimes(alarms));
        // JobScheduler only binds job services that are protected by BIND_JOB_SERVICE, so the
        // manifest entry must declare it.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE,
                app.getPackageManager().getServiceInfo(new ComponentName(app, ReminderService.class), 0).permission);
    }

    @Test
    public void j23BootAfterAMissedKickoffDropsItAndArmsTheNextMatchDay() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The yesterday 16:00 kickoff is already past when the boot job runs.
        Match missed = match(50003, yesterday, "16:00:00", "Tubarões EC", "Falcões AC");
        Match next = match(50005, tomorrow, "16:00:00", "Leões FC", "Falcões AC");
        // Both were stored before the phone went off; the first kicked off meanwhile, so its alarm never fired.
        MatchDao stored = EsporteInterativoApplication.get().getComponent().getAppDatabase().matchDao();
        // Inserted straight into the DAO, so no alarm exists before the boot broadcast.
        stored.insertAll(missed, next);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        runNextJob();
        // The past match is deleted from storage instead of being armed.
        assertNull(stored.findMatchById(50003));
        assertEquals(Collections.singletonList(next.matchDate().getTime()),
                alarmTimes(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))));
    }

    /**
     * Registers a package under the Play services name so the app treats it as installed; without
     * this the cast test at the end shows nothing being cast.
     */
    private void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(app.getPackageManager()).installPackage(gms);
    }

    private VODActivity playVod() throws Exception {
        HomeV2Activity home = openHome("assinante@standin.test", "assina123");
        VODActivity vod = launch(VODActivity.class, VODActivity.Companion.getIntentFromDeepLink(home, "v01", null)).get();
        // Waits until the VOD screen has both created its player and loaded a media item into it.
        assertTrue(waitFor(() -> localPlayer(vod) != null && localPlayer(vod).getCurrentMediaItem() != null));
        return vod;
    }

    private static Player localPlayer(VODActivity vod) {
        return ((TNTPlayerView) vod.findViewById(R.id.tntPlayerView)).getPlayerView().getPlayer();
    }

    /**
     * Assumes the child at index is a TextView; any other view type makes the cast throw.
     */
    private static String text(ViewGroup parent, int index) {
        return ((TextView) parent.getChildAt(index)).getText().toString();
    }

    @Test
    public void j24CastSessionPlaysTheVodWithExpandedAndMiniControls() throws Exception {
        installPlayServices();
        VODActivity vod = playVod();
        SessionManager sessions = CastContext.getSharedInstance(app).getSessionManager();
        RemoteMediaClient tv = sessions.startSession(new CastDevice("TV")).getRemoteMediaClient();
        assertTrue(waitFor(() -> tv.getMediaInfo() != null));
        // The TV must receive the same URI the local player had loaded.
        assertEquals(localPlayer(vod).getCurrentMediaItem().playbackProperties.uri.toString(), tv.getMediaInfo().getContentId());
        assertEquals("Os gols da rodada", tv.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));
        // Playback on the TV starts at the beginning, under one second in.
        assertTrue(tv.getApproximateStreamPosition() < 1000);
        // Once the session takes over, the local player goes back to STATE_IDLE.
        assertTrue(waitFor(() -> localPlayer(vod).getPlaybackState() == Player.STATE_IDLE));

        Intent expanded = nextStarted(vod);
        assertOpens(ExpandedControlsActivity.class, expanded);        ExpandedControlsActivity controls = launch(ExpandedControlsActivity.class, expanded).get();
        // The first child of the content root holds the title, description and device name as
        // children 0, 1 and 2.
        ViewGroup shown = (ViewGroup) ((ViewGroup) controls.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Os gols da rodada", text(shown, 0));
        assertEquals("Todos os gols da última rodada do estadual.", text(shown, 1));
        assertEquals("TV", text(shown, 2));

        // The media notification's forward action goes to the receiver the cast options name.
        String receiver = CastContext.getSharedInstance(app).getCastOptions().getCastMediaOptions().getMediaIntentReceiverClassName();
        // setClassName sends the broadcast explicitly to the receiver named in the cast options;
        // the skip step is 30000 ms, so the position goes from under 1000 ms to at least 30000 ms.
        app.sendBroadcast(new Intent(MediaIntentReceiver.ACTION_FORWARD).setClassName(app, receiver)
                .putExtra(MediaIntentReceiver.EXTRA_SKIP_STEP_MS, 30000L));
        assertTrue(waitFor(() -> tv.getApproximateStreamPosition() >= 30000));

        CustomMiniControllerFragment mini = (CustomMiniControllerFragment) vod.getSupportFragmentManager().findFragmentById(R.id.castMiniControllerFragment);
        assertEquals("Os gols da rodada", text((ViewGroup) mini.getView(), 0));
        // Button 0 of the mini controller ends the session, which is why the current session is
        // null right after.
        mini.getButtonImageViewAt(0).performClick();
        assertNull(sessions.getCurrentCastSession());
        // Ending the session finishes the expanded controls and brings the local player out of
        // STATE_IDLE.
        assertTrue(waitFor(() -> controls.isFinishing() && localPlayer(vod).getPlaybackState() != Player.STATE_IDLE));
    }

    @Test
    public void j24ExpandedControlsPauseAndSeekTheTv() throws Exception {
        installPlayServices();
        playVod();
        RemoteMediaClient tv = CastContext.getSharedInstance(app).getSessionManager().startSession(new CastDevice("TV")).getRemoteMediaClient();
        assertTrue(waitFor(() -> tv.getMediaInfo() != null));
        ExpandedControlsActivity controls = launch(ExpandedControlsActivity.class, new Intent(app, ExpandedControlsActivity.class)).get();
        List<View> found = new ArrayList<>();
        collect(controls.getWindow().getDecorView(), found);
        // collect walks the tree depth-first with each parent before its children, so this takes
        // the first ImageButton in that order and the first SeekBar likewise.
        ImageButton playPause = (ImageButton) found.stream().filter(v -> v instanceof ImageButton).findFirst().get();
        SeekBar seek = (SeekBar) found.stream().filter(v -> v instanceof SeekBar).findFirst().get();

        playPause.performClick();
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, tv.getPlayerState());
        // Touches the middle of the seek bar, half its width across and half its height down.
        float x = seek.getWidth() * 0.5f, y = seek.getHeight() / 2f;
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Progress is read as seconds and the TV position is in milliseconds, so a progress of 90,
        // for example, must put the TV at 90000 ms.
        assertTrue(seek.getProgress() > 60);
        assertEquals(seek.getProgress() * 1000L, tv.getApproximateStreamPosition());
        playPause.performClick();
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, tv.getPlayerState());
    }

    /**
     * Adds the view before its children, so the decor view comes first in the list.
     */
    private static void collect(View v, List<View> found) {
        found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
    }

    @Test
    public void j24WithoutPlayServicesNothingIsCast() throws Exception {
        VODActivity vod = playVod();
        RemoteMediaClient tv = CastContext.getSharedInstance(app).getSessionManager().startSession(new CastDevice("TV")).getRemoteMediaClient();
        // Idling the main looper runs any pending work, so a cast that was going to start would
        // have done so before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tv.getMediaInfo());
        assertNotEquals(Player.STATE_IDLE, localPlayer(vod).getPlaybackState());
    }
}
