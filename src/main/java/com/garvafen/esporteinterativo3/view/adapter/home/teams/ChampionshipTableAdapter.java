/*
 * Builds a standings list with one row per championship group. Each group row shows a header text,
 * a vertical stack of team name and logo rows that it inflates and trims itself, and a
 * sideways-scrolling grid of statistics filled by ChampionshipTableRowAdapter. Teams are resolved
 * from ranking team ids through FutvivoManager, and the team id given to the constructor is
 * highlighted in both the name stack and the grid. Both parts derive stripe colours from the same
 * row parity, so a team's name and its stats share a colour.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.teams;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipTableModel;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ChampionshipTableAdapter extends RecyclerView.Adapter {

    private ChampionshipTableModel mTable;
    private FutvivoManager mManager;
    /**
     * The team to highlight, compared with each team's id in the name rows and, through the row
     * adapter, in the stats grid.
     */
    private int mTeamId;

    public ChampionshipTableAdapter(ChampionshipTableModel table, FutvivoManager manager, int teamId) {
        mTable = table;
        mManager = manager;
        mTeamId = teamId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.vh_championship_group, parent, false);

        // Every row uses the same group holder, so there is no view-type switch; the manager and
        // highlighted team are fixed into the holder when it is created.
        RecyclerView.ViewHolder holder = new ChampionshipGroupHolder(v, mManager, mTeamId);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ChampionshipGroupHolder ih = (ChampionshipGroupHolder) holder;

        // The header text, the ranking table and, through numberOfGroups, the row count all come
        // from the table model.
        String header = mTable.headerForPosition(position);
        ChampionshipTableModel.ResultTable resultTable = mTable.groupForPosition(position);

        ih.setup(header, resultTable);
    }

    @Override
    public int getItemCount() {
        return mTable.numberOfGroups();
    }

    /**
     * Adds mSpace pixels to the right edge of every item in the stats grid; only the right offset
     * is set, so the other edges stay 0.
     */
    private static class EndSpaceDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;

        public EndSpaceDecoration(int space){
            mSpace = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.right = mSpace;
        }
    }

    /**
     * A plain holder for one team row inside a group, created and owned by ChampionshipGroupHolder
     * rather than by a RecyclerView.
     */
    private static class TeamHolder {

        private View mView;
        private TextView mTextName;
        private ImageView mImageView;
        private View mMyTeamView;
        private View mRoot;
        /**
         * Index of the row within its group, fixed at creation; it decides the stripe colour, so a
         * row keeps its stripe when rebound to a different team.
         */
        private int mPosition;

        public TeamHolder(View v, int position) {
            mView = v;
            mTextName = (TextView) v.findViewById(R.id.textTeam);
            mImageView = (ImageView) v.findViewById(R.id.imageTeam);
            mMyTeamView = v.findViewById(R.id.viewMyTeam);
            mRoot = v.findViewById(R.id.root);
            mPosition = position;
        }

        public View getView() {
            return mView;
        }

        public void setup(ChampionshipTableModel.Ranking ranking, ChampionshipResponseModel.TeamModel team, int teamId) {
            if(team != null)
                mTextName.setText(team.sigla);
            else
                mTextName.setText("");

            if(team != null) {
                // The random logo is set before ImageLoader is asked to display imageURL into the
                // same view.
                mImageView.setImageResource(team.randomLogo());
                ImageLoader.getInstance().displayImage(team.imageURL, mImageView, Utils.getTeamLogoImageOptions());
            }else
                mImageView.setImageResource(R.drawable.random_team_logo_01);

            // A team the manager could not resolve (null) is never highlighted.
            if(team != null && teamId == team.id){
                mRoot.setBackgroundResource(R.color.table_line_selected);
                mMyTeamView.setVisibility(View.VISIBLE);
            }else {
                mMyTeamView.setVisibility(View.GONE);

                // Index 0, the first team, gets table_row_odd; ChampionshipTableRowAdapter binds
                // that same team at adapter position 1, whose remainder 1 also picks
                // table_row_odd, so both halves of a line match.
                switch (mPosition % 2) {
                    case 0:
                        mRoot.setBackgroundResource(R.color.table_row_odd);
                        break;

                    case 1:
                        mRoot.setBackgroundResource(R.color.table_row_even);
                        break;
                }
            }
        }
    }

    private static class ChampionshipGroupHolder extends RecyclerView.ViewHolder {

        private RecyclerView mRecycler;
        private TextView mTextHeader;
        /**
         * Vertical container for the team rows; its children mirror mViews one to one.
         */
        private LinearLayout mTeamHolder;

        private FutvivoManager mManager;
        /**
         * Team row holders reused across binds and kept the same length as the ranking being
         * shown.
         */
        private List<TeamHolder> mViews = new ArrayList<>();
        private ChampionshipTableRowAdapter mAdapter;
        private GridLayoutManager mLayoutManager;
        private int mTeamId;

        public ChampionshipGroupHolder(View itemView, FutvivoManager manager, int teamId) {
            super(itemView);

            mManager = manager;
            mTeamId = teamId;
            mRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            // The decoration is added once here; adding it in setup would stack the spacing again
            // on each rebind.
            mRecycler.addItemDecoration(new EndSpaceDecoration((int) Utils.convertDpToPixel(12)));

            mTeamHolder = (LinearLayout) itemView.findViewById(R.id.teamHolder);

            mTextHeader = (TextView) itemView.findViewById(R.id.textHeader);
        }

        public void setup(String header, ChampionshipTableModel.ResultTable resultTable) {

            // Rows are added or removed only at the end so the count matches the ranking, e.g. a
            // 4-team group rebound to a 6-team group inflates rows with indexes 4 and 5, and going
            // back to 4 teams removes those two.
            if(mViews.size() < resultTable.ranking.size()){
                while(mViews.size() < resultTable.ranking.size()){
                    View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.vh_championship_team_row, null);
                    mViews.add(new TeamHolder(view, mViews.size()));
                    mTeamHolder.addView(view);
                }
            } else if(mViews.size() > resultTable.ranking.size()) {
                while(mViews.size() > resultTable.ranking.size()) {
                    TeamHolder holder = mViews.remove(mViews.size() - 1);
                    mTeamHolder.removeView(holder.getView());
                }
            }

            mTextHeader.setText(header);

            for (int x = 0; x < resultTable.ranking.size(); x++)
                mViews.get(x).setup(resultTable.ranking.get(x), mManager.getTeamForId(resultTable.ranking.get(x).team_id), mTeamId);

            // Span count is ranking size + 1, equal to the row adapter's item count, so the header
            // and every team row fill one column of the horizontal grid; the manager is replaced
            // only when that size changes.
            if(mLayoutManager == null) {
                mLayoutManager = new GridLayoutManager(itemView.getContext(), resultTable.ranking.size() + 1, GridLayoutManager.HORIZONTAL, false);
                mRecycler.setLayoutManager(mLayoutManager);
            }else if(mLayoutManager.getSpanCount() != resultTable.ranking.size() + 1){
                mLayoutManager = new GridLayoutManager(itemView.getContext(), resultTable.ranking.size() + 1, GridLayoutManager.HORIZONTAL, false);
                mRecycler.setLayoutManager(mLayoutManager);
            }

            // The row adapter is created once per holder and then given new tables through
            // updateData; its highlighted team stays the one passed at creation.
            if(mAdapter == null){
                mAdapter = new ChampionshipTableRowAdapter(resultTable, mTeamId);
                mRecycler.setAdapter(mAdapter);
            }else{
                mAdapter.updateData(resultTable);
            }
        }
    }
}
