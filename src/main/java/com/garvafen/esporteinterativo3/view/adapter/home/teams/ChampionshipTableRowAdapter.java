/*
 * Renders the statistics side of one group's standings: a header row followed by one row per
 * ranking entry, each showing eight values. ChampionshipTableAdapter hosts it in a horizontal grid
 * whose span equals this item count and swaps in new tables through updateData. The row whose team
 * matches the team id given at construction is highlighted; other rows alternate colours by
 * position.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.teams;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipTableModel;

public class ChampionshipTableRowAdapter extends RecyclerView.Adapter {

    /**
     * Short labels for the eight stat columns; GOALS_SUM also serves as the key passed to
     * Ranking.getValue for the last value.
     */
    public enum Column {
        POINTS("PT"),
        GAMES("J"),
        VICTORIES("V"),
        DRAWS("E"),
        LOSES("D"),
        GOALS_PRO("GP"),
        GOALS_AGAINST("GC"),
        GOALS_SUM("SG");

        private String mName;

        Column(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * These types are 1 and 2, unlike 0 and 1 in the sibling adapters; only position 0 is a
     * header.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ROW = 2;

    private ChampionshipTableModel.ResultTable mTable;
    private int mTeamId;

    public ChampionshipTableRowAdapter(ChampionshipTableModel.ResultTable table, int teamId) {
        mTable = table;
        mTeamId = teamId;
    }

    /**
     * Keeps mTeamId and rebinds every row from the new table, whose ranking size sets the new
     * count.
     */
    public void updateData(ChampionshipTableModel.ResultTable table) {
        mTable = table;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {

            case TYPE_ROW:
                View itemView = inflater.inflate(R.layout.vh_championship_row, parent, false);
                holder = new ColumnViewHolder(itemView);
                break;

            // Every type other than TYPE_ROW, TYPE_HEADER included, inflates the header layout.
            default:
                View headerView = inflater.inflate(R.layout.vh_championship_row_header, parent, false);
                holder = new HeaderViewHolder(headerView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case TYPE_ROW:
                ColumnViewHolder ch = (ColumnViewHolder) holder;
                // Position 0 is the header, so position - 1 is the ranking index; with 20 teams,
                // adapter positions 1 to 20 bind rankings 0 to 19.
                ch.setup(mTable.ranking.get(position-1), rowPosition(position), mTeamId);
                break;

            case TYPE_HEADER:

                break;
        }
    }

    /**
     * Positions run from 0 to ranking size, so the remainder by size + 1 returns the position
     * unchanged; e.g. with 20 teams, position 7 gives 7.
     */
    private int rowPosition(int position) {
        return position % (mTable.ranking.size() + 1);
    }

    private ChampionshipTableRowAdapter.Column columnForPosition(int position) {

        Column column = null;
        switch (position / (mTable.ranking.size() + 1)) {
            case 0:
                column = Column.POINTS;
                break;

            case 1:
                column = Column.GAMES;
                break;

            case 2:
                column = Column.VICTORIES;
                break;

            case 3:
                column = Column.DRAWS;
                break;

            case 4:
                column = Column.LOSES;
                break;

            case 5:
                column = Column.GOALS_PRO;
                break;

            case 6:
                column = Column.GOALS_AGAINST;
                break;

            default:
                column = Column.GOALS_SUM;
                break;
        }

        return column;
    }

    private ChampionshipTableModel.Ranking rankingForPosition(int position) {
        return mTable.ranking.get(position % (mTable.ranking.size() + 1));
    }

    @Override
    public int getItemCount() {
        // One header plus one row per ranking entry.
        return mTable.ranking.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER
                : TYPE_ROW;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one team's eight stat values in a single row, textValue0 through textValue7 in Column
     * order.
     */
    private static class ColumnViewHolder extends RecyclerView.ViewHolder {

        private TextView    mTextView0;
        private TextView    mTextView1;
        private TextView    mTextView2;
        private TextView    mTextView3;
        private TextView    mTextView4;
        private TextView    mTextView5;
        private TextView    mTextView6;
        private TextView    mTextView7;


        public ColumnViewHolder(View itemView) {
            super(itemView);

            mTextView0 = (TextView) itemView.findViewById(R.id.textValue0);
            mTextView1 = (TextView) itemView.findViewById(R.id.textValue1);
            mTextView2 = (TextView) itemView.findViewById(R.id.textValue2);
            mTextView3 = (TextView) itemView.findViewById(R.id.textValue3);
            mTextView4 = (TextView) itemView.findViewById(R.id.textValue4);
            mTextView5 = (TextView) itemView.findViewById(R.id.textValue5);
            mTextView6 = (TextView) itemView.findViewById(R.id.textValue6);
            mTextView7 = (TextView) itemView.findViewById(R.id.textValue7);
        }

        public void setup(ChampionshipTableModel.Ranking ranking, int position, int teamId) {

            mTextView0.setText(ranking.points);
            mTextView1.setText(ranking.matches_total);
            mTextView2.setText(ranking.matches_won);
            mTextView3.setText(ranking.matches_draw);
            mTextView4.setText(ranking.matches_lost);
            mTextView5.setText(ranking.goals_pro);
            mTextView6.setText(ranking.goals_against);
            // The last value is read through getValue with the column key instead of a field.
            mTextView7.setText(ranking.getValue(Column.GOALS_SUM));


            // The chosen team's row is highlighted; other rows stripe by position, odd positions
            // (the first team is at 1) getting table_row_odd to match the team-name rows in
            // ChampionshipTableAdapter.
            if(ranking.team_id == teamId)
                itemView.setBackgroundResource(R.color.table_line_selected);
            else {
                switch (position % 2) {
                    case 0:
                        itemView.setBackgroundResource(R.color.table_row_even);
                        break;

                    case 1:
                        itemView.setBackgroundResource(R.color.table_row_odd);
                        break;
                }
            }
        }
    }
}
