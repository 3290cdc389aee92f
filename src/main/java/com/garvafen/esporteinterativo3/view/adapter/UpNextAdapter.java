/*
 * Lists recommended videos under a player and changes the first rows once the current video has
 * ended. Before the end, row 0 is a watch-now row and the rest are default rows. After
 * setHasEnded(true), row 0 becomes an up-next row and row 1 the watch-now row. Up-next rows report
 * attach and detach to the listener and stop their animator when they leave the window. Every tap
 * passes the row's video to OnUpNextListener.
 */
package com.garvafen.esporteinterativo3.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.VODVideoModel;

import java.util.ArrayList;
import java.util.List;

public class UpNextAdapter extends RecyclerView.Adapter {

    public interface OnUpNextListener {
        void onItemClick(VODVideoModel video);
        void onItemAttach();
        void onItemDetach();
    }

    /**
     * Type codes returned by getItemViewType, which onCreateViewHolder switches on to pick the
     * layout and holder.
     */
    private final int UPNEXT_TYPE = 0;
    private final int WATCH_NOW_TYPE = 1;
    private final int DEFAULT_TYPE = 2;

    private List<VODVideoModel> mSource;
    private OnUpNextListener mListener;
    /**
     * Chooses between the two layouts for the first rows. It changes through setHasEnded and is
     * cleared when the up-next row's action fires.
     */
    private boolean mVodHasEnded;

    public UpNextAdapter(List<VODVideoModel> source, OnUpNextListener listener) {
        mVodHasEnded = false;
        mSource = source;
        mListener = listener;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof UpNextViewHolder) {
            ((UpNextViewHolder) holder).cancelAnimator();
            mListener.onItemDetach();
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof UpNextViewHolder) {
            mListener.onItemAttach();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case UPNEXT_TYPE:
                view = inflater.inflate(R.layout.vh_upnext, parent, false);
                return new UpNextViewHolder(view);
            case WATCH_NOW_TYPE:
                view = inflater.inflate(R.layout.vh_also_watch, parent, false);
                return new WatchNowViewHolder(view);
            case DEFAULT_TYPE:
                view = inflater.inflate(R.layout.vh_default_vod, parent, false);
                return new DefaultVODViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof UpNextViewHolder) {
            ((UpNextViewHolder) holder).setup(mSource.get(position), () -> {
                mListener.onItemClick(mSource.get(0));
                mVodHasEnded = false;
            });
        }

        if (holder instanceof WatchNowViewHolder) ((WatchNowViewHolder) holder).setup(mSource.get(position));

        if (holder instanceof DefaultVODViewHolder) ((DefaultVODViewHolder) holder).setup(mSource.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(mSource.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mSource != null) ? mSource.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: once ended, position 0 gives UPNEXT_TYPE, 1 gives WATCH_NOW_TYPE and 2 gives
        // DEFAULT_TYPE. Before the end, position 0 gives WATCH_NOW_TYPE and 1 gives DEFAULT_TYPE.
        if (mVodHasEnded && position == 0) return UPNEXT_TYPE;
        if ((!mVodHasEnded && position == 0) || (mVodHasEnded && position == 1)) return WATCH_NOW_TYPE;

        return DEFAULT_TYPE;
    }

    public void setSource(List<VODVideoModel> list) {
        // Copies the given list, so later changes to the caller's list do not change the rows.
        mSource = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the same video the up-next row shows. It throws if the list is empty or null.
     */
    public VODVideoModel getUpNext() {
        return mSource.get(0);
    }

    public void setHasEnded(boolean hasEnded) {
        // Rebinds only when the value actually changes, so repeated calls with the same value do
        // nothing.
        if (mVodHasEnded != hasEnded) {
            mVodHasEnded = hasEnded;
            notifyDataSetChanged();
        }
    }
}
