/*
 * Shows up to the first ten matches of a list as game rows, each drawn by a shared game holder.
 * The holder also receives a screen history list. The match list is held by reference, so changes
 * made by the caller show on the next bind.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.listener.RecyclerViewOnItemClickListener;
import com.garvafen.esporteinterativo3.view.adapter.viewHolder.BaseGameHolder;

import java.util.ArrayList;

public class NextGamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<ChampionshipMatchesModel.Match> mSource;
    private ArrayList<String> mScreenHistory;


    public NextGamesAdapter(ArrayList<ChampionshipMatchesModel.Match> source, ArrayList<String> screenHistory, RecyclerViewOnItemClickListener listener) {
        super();
        this.mSource = source;
        this.mScreenHistory = screenHistory;
    }


    @Override
    public int getItemCount() {
        // Caps the list at ten rows. For example, 14 matches show the first 10, and 6 matches show
        // all 6.
        return mSource.size() <= 10 ? mSource.size() : 10;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_my_teams_next_games, viewGroup, false);
        BaseGameHolder viewHolder = new BaseGameHolder(v);
        return  viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // onCreateViewHolder only ever builds BaseGameHolder instances, so the cast always holds.
        // Row i binds list index i, which is below ten because of the cap.
        BaseGameHolder mHolder = (BaseGameHolder) viewHolder;
        ChampionshipMatchesModel.Match match = this.mSource.get(i);
        mHolder.setup(match, mScreenHistory);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView r) {
        super.onAttachedToRecyclerView(r);

    }
}
