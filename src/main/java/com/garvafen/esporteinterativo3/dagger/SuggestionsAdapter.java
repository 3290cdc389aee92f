/*
 * Shows a list of VOD search suggestions in a RecyclerView, one row per suggestion, each row
 * inflated from vh_suggestion and filled by an inner holder with the suggestion's query text.
 * Tapping a row passes that query to the listener given to the constructor. The row count follows
 * whichever list is currently set, and a null list shows no rows.
 */
package com.garvafen.esporteinterativo3.dagger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.floatingsearchview.VODSearchSuggestion;

import java.util.List;

public class SuggestionsAdapter extends RecyclerView.Adapter {

    private List<VODSearchSuggestion> mSource;
    private OnSuggestionClickListener mListener;

    /**
     * Classe do adapter
     * @param source lista de assuntos
     * @param listener on click do item
     */
    public SuggestionsAdapter(List<VODSearchSuggestion> source, OnSuggestionClickListener listener) {
        mSource = source;
        mListener = listener;
    }

    /**
     * Only swaps the list reference; no notify method is called here.
     */
    public void setSource(List<VODSearchSuggestion> source) {
        mSource = source;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuggestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VODSearchSuggestion suggestion = mSource.get(position);
        ((SuggestionHolder) holder).setup(suggestion);
    }

    @Override
    public int getItemCount() {
        // A null source counts as zero rows, so onBindViewHolder is never asked to read from a
        // null list.
        return mSource != null ? mSource.size() : 0;
    }

    private class SuggestionHolder extends RecyclerView.ViewHolder {

        private TextView mTextSuggestion;

        SuggestionHolder(@NonNull View itemView) {
            super(itemView);
            mTextSuggestion = itemView.findViewById(R.id.textSuggestion);
        }

        public void setup(VODSearchSuggestion suggestion){
            // A null suggestion or a null query writes an empty string, so a recycled row does not
            // keep the text of its previous item.
            mTextSuggestion.setText(suggestion != null && suggestion.getSearchQuery() != null ? suggestion.getSearchQuery() : "");
            itemView.setOnClickListener(v -> {
                // mListener is read when the tap happens, so a null listener makes taps do
                // nothing; a null suggestion sends a null query.
                if(mListener != null) {
                    mListener.onSuggestionClick(suggestion != null ? suggestion.getSearchQuery() : null);
                }
            });
        }
    }


    public interface OnSuggestionClickListener{
        void onSuggestionClick(String query);
    }

}
