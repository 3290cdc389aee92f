/*
 * Tracks the live matches the user follows and runs one MatchMonitor per followed match, with
 * follow flags saved in the SharedPreferences file named after the package. Each monitor reports
 * back through dataUpdated, which keeps per-match commentary and goal lists. It flags goals first
 * seen after a match's first update, collects them in mEventsRef, and then forwards the data to
 * the listener. checkMatchesForMonitoring starts monitors for followed ids, matchFinished and
 * removeMatchMonitor stop them, and unregister stops all of them and clears every map.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;
import com.garvafen.esporteinterativo3.dagger.DaggerInterfaces;
import com.garvafen.esporteinterativo3.futvivo.MatchMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LiveMatchNotificationManager implements MatchMonitor.MatchMonitorListener{

    private HashMap<Integer, MatchMonitor> mMonitors;
    private SharedPreferences.Editor editor;
    private LiveMatchListener mListener;
    private HashMap<Integer, ArrayList<MatchByMinuteModel.Commentary>> mCommentaryHash;
    /**
     * Goals seen so far per match, newest first; a missing key means no update has arrived yet,
     * which dataUpdated treats as the first update.
     */
    private HashMap<Integer, ArrayList<MatchStatusModel.Goal>> mEventHash;
    /**
     * Goals waiting to be notified, across all matches; handed out by getEventsRef and trimmed by
     * sendEventToBottomOfList.
     */
    private ArrayList<MatchStatusModel.Goal> mEventsRef;
    private Context context;

    public interface LiveMatchListener {
        void dataUpdated(MatchByMinuteModel minute, MatchStatusModel matchStatusModel, MatchStatsModel matchStatsModel);

        void showEventNotification(MatchByMinuteModel match);
    }

    @Inject
    public LiveMatchNotificationManager(@DaggerInterfaces.ApplicationContext Context context) {
        this.context = context;
        this.mEventsRef = new ArrayList<>();
        this.mMonitors = new HashMap<>();
        this.mCommentaryHash = new HashMap<>();
        this.mEventHash = new HashMap<>();
        // A single editor is created here and reused for every follow and unfollow write.
        this.editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
    }

    public void setListener(LiveMatchListener listener) {
        this.mListener = listener;
    }

    /**
     * Dispara a monitoria para todos os jogos que o usuario estiver seguindo.
     *
     * @param liveMatchesIds IDs dos jogos.
     */
    public void checkMatchesForMonitoring(ArrayList<Integer> liveMatchesIds) {
        for (Integer id : liveMatchesIds) {
            if (isFollowingMatch(id)) {
                addMatchMonitor(id);
            }
        }
    }

    public void followMatch(int match) {
        if (match != 0) {
            // The key embeds the id and the stored value is the id itself, so isFollowingMatch can
            // check both; id 0 is never written because 0 is the default that means not following.
            editor.putInt("FollowingLiveMatch" + match, match);
            editor.commit();
        }
    }

    public void unFollowMatch(int match) {
        if (match != 0) {
            editor.remove("FollowingLiveMatch" + match);
            editor.commit();
        }
    }

    public boolean isFollowingMatch(int match) {
        boolean res = false;

        if (match != 0) {
            // Reads the same file the editor writes; for example, following match 523 stores
            // "FollowingLiveMatch523" = 523, and this returns true.
            int following = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("FollowingLiveMatch" + match, 0);
            if (following != 0 && following == match) {
                res = true;
            }
        }

        return res;

    }

    public void addMatchMonitor(int match) {
        // The commentary list is reset to empty whether or not a monitor already exists.
        mCommentaryHash.put(match, new ArrayList<>());
        if (mMonitors.get(match) == null) {
            mMonitors.put(match, new MatchMonitor(EsporteInterativoApplication.getStaticContext(), this, String.valueOf(match)));
        } else {
            // An existing monitor is restarted by stopping and then starting it, not replaced.
            mMonitors.get(match).stopMonitoring();
            mMonitors.get(match).startMonitoring();

        }
    }

    public void removeMatchMonitor(int match) {
        mCommentaryHash.remove(match);
        if (mMonitors.get(match) != null) {
            mMonitors.get(match).stopMonitoring();
            mMonitors.remove(match);
        }
    }

    @Override
    public void updateError(String error) {

    }

    @Override
    public void dataUpdated(MatchByMinuteModel minute, MatchStatusModel status, MatchStatsModel statistics) {

        int matchId = Integer.parseInt(minute.getMatchId());

        // Must be read before mEventHash is filled below; on a match's first update its existing
        // goals are stored without notification.
        boolean isFirstUpdate = mEventHash.get(matchId) == null;

        mCommentaryHash.put(matchId, minute.getComments(null));

        ArrayList<MatchByMinuteModel.Commentary> newComments = null;
        if (mCommentaryHash.get(matchId).size() > 0) {
            newComments = minute.getComments(mCommentaryHash.get(matchId).get(0));
        } else {
            newComments = minute.getComments(null);
        }

        if (newComments != null) {
            newComments.addAll(mCommentaryHash.get(matchId));
        }

        mCommentaryHash.put(matchId, newComments);

        List<MatchStatusModel.Goal> goals = status
                .getGoals(minute.getMatchId());

        // Most recent goals first
        Collections.sort(goals, (o1, o2) -> Integer.compare(
                o2.getGoalTime(), o1.getGoalTime()));


        ArrayList<MatchStatusModel.Goal> newEvents = new ArrayList<>();
        ArrayList<MatchStatusModel.Goal> previousEvents =
                mEventHash.get(matchId) != null ?
                        mEventHash.get(matchId) : new ArrayList<>();

        // contains relies on Goal.equals to spot goals already stored; each new goal gets the
        // match id and is flagged for notification only after the first update.
        for (MatchStatusModel.Goal goal : goals) {
            if (!previousEvents.contains(goal)) {
                goal.setMatchId(matchId);
                goal.setShowNotification(!isFirstUpdate);
                newEvents.add(goal);
            }
        }

        if (mEventHash.get(matchId) == null) {
            mEventHash.put(matchId, newEvents);
        } else {
            // New goals go to the front, keeping the stored list newest first because goals were
            // sorted by descending time.
            mEventHash.get(matchId).addAll(0, newEvents);
        }

        filterEventNotifications(matchId, minute);

        if( mListener != null) {
            mListener.dataUpdated(minute, status, statistics);
        }
    }

    private void filterEventNotifications(int id, MatchByMinuteModel match) {

        // Scans every stored goal of the match but adds only flagged goals not already pending.
        for (MatchStatusModel.Goal event : mEventHash.get(id)) {
            if (!mEventsRef.contains(event) && event.showNotification()) {
                mEventsRef.add(event);
            }
        }

        if( mListener != null) {
            // The listener is called after every update, even when no goal was added.
            mListener.showEventNotification(match);
        }
    }

    @Override
    public void matchFinished(int matchId) {
        removeMatchMonitor(matchId);
    }

    public ArrayList<MatchStatusModel.Goal> getEventsRef() {
        return mEventsRef;
    }

    public void sendEventToBottomOfList(MatchStatusModel.Goal event) {
        // Clearing the flag first keeps filterEventNotifications from adding the goal back on the
        // next update.
        event.setShowNotification(false);
        mEventsRef.remove(event);
    }

    public void unregister() {
        for (MatchMonitor monitor : mMonitors.values()) {
            monitor.stopMonitoring();
        }
        // New empty maps make the next update of any match count as its first, so goals already in
        // that match raise no notification.
        mEventsRef = new ArrayList<>();
        mMonitors = new HashMap<>();
        mCommentaryHash = new HashMap<>();
        mEventHash = new HashMap<>();
    }
}
