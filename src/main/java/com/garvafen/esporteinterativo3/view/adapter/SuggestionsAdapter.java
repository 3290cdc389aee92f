/*
 * Lists search suggestions as text rows and passes the query string of a tapped row to an
 * OnSuggestionClickListener. setSource can replace the list, and a null list shows no rows.
 */
package com.garvafen.esporteinterativo3.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.floatingsearchview.VODSearchSuggestion;

import java.util.List;

public class SuggestionsAdapter extends RecyclerView.Adapter {

    public interface OnSuggestionClickListener {
        void onSuggestionClick(String suggestion);
    }

    private List<VODSearchSuggestion> mSource;
    private OnSuggestionClickListener mListener;

    public SuggestionsAdapter(List<VODSearchSuggestion> source, OnSuggestionClickListener listener) {
        mSource = source;
        mListener = listener;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must trigger a
     * refresh for the new list to appear.
     */
    public void setSource(List<VODSearchSuggestion> source) {
        mSource = source;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_suggestion, parent, false);
        return new SuggestionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((SuggestionHolder) holder).setup(mSource.get(position));
    }

    @Override
    public int getItemCount() {
        return (mSource != null) ? mSource.size() : 0;
    }

    private class SuggestionHolder extends RecyclerView.ViewHolder {

        private TextView mTextSuggestion;

        SuggestionHolder(View itemView) {
            super(itemView);
            mTextSuggestion = itemView.findViewById(R.id.textSuggestion);
        }

        public void setup(final VODSearchSuggestion suggestion) {
            // A null suggestion or a null query shows an empty row instead of failing.
            mTextSuggestion.setText((suggestion != null && suggestion.getSearchQuery() != null) ? suggestion.getSearchQuery() : "");
            itemView.setOnClickListener(view -> {
                // For a null suggestion the listener receives null, and with a null listener the
                // tap does nothing.
                if (mListener != null) mListener.onSuggestionClick((suggestion != null) ? suggestion.getSearchQuery() : null);
            });
        }
    }
}
