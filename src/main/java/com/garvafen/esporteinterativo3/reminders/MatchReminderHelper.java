/*
 * Stores match reminders in the app database through MatchDao and keeps device alarms in step with
 * them through ReminderReceiver. Adding a match inserts it once per id and then rebuilds the
 * alarms, and removing one deletes the row and cancels its alarm. addClosestMatchReminder is the
 * shared rebuild step. Alarms identify a match by its id as a decimal string, which the
 * notification service later turns back into a row through getMatchForId.
 */
package com.garvafen.esporteinterativo3.reminders;

import android.content.Context;

import com.garvafen.esporteinterativo3.EsporteInterativoApplication;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.data.AppDatabase;
import com.garvafen.esporteinterativo3.data.MatchDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Helper class aiding in the management of match reminders.
 */
public class MatchReminderHelper {

    private static final String TAG = "MatchReminderHelper";

    private MatchDao mMatchDao;
    private AppDatabase mDB;
    private Context mCtx;

    /**
     * Pulls the application context and database from the application object, so the application
     * must be set up before any instance is created.
     */
    public MatchReminderHelper() {
        mCtx = EsporteInterativoApplication.getStaticContext();
        mDB = EsporteInterativoApplication.get().getComponent().getAppDatabase();
        mMatchDao = mDB.matchDao();
    }

    /**
     * Fetches the database and DAO again if either field is null, then returns the cached DAO.
     */
    private MatchDao getMatchDao(){
        if (mDB == null)
            mDB = EsporteInterativoApplication.get().getComponent().getAppDatabase();

        if (mMatchDao == null)
            mMatchDao = mDB.matchDao();

        return mMatchDao;
    }

    private void scheduleAlarm(String startDate, String matchID) {
        ReminderReceiver.scheduleAlarm(mCtx, startDate, matchID);
    }

    private void unscheduleAlarm(String matchID) {
        ReminderReceiver.unscheduleAlarm(mCtx, matchID);
    }

    /**
     * A match whose id is already stored is ignored; otherwise it is inserted and the alarms are
     * rebuilt, so it is armed if it falls on the earliest day.
     */
    public void addMatchReminder(ChampionshipMatchesModel.Match match) {

        if (getMatchDao().findMatchById(match.match_id) == null) {
            getMatchDao().insert(match);
            Timber.tag(TAG).d("Match added");
            addClosestMatchReminder();
        }
    }

    public void removeMatchReminder(ChampionshipMatchesModel.Match match) {

        ChampionshipMatchesModel.Match foundMatch = getMatchDao().findMatchById(match.match_id);
        if (foundMatch != null && foundMatch.match_id == match.match_id) {

            getMatchDao().delete(match);
            Timber.tag(TAG).d("Match deleted");

            // The id string must equal the type used when the alarm was scheduled, or the cancel
            // finds no alarm.
            unscheduleAlarm(Integer.toString(match.match_id));
        }
    }

    public boolean hasRemindersForMatch(ChampionshipMatchesModel.Match match) {
        ChampionshipMatchesModel.Match unnoticedMatch = getMatchDao().findMatchById(match.match_id);
        if (unnoticedMatch != null) {
            Timber.tag(TAG).d("has Reminder for Match");
            return true;
        }

        return false;
    }

    /**
     * Takes the id as text because it arrives as an intent type; a non-numeric value throws inside
     * the try and yields null, as does an id with no stored row.
     */
    public ChampionshipMatchesModel.Match getMatchForId(String _match_id) {

        try {
            ChampionshipMatchesModel.Match match = getMatchDao().findMatchById(Integer.parseInt(_match_id));

            if (match != null) {
                Timber.tag(TAG).d("has Reminder for Match");
                return match;
            }

            return null;
        } catch (Exception e) {
            Timber.w(e, "Invalid Match Id");
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Keeps at most one day's reminders armed: every stored alarm is cancelled, matches already
     * started are deleted, and alarms are set only for matches on the same calendar day as the
     * earliest match not yet started.
     */
    public void addClosestMatchReminder() {

        try {
            List<ChampionshipMatchesModel.Match> all = getMatchDao().getAll();

            if (all != null && all.size() > 0) {
                // Ascending by match time, undated matches first, so index 0 is the earliest match.
                Collections.sort(all, (o1, o2) -> {
                    if (o1.matchDate() == null || o2.matchDate() == null)
                        return o1.matchDate() != null ? 1 : (o2.matchDate() != null ? -1 : 0);
                    if (o2.matchDate().getTime() >  o1.matchDate().getTime())
                        return -1;
                    if (o2.matchDate().getTime() == o1.matchDate().getTime())
                        return 0;
                    return 1;
                });

                Calendar firstMatchDate = Calendar.getInstance();
                Calendar auxDate = Calendar.getInstance();

                List<ChampionshipMatchesModel.Match> list = new ArrayList<>();

                list.add(all.get(0));
                firstMatchDate.setTime(list.get(0).matchDate());

                // Every stored match has its alarm cancelled first, so only the matches collected
                // here end up armed afterwards.
                for (ChampionshipMatchesModel.Match  championshipMatch : all) {

                    unscheduleAlarm(Integer.toString(championshipMatch.match_id));

                    // Worked case with now at 12:00: stored matches today at 10:00, 18:00 and
                    // 20:00, and tomorrow at 15:00. Index 0 (10:00) seeds the list and the anchor
                    // day, but it has passed, so it is deleted and dropped from the list. With the
                    // list empty, 18:00 becomes the anchor; 18:00 and 20:00 share its day and are
                    // kept, tomorrow is skipped, and two alarms are set.
                    if (championshipMatch.matchDate().getTime() < Calendar.getInstance().getTimeInMillis()) {
                        removeMatchReminder(championshipMatch);
                        list.remove(championshipMatch);
                        continue;
                    }

                    auxDate.setTime(championshipMatch.matchDate());
                    if (list.isEmpty())
                        firstMatchDate.setTime(championshipMatch.matchDate());
                    if (sameDay(firstMatchDate, auxDate)) {
                        // The contains check stops the match added before the loop from being
                        // listed twice.
                        if (!list.contains(championshipMatch))
                            list.add(championshipMatch);
                    }

                }

                for (ChampionshipMatchesModel.Match match : list){
                    // Date and time are joined with a space to fit the yyyy-MM-dd HH:mm:ss pattern
                    // the receiver parses.
                    scheduleAlarm(match.date_utc + " " + match.time_utc, Integer.toString(match.match_id));
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Compares year, month and day of month as read in each calendar's time zone, so two times on
     * the same local date match whatever their hour.
     */
    private boolean sameDay(Calendar firstMatchDate, Calendar auxDate) {

        return  firstMatchDate.get(Calendar.YEAR) == auxDate.get(Calendar.YEAR) &&
                firstMatchDate.get(Calendar.MONTH) ==  auxDate.get(Calendar.MONTH) &&
                firstMatchDate.get(Calendar.DAY_OF_MONTH) == auxDate.get(Calendar.DAY_OF_MONTH);
    }
}
