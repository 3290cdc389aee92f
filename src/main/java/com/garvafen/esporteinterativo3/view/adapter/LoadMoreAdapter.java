/*
 * Wraps another RecyclerView adapter and adds one loading row after its items while more can be
 * loaded. Binding that row asks the LoadMoreListener for more data only once, because a flag stays
 * set until allowLoadingMore is called. noMoreItems removes the row. Recycle and detach events are
 * passed to optional listeners.
 */
package com.garvafen.esporteinterativo3.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;

public class LoadMoreAdapter extends RecyclerView.Adapter {

    public interface LoadMoreListener {
        void loadMore();
    }

    public interface OnViewRecycleListener {
        void onViewRecycled(RecyclerView.ViewHolder holder);
    }

    public interface ViewDetachedToWindowListener{
        void viewDetachedToWindow(RecyclerView.ViewHolder holder);
    }

    /**
     * View type of the trailing row. The inner adapter's types must not use this value, or its
     * rows would be built as loading rows.
     */
    private static final int TYPE_LOADING = 999;

    private RecyclerView.Adapter mInnerAdapter;
    private LoadMoreListener mListener;
    private ViewDetachedToWindowListener mViewDetachedListener;
    private OnViewRecycleListener mOnViewRecycleListener;
    private boolean mIsLoadingMore;
    private boolean mCanLoadMore;

    public LoadMoreAdapter(RecyclerView.Adapter innerAdapter, LoadMoreListener listener) {
        mInnerAdapter = innerAdapter;
        mCanLoadMore = true;
        mIsLoadingMore = false;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 inner items, positions 0 to 9 keep the inner type and position 10 is the loading
        // row.
        if (position >= mInnerAdapter.getItemCount()) return TYPE_LOADING;
        return mInnerAdapter.getItemViewType(position);
    }

    public void allowLoadingMore() {
        mIsLoadingMore = false;
        mCanLoadMore = true;
    }

    /**
     * Only hides the trailing row and leaves mIsLoadingMore unchanged.
     */
    public void noMoreItems() {
        mCanLoadMore = false;
    }
    public void setDetachedToWindowListener(ViewDetachedToWindowListener listener){
        mViewDetachedListener = listener;
    }
    public void setOnViewRecycleListener(OnViewRecycleListener listener){
        mOnViewRecycleListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_loading, parent, false);
            return new LoadingHolder(view);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reaching the loading row triggers loadMore, and mIsLoadingMore blocks repeat requests
        // while the row is rebound or scrolled back into view.
        if (position < mInnerAdapter.getItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, position);
        } else {
            if (mListener != null && !mIsLoadingMore) {
                mListener.loadMore();
                mIsLoadingMore = true;
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 inner items give 11 while more can load, and 10 after noMoreItems.
        return mInnerAdapter.getItemCount() + (mCanLoadMore ? 1 : 0);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if(mOnViewRecycleListener!=null){
            mOnViewRecycleListener.onViewRecycled(holder);
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(mViewDetachedListener!=null){
            mViewDetachedListener.viewDetachedToWindow(holder);
        }
    }

    /**
     * Swaps the wrapped adapter and rebinds every row. The loading flags are not reset here.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        notifyDataSetChanged();
    }

    private static class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }
}
