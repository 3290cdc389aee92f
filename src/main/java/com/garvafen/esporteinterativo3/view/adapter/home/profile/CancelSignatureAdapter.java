/*
 * Lists cancellation reasons below a fixed header row and reports the tapped reason to a listener.
 * During binding, each reason row stores its model as the view tag, and the click handler reads it
 * back from that tag rather than from the adapter position.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.CancelationReasonModel;

import java.util.ArrayList;

public class CancelSignatureAdapter extends RecyclerView.Adapter {

    /**
     * Receives the reason whose row was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(CancelationReasonModel value);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private ArrayList<CancelationReasonModel> mSource;
    private OnItemClickListener mListener;

    public CancelSignatureAdapter(ArrayList<CancelationReasonModel> source, OnItemClickListener listener) {
        mSource = source;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch(viewType){
            case TYPE_ITEM:
                View itemView = inflater.inflate(R.layout.vh_cancel_signature_reason, parent, false);
                holder = new ItemHolder(itemView);
                break;

            // Any view type other than TYPE_ITEM, TYPE_HEADER included, inflates the header
            // layout.
            default:
                View headerView = inflater.inflate(R.layout.vh_cancel_signature_header, parent, false);
                holder = new HeaderHolder(headerView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch(holder.getItemViewType()){
            case TYPE_ITEM:
                ItemHolder ih = (ItemHolder) holder;
                // Position 0 is the header, so reasons are offset by one: with three reasons the
                // count is 4 and adapter position 2 binds mSource.get(1).
                ih.setup(mSource.get(position-1));
                // The listener is reattached on each bind and fires only when a listener exists
                // and setup has stored a CancelationReasonModel tag on the row.
                ih.itemView.setOnClickListener(view -> {
                    if(mListener != null && view.getTag() != null && view.getTag() instanceof CancelationReasonModel)
                        mListener.onItemClick((CancelationReasonModel)view.getTag());
                });
                break;
        }
    }

    @Override
    public int getItemCount() {

        // A null or empty source still shows the header row on its own.
        if(mSource == null || mSource.isEmpty())
            return 1;

        return 1 + mSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER
                             : TYPE_ITEM;
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        TextView mTextReason;

        ItemHolder(View itemView){
            super(itemView);

            mTextReason = (TextView) itemView.findViewById(R.id.textReason);
        }

        public void setup(CancelationReasonModel reason) {
            itemView.setTag(reason);
            // A null reason text becomes an empty string so a recycled row never keeps the
            // previous reason's text.
            mTextReason.setText(reason.getMotivo() != null ? reason.getMotivo() : "");
        }
    }
}
