/*
 * Shows a championship's teams as tappable tiles, each with a name and logo, marked selected when
 * the shared selection list contains the team. A tap only forwards the team to TeamItemListener.
 * The selected look updates when setup runs again, for example after a notifyDataSetChanged from
 * the parent row's refresh.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.teams;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TeamPickerListAdapter extends RecyclerView.Adapter {

    public interface TeamItemListener {
        void teamSelected(ChampionshipResponseModel.TeamModel team);
    }

    private List<ChampionshipResponseModel.TeamModel> mTeams;
    /**
     * Passed to every TeamItem and read on each bind, never changed here.
     */
    private List<ChampionshipResponseModel.TeamModel> mSelectedTeams;
    private TeamItemListener mListener;

    public TeamPickerListAdapter(List<ChampionshipResponseModel.TeamModel> teams, TeamItemListener listener, List<ChampionshipResponseModel.TeamModel> selectedTeams) {
        mTeams = teams;
        mListener = listener;
        mSelectedTeams = selectedTeams;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.vh_team_item, parent, false);

        return new TeamItem(view, mListener, mSelectedTeams);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TeamItem)holder).setup(mTeams.get(position));
    }

    @Override
    public int getItemCount() {
        return mTeams.size();
    }

    private static class TeamItem extends RecyclerView.ViewHolder {

        private ChampionshipResponseModel.TeamModel mTeam;
        private List<ChampionshipResponseModel.TeamModel> mSelectedTeams;

        private ImageView mImageTeam;
        private TextView mTextTeam;

        private TeamItemListener mListener;

        public TeamItem(View itemView, TeamItemListener listener, List<ChampionshipResponseModel.TeamModel> selectedTeams) {
            super(itemView);

            mSelectedTeams = selectedTeams;
            mImageTeam = (ImageView)itemView.findViewById(R.id.imageTeam);
            mTextTeam = (TextView)itemView.findViewById(R.id.textTeam);

            mListener = listener;

            // Reads mTeam at tap time, so a reused tile reports the team from its latest bind;
            // with a null listener, taps do nothing.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.teamSelected(mTeam);
                }
            });
        }

        public void setup(ChampionshipResponseModel.TeamModel team) {
            mTeam = team;

            mTextTeam.setText(team.name);

            // The drawable is cleared and the randomLogo resource set before the loader request,
            // so a reused tile does not show the previous team's picture while loading.
            mImageTeam.setImageDrawable(null);
            mImageTeam.setImageResource(team.randomLogo());

            ImageLoader.getInstance().displayImage(team.imageURL, mImageTeam, Utils.getTeamLogoImageOptions());

            // Selected state is set from the shared list on every bind, since tiles are reused.
            itemView.setSelected(mSelectedTeams.contains(team));
        }
    }
}
