/*
 * Shows a championship's matches as a list of game rows, with live matches first, then upcoming
 * ones, then finished ones. The constructor reorders the given list once into mSource.
 * getItemCount, onCreateViewHolder and onBindViewHolder then read that stored order, and each row
 * is a BaseGameHolder set up with its match and the screen history list.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.teams.championshipBracket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.listener.RecyclerViewOnItemClickListener;
import com.garvafen.esporteinterativo3.reminders.MatchReminderHelper;
import com.garvafen.esporteinterativo3.view.adapter.viewHolder.BaseGameHolder;

import java.util.ArrayList;
import java.util.Collections;

public class ChampionshipBracketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private RecyclerViewOnItemClickListener   listener;

    private ArrayList<ChampionshipMatchesModel.Match> mSource;
    /**
     * Passed unchanged to every row through setup2 at bind time.
     */
    private ArrayList<String> mScreenHistory;

    public ChampionshipBracketAdapter(ArrayList<ChampionshipMatchesModel.Match> matchList, ArrayList<String> screenHistory) {
        mSource = reorderMatches(matchList);
        new MatchReminderHelper();
        this.listener = listener;
        mScreenHistory = screenHistory;
    }

    /**
     * Builds a new list rather than sorting the input in place. Live and upcoming matches are
     * sorted by date ascending, and played ones by date descending, so the most recent result sits
     * just after the upcoming games. Example: played matches at millis 100 and 300 come out as
     * 300, then 100.
     */
    private ArrayList<ChampionshipMatchesModel.Match> reorderMatches(final ArrayList<ChampionshipMatchesModel.Match> matches) {

        ArrayList<ChampionshipMatchesModel.Match> liveMatches = new ArrayList<>();
        ArrayList<ChampionshipMatchesModel.Match> toBePlayedMatches = new ArrayList<>();
        ArrayList<ChampionshipMatchesModel.Match> playedMatches = new ArrayList<>();

        // A match joins each list whose check it passes, and a match passing none of the three is
        // not in the result. A null input list throws NullPointerException here.
        for (ChampionshipMatchesModel.Match match : matches){
            if (match.isLiveMatch()){
                liveMatches.add(match);
            }
            if (match.toBePlayed()){
                toBePlayedMatches.add(match);
            }
            if (match.played()){
                playedMatches.add(match);
            }
        }

        Collections.sort(liveMatches, (match1, match2) -> {
            return Long.compare(match1.getDateInMillis(), match2.getDateInMillis());
        });

        Collections.sort(toBePlayedMatches, (match1, match2) -> {
            return Long.compare(match1.getDateInMillis(), match2.getDateInMillis());
        });

        Collections.sort(playedMatches, (match1, match2) -> {
            return Long.compare(match2.getDateInMillis(), match1.getDateInMillis());
        });

        ArrayList<ChampionshipMatchesModel.Match> newOrder = new ArrayList<>();

        newOrder.addAll(liveMatches);
        newOrder.addAll(toBePlayedMatches);
        newOrder.addAll(playedMatches);

        return newOrder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return null != mSource ? mSource.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.vh_championship_bracket_game, viewGroup, false);

        return new BaseGameHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only creates BaseGameHolder rows.
        BaseGameHolder vh = (BaseGameHolder) viewHolder;
        vh.setup2(mSource.get(position), mScreenHistory);
    }
}
