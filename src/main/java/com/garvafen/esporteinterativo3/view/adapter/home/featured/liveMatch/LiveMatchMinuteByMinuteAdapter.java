/*
 * Shows match commentary as a vertical timeline. Each row shows the action text, the formatted
 * time and an action icon, falling back to a generic dot. A connector is hidden on the last row so
 * the line ends there. updateAdapter swaps in a whole new list and redraws every row.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;

import java.util.ArrayList;

public class LiveMatchMinuteByMinuteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MatchByMinuteModel.Commentary> mComments;

    public LiveMatchMinuteByMinuteAdapter(ArrayList<MatchByMinuteModel.Commentary> comments) {
        mComments = comments;
    }

    /**
     * Replaces the list reference as given, and null is allowed (zero rows). notifyDataSetChanged
     * rebinds all rows because no per-item diff is computed.
     */
    public void updateAdapter(ArrayList<MatchByMinuteModel.Commentary> comments) {
        mComments = comments;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mComments != null ? mComments.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_match_minute, viewGroup, false);
        MatchMinuteView pvh = new MatchMinuteView(v);

        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchMinuteView view = (MatchMinuteView) holder;

        // The total size is passed so the holder can tell whether it is the last row.
        view.setup(mComments.get(position), position, mComments.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    private static class MatchMinuteView extends RecyclerView.ViewHolder {

        private TextView mTextAction;
        private ImageView mImageAction;
        private TextView mTextTime;
        private View imageDots;

        public MatchMinuteView(final View itemView) {
            super(itemView);

            mTextAction = itemView.findViewById(R.id.textAction);
            mImageAction = itemView.findViewById(R.id.imageAction);
            mTextTime = itemView.findViewById(R.id.textTime);
            imageDots = itemView.findViewById(R.id.imageDots);
        }

        /**
         * Every branch sets both the icon and the dots' visibility, because holders are recycled
         * and would otherwise keep values from an earlier row.
         */
        public void setup(MatchByMinuteModel.Commentary comment, int position, int size) {
            mTextAction.setText(comment.getActionText());
            mTextTime.setText(comment.getPrettyTime());

            int imageId = comment.getActionImageId();

            // -1 is the "no specific icon" value, which falls back to the plain timeline dot.
            if (imageId != -1) {
                mImageAction.setImageResource(imageId);
            } else {
                mImageAction.setImageResource(R.drawable.timeline_dot);
            }

            // Example: with 5 comments only position 4 hides the connector, while positions 0 to 3
            // show it.
            if (position == size - 1) {
                imageDots.setVisibility(View.GONE);
            } else {
                imageDots.setVisibility(View.VISIBLE);
            }
        }
    }
}
