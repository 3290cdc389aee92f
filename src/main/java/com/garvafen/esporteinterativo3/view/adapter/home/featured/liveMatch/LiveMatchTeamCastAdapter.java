/*
 * Shows a selected team's lineup during a live match: a header row, one row per player, then a
 * coach row. The lineup is not stored in the adapter; getItemCount and each player holder ask
 * MatchStatusModel for it, using the match id and whichever team id mSelectedTeam picks from
 * MatchByMinuteModel. Changing the models or the team therefore only means replacing fields and
 * rebinding. Each player row gets its own horizontal nested list driven by
 * LiveMatchPlayerActivityAdapter, while the coach row shows a name and the coach icon.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;

import java.util.List;

public class LiveMatchTeamCastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position 0 is always the header; every other position uses TYPE_ITEM, including the final
     * coach row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context             context;
    /**
     * 0 selects the first team of mMinute; any other value selects the second, in the lineup,
     * substitution and coach lookups.
     */
    private int                 mSelectedTeam = 0;
    private MatchByMinuteModel  mMinute;
    private MatchStatusModel    mStatus;
    private MatchStatsModel     mStats;

    public LiveMatchTeamCastAdapter(Context ctx, MatchByMinuteModel minute, MatchStatusModel status, MatchStatsModel stats){
        context     = ctx;
        mMinute     = minute;
        mStatus     = status;
        mStats      = stats;
    }

    /**
     * Replaces all three models together and rebinds every row, so the item count is recomputed
     * from the new lineup.
     */
    public void updateAdapter(MatchByMinuteModel minute, MatchStatusModel status, MatchStatsModel stats){
        mMinute = minute;
        mStatus = status;
        mStats = stats;

        notifyDataSetChanged();
    }

    /**
     * Switching team can change the lineup length, so a full data-set notification is used rather
     * than item-level updates.
     */
    public void setSelectedTeam(int selectedTeam) {
        mSelectedTeam = selectedTeam;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Without a minute model there is no match or team id to look up, so the list is empty,
        // header included.
        if(mMinute == null)
            return 0;

        // Example: an 11-player lineup gives 13 rows, with the header at 0, players at 1 to 11 and
        // the coach at 12.
        List<String> items = mStatus.getLineup(mMinute.getMatchId(), mSelectedTeam == 0 ? mMinute.getTeam1Id()
                                                                                        : mMinute.getTeam2Id());
        // header row plus one row per player plus the coach row
        return items.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch (viewType){
            case TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.vh_live_match_cast_header, parent, false);
                holder = new HeaderHolder(headerView);
                break;

            default:
                View playerView = inflater.inflate(R.layout.vh_live_match_cast_player, parent, false);
                holder = new PlayerCastHolder(playerView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        switch (holder.getItemViewType()){
            case TYPE_ITEM:
                PlayerCastHolder ph = (PlayerCastHolder) holder;
                // The header takes position 0, so position - 1 turns an adapter position into a
                // lineup index; the coach row ends up with an index equal to the lineup size.
                ph.setup(position - 1, mMinute, mStatus, mStats);
                break;

            case TYPE_HEADER:

                break;
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER
                             : TYPE_ITEM;
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View itemView) {super(itemView);}
    }

    /**
     * Inner rather than static, so it reads the adapter's current mSelectedTeam, context and
     * getItemCount on every bind.
     */
    private class PlayerCastHolder extends RecyclerView.ViewHolder {

        private TextView            mTextPlayerName;
        private RecyclerView        mRecyclerPlayerActivities;
        private ImageView           mImagePlayer;

        PlayerCastHolder(View itemView) {
            super(itemView);

            mTextPlayerName             = (TextView) itemView.findViewById(R.id.textPlayerName);
            mRecyclerPlayerActivities   = (RecyclerView) itemView.findViewById(R.id.recyclerPlayerActivities);
            mImagePlayer                = (ImageView) itemView.findViewById(R.id.imagePlayer);

        }

        public void setup(int position, MatchByMinuteModel minute, MatchStatusModel status, MatchStatsModel stats) {


            List<String> cast = status.getLineup(minute.getMatchId(), mSelectedTeam == 0 ? minute.getTeam1Id() : minute.getTeam2Id());
            // getItemCount minus header and coach is the lineup length; in the 11-player example,
            // index 11 (adapter position 12) fails position < sz and takes the coach branch.
            int sz = getItemCount() - 2;

            if(position < sz) {

                String person = cast.get(position);
                mTextPlayerName.setText(person);

                List<MatchStatusModel.Substitution> subs = status.getSubstitutions(minute.getMatchId(), mSelectedTeam == 0 ? minute.getTeam1Id() : minute.getTeam2Id());
                for(int i=0; i<subs.size(); i++){

                    MatchStatusModel.Event  sub = subs.get(i).events.get(1);
                    MatchStatusModel.Event resub = subs.get(i).events.get(0);

                    if((sub.person.contentEquals(person) || resub.person.contentEquals(person))
                            && !sub.person.contentEquals(cast.get(0))) {
                        resub.person.contentEquals(cast.get(0));
                    }
                }

                // Player and coach rows share one holder type and are recycled into each other, so
                // the icon is set on every bind.
                mImagePlayer.setImageResource(R.drawable.ic_player);

                // A new nested adapter and layout manager are built on each bind, scoped to this
                // player, the selected team and the current models.
                LiveMatchPlayerActivityAdapter adapter = new LiveMatchPlayerActivityAdapter(context, mSelectedTeam, person, minute, status, stats);

                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);

                mRecyclerPlayerActivities.setLayoutManager(manager);
                mRecyclerPlayerActivities.setAdapter(adapter);
            }else{
                // The coach lookup takes a 0 or 1 team index rather than the team id used for the
                // lineup.
                mTextPlayerName.setText(status.getCoach(minute.getMatchId(), mSelectedTeam == 0 ? 0 : 1));
                mImagePlayer.setImageResource(R.drawable.ic_coach);
            }
        }
    }
}
