/*
 * Loads the championship list and each championship's matches from EIApiLayer, and answers queries
 * about them for screens. The constructor starts loadChampionships. On success it stores the list,
 * starts loadMatches and tells each Listener championshipsLoaded. loadMatches requests every
 * championship's matches together and calls loadFinished once all have arrived, after which
 * isLoaded reports true. The query methods read the shared mChampionshipList and mChampionships,
 * so what they return depends on how much has loaded. A separate path, loadProgramForTitle,
 * fetches a channel's live program list once, caches it by channel and reports programs whose
 * title matches to the single LiveProgramListener.
 */
package com.garvafen.esporteinterativo3.futvivo;

import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.api.model.LiveProgramModel;
import com.garvafen.esporteinterativo3.api.service.EIApiLayer;
import com.garvafen.esporteinterativo3.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FutvivoManager {

    /**
     * Holds one team's matches split into played, live and still-to-play lists, each kept in the
     * order nextMatchesForTeam sorted them. The constructor stores the lists it is given rather
     * than copies.
     */
    public static class TeamMatchDetails {
        public List<ChampionshipMatchesModel.Match> mPlayed;
        public List<ChampionshipMatchesModel.Match> mToplay;
        public List<ChampionshipMatchesModel.Match> mLive;

        public TeamMatchDetails(List<ChampionshipMatchesModel.Match> played, List<ChampionshipMatchesModel.Match> live, List<ChampionshipMatchesModel.Match> toplay) {
            this.mPlayed = played;
            this.mLive = live;
            this.mToplay = toplay;
        }

        public List<ChampionshipMatchesModel.Match> getPlayed() {
            return mPlayed;
        }

        public List<ChampionshipMatchesModel.Match> getLive() {
            return mLive;
        }

        public List<ChampionshipMatchesModel.Match> getToplay() {
            return mToplay;
        }

        /**
         * Returns the first limit entries of mToplay, which come soonest in date order; with limit
         * 3 and five fixtures, the first three come back. The size check runs only after an add,
         * so a limit of 0 or less never matches and the whole list is returned.
         */
        public List<ChampionshipMatchesModel.Match> getNextGames(int limit) {
            List<ChampionshipMatchesModel.Match> games = new ArrayList<>();

            for (ChampionshipMatchesModel.Match m : mToplay) {
                games.add(m);
                if (games.size() == limit) {
                    break;
                }
            }

            return games;
        }

        /**
         * Walks mPlayed backwards from its end, so the most recent matches come first: with limit
         * 2 and played matches A, B, C in ascending date order, it returns C, B. As in
         * getNextGames, a limit below 1 returns every entry.
         */
        public List<ChampionshipMatchesModel.Match> getLastPlayed(int limit) {
            List<ChampionshipMatchesModel.Match> games = new ArrayList<>();

            ListIterator<ChampionshipMatchesModel.Match> li = mPlayed.listIterator(mPlayed.size());

            while (li.hasPrevious()) {
                games.add(li.previous());
                if (games.size() == limit) {
                    break;
                }
            }

            return games;
        }
    }

    /**
     * championshipsLoaded fires when the championship list arrives, and loadFinished fires once
     * every championship's matches have been merged. Both are called from subscribers observed on
     * the Android main thread.
     */
    public interface Listener {
        void championshipsLoaded();
        void loadFinished();
    }

    public interface LiveProgramListener {
        void programLoaded(int channel, String title, LiveProgramModel.LiveProgram tvProgram);
    }

    /**
     * Only one program listener is held, and each loadProgramForTitle call replaces it, so earlier
     * callers stop getting results.
     */
    private LiveProgramListener mListener;

    private List<ChampionshipResponseModel.ChampionshipModel> mChampionshipList;

    /**
     * loadMatches fills this with one model per championship; entries are only ever appended here.
     */
    public List<ChampionshipMatchesModel> mChampionships = new ArrayList<>();

    private List<Listener> mListeners = new ArrayList<>();

    /**
     * Each guard is cleared when its load starts. canLoadMatches is never set back, and
     * canLoadChampionships is restored only by a failed request, so after a success neither load
     * runs again.
     */
    private boolean canLoadChampionships = true;
    private boolean canLoadMatches = true;

    private EIApiLayer mEIApiLayer;
    /**
     * Program lists already fetched, keyed by channel, which loadChannel reuses instead of
     * requesting again.
     */
    private HashMap<Integer, List<LiveProgramModel.LiveProgram>> mLoadedPrograms = new HashMap<>();
    /**
     * Channels whose request has started; a channel is removed again only if its request fails.
     */
    private List<Integer> mLoading = new ArrayList<>();
    /**
     * Counts championships whose matches are still outstanding. Starting at 1 keeps isLoaded false
     * until loadMatches sets the real count and the zip brings it to 0.
     */
    private int mLoadCount;
    private String mTitle;

    private long mStartTime;

    /**
     * Injecting the singleton is enough to start the championship request.
     */
    @Inject
    public FutvivoManager(EIApiLayer client) {
        mEIApiLayer = client;

        mLoadCount = 1;

        loadChampionships();
    }

    /**
     * On success the list is stored before loadMatches runs, because loadMatches does nothing
     * while mChampionshipList is null, and only then are listeners told. On error the guard is
     * reopened so a later call can retry.
     */
    public void loadChampionships() {
        if (canLoadChampionships) {
            canLoadChampionships = false;
            mEIApiLayer.getChampionships().observeOn(AndroidSchedulers.mainThread()).subscribe(championshipResponseModel -> {
                mChampionshipList = Arrays.asList(championshipResponseModel.championships);

                loadMatches();

                for (Listener l :mListeners) {
                    l.championshipsLoaded();
                }
            }, throwable -> {
                canLoadChampionships = true;
            });
        }
    }

    /**
     * Collects every upcoming fixture across the loaded championships; a match counts only if its
     * status is exactly "Fixture" and its date is after now. Each round is read from one source
     * only: its groups if present, otherwise its aggrs, otherwise its plain matches. Each match
     * picked gets its championship name set before it is added.
     */
    public ArrayList<ChampionshipMatchesModel.Match> filterNextGames() {
        ArrayList<ChampionshipMatchesModel.Match> matchList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        if (mChampionships != null && mChampionships.size() > 0) {
            for (ChampionshipMatchesModel model : mChampionships) {
                if (model.rounds != null && model.rounds.size() > 0) {

                    for (ChampionshipMatchesModel.Round round : model.rounds) {
                        if (round.aggrs != null || round.matches != null || round.groups != null) {
                            if (round.groups != null) {
                                for (int i = 0; i < round.groups.size(); i++) {
                                    ChampionshipMatchesModel.Group group = round.groups.get(i);

                                    if (group.matches != null) {
                                        for (ChampionshipMatchesModel.Match match : group.matches) {
                                            if (match.status.equals("Fixture") && match.matchDate() != null && match.matchDate().getTime() > calendar.getTimeInMillis()) {
                                                match.setChampionshipName(model.searchChampionShipForMatch(match.match_id));
                                                matchList.add(match);
                                            }
                                        }
                                    }
                                }
                            } else if (round.aggrs != null) {

                                for (int i = 0; i < round.aggrs.size(); i++) {
                                    for (ChampionshipMatchesModel.Match match : round.aggrs.get(i).matches) {
                                        if (match.status.equals("Fixture") && match.matchDate() != null && match.matchDate().getTime() > calendar.getTimeInMillis()) {
                                            match.setChampionshipName(model.searchChampionShipForMatch(match.match_id));
                                            matchList.add(match);
                                        }
                                    }
                                }
                            } else if (round.matches != null) {
                                for (ChampionshipMatchesModel.Match match : round.matches) {
                                    if (match.status.equals("Fixture") && match.matchDate() != null && match.matchDate().getTime() > calendar.getTimeInMillis()) {
                                        match.setChampionshipName(model.searchChampionShipForMatch(match.match_id));
                                        matchList.add(match);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The sort works on the raw UTC fields. With a time, the date and time are parsed
        // together; without one, the date alone is parsed, which gives midnight.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

        // Two matches with the same eiplus of 0 or 1 are ordered by full date and time. Otherwise
        // they are compared by day only, and on the same day the higher eiplus goes first.
        // Example: A has eiplus "1" and B has none, both on one date; eiA is 1 and eiB is 0, so
        // Integer.compare(0, 1) returns -1 and A sorts ahead even if it starts later.
        Collections.sort(matchList, (match, matchB) -> {
            Calendar aCal = Calendar.getInstance();
            Calendar bCal = Calendar.getInstance();

            try {
                Date aDate;
                Date bDate;

                if (match.time_utc != null && !match.time_utc.equals("")) {
                    aDate = sdf1.parse(match.date_utc + " " + match.time_utc);
                } else {
                    aDate = sdf2.parse(match.date_utc);
                }

                if (matchB.time_utc != null && !matchB.time_utc.equals("")) {
                    bDate = sdf1.parse(matchB.date_utc + " " + matchB.time_utc);
                } else {
                    bDate = sdf2.parse(matchB.date_utc);
                }

                aCal.setTime(aDate);
                bCal.setTime(bDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int eiA = 0;
            if (match.eiplus != null) {
                // eiplus must be integer text; a null counts as 0.
                eiA = Integer.parseInt(match.eiplus);
            }

            int eiB = 0;
            if (matchB.eiplus != null) {
                eiB = Integer.parseInt(matchB.eiplus);
            }

            if ((eiA == 0 && eiB == 0) || (eiA == 1 && eiB == 1)) {
                return Long.compare(aCal.getTimeInMillis(), bCal.getTimeInMillis());
            } else {
                try {
                    Date dateA = sdf2.parse(match.date_utc);
                    Date dateB = sdf2.parse(matchB.date_utc);

                    aCal.setTime(dateA);
                    bCal.setTime(dateB);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (aCal.getTimeInMillis() == bCal.getTimeInMillis()) {
                    return Integer.compare(eiB, eiA);
                } else {
                    return Long.compare(aCal.getTimeInMillis(), bCal.getTimeInMillis());
                }
            }
        });

        return  matchList;
    }

    /**
     * Runs only once the championship list exists, and only once overall. It sets mLoadCount to
     * the number of championships and starts one match request per championship.
     */
    public void loadMatches() {
        if (canLoadMatches) {
            if (mChampionshipList != null) {
                canLoadMatches = false;
                this.mLoadCount = mChampionshipList.size();

                mStartTime = new Date().getTime();

                List<Observable<ChampionshipMatchesModel>> observables = new ArrayList<>();

                for (ChampionshipResponseModel.ChampionshipModel c : mChampionshipList) {
                    observables.add(mEIApiLayer.getChampionshipMatches(c.id));
                }

                // zip waits until every request has produced a value, then the combiner adds each
                // model and counts it down. With three championships, mLoadCount goes from 3 to 0
                // in one pass and true is emitted. With an empty list the count already starts at
                // 0, so isLoaded is true and the combiner has nothing to count.
                Observable<Boolean> matchLoadingObservable =  Observable.zip(observables, objects -> {
                    boolean isFinished = false;

                    for (Object o : objects) {
                        mChampionships.add((ChampionshipMatchesModel) o);

                        mLoadCount--;
                    }

                    if (mLoadCount == 0) {
                        isFinished = true;
                    }

                    return isFinished;
                });

                matchLoadingObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
                    if (aBoolean) {
                        loadFinished();
                    }
                }, throwable -> {
                    canLoadChampionships = true;
                });
            }
        }
    }

    /**
     * True when the loaded matches for this championship id include any round whose isCup holds.
     * It is false while that championship's matches have not loaded.
     */
    public boolean isChampionshipBracket(ChampionshipResponseModel.ChampionshipModel championship) {
        for (ChampionshipMatchesModel model : mChampionships) {
            if (model.competition_id == championship.id) {
                if (model.rounds != null && model.rounds.size() > 0) {
                    for (ChampionshipMatchesModel.Round round : model.rounds) {
                        if (round.isCup()) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public List<ChampionshipResponseModel.ChampionshipModel> getChampionships() {
        return mChampionshipList;
    }

    /**
     * Lists each championship whose teams include teamId; the break keeps a championship from
     * being added twice. It reads mChampionshipList, so the championships must have loaded.
     */
    public List<ChampionshipResponseModel.ChampionshipModel> getChampionshipsForTeam(int teamId) {
        List<ChampionshipResponseModel.ChampionshipModel> models = new ArrayList<>();

        for (ChampionshipResponseModel.ChampionshipModel model : mChampionshipList) {
            if (model.teams != null) {
                for (ChampionshipResponseModel.TeamModel team : model.teams) {
                    if (team.id == teamId) {
                        models.add(model);
                        break;
                    }
                }
            }
        }

        return models;
    }

    /**
     * Returns the first team with this id across all championships, or null when none matches or
     * the list has not loaded yet.
     */
    public ChampionshipResponseModel.TeamModel getTeamForId(int id) {
        if (mChampionshipList != null) {
            for (ChampionshipResponseModel.ChampionshipModel cm : mChampionshipList) {
                if (cm.teams != null && cm.teams.length > 0) {
                    for (ChampionshipResponseModel.TeamModel tm : cm.teams) {
                        if (tm.id == id) {
                            return tm;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Logs the milliseconds since loadMatches started its requests.
     */
    private void loadFinished() {
        Utils.dLog("Elapsed: " + (new Date().getTime() - mStartTime));
        for (Listener l :mListeners) {
            l.loadFinished();
        }
    }

    public boolean isLoaded() {
        return mLoadCount == 0;
    }

    /**
     * A listener already registered is ignored, so each one is notified once per event.
     */
    public void addListener(Listener l) {
        if (!mListeners.contains(l)) {
            mListeners.add(l);
        }
    }

    public void removeListener(Listener l) {
        mListeners.remove(l);
    }

    /**
     * Gathers the team's matches from every loaded championship and sorts them by matchDate
     * ascending. Matches without a date compare as earlier than dated ones, so they lead the list.
     * Each match then goes to played if played(), else to to-play if toBePlayed(), and any match
     * that reports neither is treated as live.
     */
    public TeamMatchDetails nextMatchesForTeam(int teamId) {
        List<ChampionshipMatchesModel.Match> matches = new ArrayList<>();

        for (ChampionshipMatchesModel cm : mChampionships) {
            matches.addAll(cm.getMatchesForTeam(teamId));
        }

        Collections.sort(matches, (matchA, matchB) -> {
            if (matchB.matchDate() != null) {
                if (matchA.matchDate() != null) {
                    return matchA.matchDate().compareTo(matchB.matchDate());
                } else {
                    return -1;
                }
            } else {
                return matchA.matchDate() != null ? 1 : 0;
            }
        });

        List<ChampionshipMatchesModel.Match> playedMatches = new ArrayList<>();
        List<ChampionshipMatchesModel.Match> liveMatches = new ArrayList<>();
        List<ChampionshipMatchesModel.Match> toPlayMatches = new ArrayList<>();

        for (ChampionshipMatchesModel.Match m : matches) {
            if (m.played()) {
                playedMatches.add(m);
            } else if (m.toBePlayed()) {
                toPlayMatches.add(m);
            } else {
                liveMatches.add(m);
            }
        }

        return new TeamMatchDetails(playedMatches, liveMatches, toPlayMatches);
    }

    /**
     * The listener and title are shared by every channel lookup, so searchProgram always matches
     * against the latest title.
     */
    public void loadProgramForTitle(String title, Integer channel, LiveProgramListener listener) {
        this.mListener = listener;
        this.mTitle = title;

        loadChannel(channel);
    }

    /**
     * Each channel is fetched only once. The first call requests its programs and marks it
     * loading. Later calls reuse the cached list once it has arrived, and do nothing while the
     * request is still out. A failure unmarks the channel so the next call fetches again.
     */
    private void loadChannel(final Integer canal) {
        if (mLoading.contains(canal)) {
            if (mLoadedPrograms.containsKey(canal)) {
                searchProgram(canal, mLoadedPrograms.get(canal));
            }
        } else {
            mEIApiLayer.getLiveProgramInfo(canal)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        mLoadedPrograms.put(canal, model.getPrograms());
                        searchProgram(canal, model.getPrograms());
                    }, throwable -> {
                        mLoading.remove(canal);
                    });

            mLoading.add(canal);
        }
    }

    /**
     * Compares each program title with the lowercased, trimmed search title by exact equality, so
     * "Live Match " matches only a program titled "live match". Every matching program is
     * reported, with the title as it was passed in.
     */
    private void searchProgram(int channel, List<LiveProgramModel.LiveProgram> programs) {
        String title = mTitle.toLowerCase().trim();
        for(LiveProgramModel.LiveProgram program : programs) {
            if (program.getTitle().equals(title)) {
                if (mListener != null) {
                    mListener.programLoaded(channel, mTitle, program);
                }
            }
        }
    }

    public void removeLiveProgramListener() {
        mListener = null;
    }

    private Observable<List<ChampionshipResponseModel.ChampionshipModel>> mChampionshipObservable;

    /**
     * Returns the cached list if there is one. Otherwise it creates and keeps one shared request,
     * so concurrent subscribers share a single network call, and stores the result in
     * mChampionshipList for later calls. Unlike loadChampionships, it neither starts loadMatches
     * nor notifies listeners.
     */
    public Observable<List<ChampionshipResponseModel.ChampionshipModel>> getChampionshipsObs() {
        if (mChampionshipList != null) {
            return Observable.just(mChampionshipList);
        } else {
            if (mChampionshipObservable == null) {
                mChampionshipObservable = mEIApiLayer.getChampionships().flatMap(championshipResponseModel -> {
                    mChampionshipList = Arrays.asList(championshipResponseModel.championships);

                    return Observable.just(mChampionshipList);
                }).share();
            }

            return mChampionshipObservable;
        }
    }

}
