/*
 * Builds an accordion of championship header rows, where an open championship shows an extra row
 * below its header holding a grid of its teams. mCollapsed keeps one flag per championship. The
 * constructor opens only the first, and headerClicked closes any other open one before toggling,
 * so those paths leave at most one open. View type, championship and flag index for a position are
 * all found by walking headers in order and skipping the open one's team row. Bound holders are
 * tracked so refresh can redraw selection counts and team grids without rebinding.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.teams;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TeamPickerAdapter extends RecyclerView.Adapter implements HeaderListener {

    private List<ChampionshipResponseModel.ChampionshipModel> mChampionships;
    /**
     * Parallel to mChampionships by index: true means only the header row is shown.
     */
    private List<Boolean> mCollapsed = new ArrayList<>();
    /**
     * Shared by reference with every header and team grid, which read it for counts and selected
     * state; this class never changes it.
     */
    private List<ChampionshipResponseModel.TeamModel> mSelectedTeams;
    private TeamPickerListAdapter.TeamItemListener mListener;
    /**
     * Holders bound and not yet recycled; refresh walks this set.
     */
    private Set<RefreshableItem> mBoundViewHolders = new HashSet<>();

    public TeamPickerAdapter(
            List<ChampionshipResponseModel.ChampionshipModel> championships,
            TeamPickerListAdapter.TeamItemListener listener,
            List<ChampionshipResponseModel.TeamModel> selectedTeams) {
        mChampionships = championships;
        mListener = listener;
        mSelectedTeams = selectedTeams;

        for (int i = 0; i < mChampionships.size(); i++) {
            mCollapsed.add(true);
        }

        // Guarded so an empty championship list starts with no open row.
        if (!mCollapsed.isEmpty()) {
            mCollapsed.set(0, false);
        }
    }

    @Override
    public void headerClicked(ChampionshipResponseModel.ChampionshipModel championship) {

        int index = mChampionships.indexOf(championship);

        // The first open championship, if any, is closed first when it is not the one tapped.
        // Nothing before it is open, so its header sits at the position equal to its index and its
        // team row one below.
        int previous = mCollapsed.indexOf(false);
        if (previous >= 0 && previous != index) {
            mCollapsed.set(previous, true);
            notifyItemChanged(previous);
            notifyItemRemoved(previous + 1);
        }

        // With at most one open championship, the loop adds nothing once the earlier one is
        // closed. Example: A open, tap C at index 2: A's team row at 1 is removed, C opens,
        // position is 2 and a team row is inserted at 3.
        Boolean collapsed = mCollapsed.get(index);
        mCollapsed.set(index, !collapsed);
        int position = index;
        for (int i = 0; i < index; i++) {
            if (!mCollapsed.get(i)) {
                position++;
            }
        }

        notifyItemChanged(position);
        // A header that was closed now opens, so its team row is inserted; otherwise the row is
        // removed.
        if (collapsed) {
            notifyItemInserted(position + 1);
        }
        else {
            notifyItemRemoved(position + 1);
        }
    }

    /**
     * Rows are type 0 for a header and 1 for a team grid. Example with A open and B, C closed:
     * rows are A header, A teams, B header, C header. Position 1 hits i == position after the skip
     * and gives 1; position 2 steps past A, ends the loop and gives 0.
     */
    @Override
    public int getItemViewType(int position) {

        // find championship for position
        int championshipIndex = 0;
        for (int i = 0; i != position; i++) {
            if (!mCollapsed.get(championshipIndex)) {
                i += 1;
                if (i == position) {
                    return 1;
                }
            }
            championshipIndex += 1;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.vh_team_list, parent, false);
            return new TeamListItem(view, mListener, mSelectedTeams);
        }
        else {
            View view = inflater.inflate(R.layout.vh_team_header, parent, false);
            return new TeamHeaderItem(view, mSelectedTeams, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches register the holder so refresh can reach it until onViewRecycled removes
        // it.
        if (this.getItemViewType(position) == 1) {
            TeamListItem item = (TeamListItem)holder;
            if (item != null) {
                item.setup(Arrays.asList(championshipForPosition(position).teams));
            }
            if (mBoundViewHolders != null) {
                mBoundViewHolders.add(item);
            }
        }
        else {
            TeamHeaderItem item = (TeamHeaderItem)holder;
            if (item != null) {
                // headerIndexPosition turns the row position into the championship index for the
                // collapsed flag.
                item.setup(championshipForPosition(position), mCollapsed.get(headerIndexPosition(position)));
            }
            if (mBoundViewHolders != null) {
                mBoundViewHolders.add(item);
            }
        }
    }

    /**
     * Subtracts the one team row that sits above this header when the open championship comes
     * earlier. Example: with the first championship open, row 3 maps to index 2.
     */
    private int headerIndexPosition(int position) {
        int previous = mCollapsed.indexOf(false);
        if (previous >= 0 && position > previous) {
            position -= 1;
        }
        return position;
    }

    /**
     * Same walk as getItemViewType: a team row returns its championship from inside the loop, and
     * a header row returns the one the loop stopped at.
     */
    private ChampionshipResponseModel.ChampionshipModel championshipForPosition(int position) {

        // find championship for position
        int championshipIndex = 0;
        for (int i = 0; i != position; i++) {
            if (!mCollapsed.get(championshipIndex)) {
                i += 1;
                if (i == position) {
                    return mChampionships.get(championshipIndex);
                }
            }
            championshipIndex += 1;
        }

        return mChampionships.get(championshipIndex);
    }

    /**
     * Dropping recycled holders keeps refresh from updating views that will be rebound.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (mBoundViewHolders != null) {
            mBoundViewHolders.remove(holder);
        }
    }

    /**
     * Updates only header counts and re-notifies team grids; header colors and arrows change on
     * the next bind.
     */
    public void refresh() {
        if (mBoundViewHolders != null) {
            for (RefreshableItem h : mBoundViewHolders) {
                h.refresh();
            }
        }
    }

    @Override
    public int getItemCount() {
        int collapsed = 0;
        for (Boolean c : mCollapsed) {
            if (!c) {
                collapsed += 1;
            }
        }
        // One row per championship, plus one team row per open championship.
        return mChampionships.size() + collapsed;
    }

    /**
     * Header row showing the championship name, how many of its teams are selected and a dropdown
     * arrow; tapping it reports the championship to HeaderListener.
     */
    private static class TeamHeaderItem extends RecyclerView.ViewHolder implements RefreshableItem {
        private List<ChampionshipResponseModel.TeamModel> mSelectedTeams;
        private ChampionshipResponseModel.ChampionshipModel mChampionship;
        private TextView mTextView;
        private ImageView mImageDrop;
        private TextView mTextCount;
        private HeaderListener mListener;

        public TeamHeaderItem(View itemView, List<ChampionshipResponseModel.TeamModel> selectedTeams, HeaderListener listener) {
            super(itemView);
            mSelectedTeams = selectedTeams;
            mTextView = (TextView)itemView.findViewById(R.id.textHeader);
            mTextCount = (TextView)itemView.findViewById(R.id.textCount);
            mImageDrop = (ImageView)itemView.findViewById(R.id.imageDrop);
            mListener = listener;

            itemView.setOnClickListener(v -> {
                mListener.headerClicked(mChampionship);
            });
        }

        public void setup(ChampionshipResponseModel.ChampionshipModel championship, Boolean collapsed) {
            mChampionship = championship;

            mTextView.setText(championship.name);

            updateCount();

            int textColor = ContextCompat.getColor(itemView.getContext(), R.color.color_hint);
            int textCountColor = ContextCompat.getColor(itemView.getContext(), R.color.color_hint);
            Drawable background = ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_team_header_default);

            // A closed header is shown in white on the selected background only when some of its
            // teams are selected; an open header always uses red text, the red background and the
            // reversed arrow.
            if (collapsed) {
                if (count() > 0) {
                    textColor = ContextCompat.getColor(itemView.getContext(), R.color.white);
                    textCountColor = ContextCompat.getColor(itemView.getContext(), R.color.white);
                    background = ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_team_header_selected);
                }

                mImageDrop.setImageResource(R.drawable.dropdown_icon);
            }
            else {
                textColor = ContextCompat.getColor(itemView.getContext(), R.color.dark_mode_red_01);
                textCountColor = ContextCompat.getColor(itemView.getContext(), R.color.white);
                background = ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_team_header_red);

                mImageDrop.setImageResource(R.drawable.dropdown_reverse_icon);
            }

            mTextView.setTextColor(textColor);
            mTextCount.setTextColor(textCountColor);
            mTextCount.setBackground(background);
        }

        /**
         * Refreshes only the number; colors picked in setup stay until setup runs again.
         */
        public void refresh() {
            updateCount();
        }

        private void updateCount() {
            int sel = count();
            mTextCount.setText(String.valueOf(sel));
        }

        /**
         * Counts this championship's teams found in the shared selection with List.contains; a
         * championship with null teams counts 0.
         */
        private int count() {
            int sel = 0;
            if (mChampionship.teams != null) {
                for (ChampionshipResponseModel.TeamModel t : mChampionship.teams) {
                    if (mSelectedTeams.contains(t)) {
                        sel += 1;
                    }
                }
            }
            return sel;
        }
    }

    /**
     * Row that hosts a nested RecyclerView of the championship's teams, laid out as a horizontal
     * grid with two rows.
     */
    private static class TeamListItem extends RecyclerView.ViewHolder implements RefreshableItem {
        private List<ChampionshipResponseModel.TeamModel> mSelectedTeams;
        private RecyclerView mRecycler;
        private TeamPickerListAdapter mAdapter;
        private TeamPickerListAdapter.TeamItemListener mListener;

        public TeamListItem(View itemView, TeamPickerListAdapter.TeamItemListener listener, List<ChampionshipResponseModel.TeamModel> selectedTeams) {
            super(itemView);
            mSelectedTeams = selectedTeams;
            mListener = listener;
            mRecycler = (RecyclerView)itemView.findViewById(R.id.recyclerView);
            mRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.HORIZONTAL, false));
        }

        /**
         * A new TeamPickerListAdapter is created on every bind, so refresh must come after setup;
         * the listener and selection list are passed through unchanged.
         */
        public void setup(List<ChampionshipResponseModel.TeamModel> teams) {
            mAdapter = new TeamPickerListAdapter(teams, mListener, mSelectedTeams);
            mRecycler.setAdapter(mAdapter);
        }

        public void refresh() {
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface RefreshableItem {
        void refresh();
    }
}
