/*
 * Lists championships in a RecyclerView, one vh_championship_item row each, showing the name, a
 * table button and, when FutvivoManager.isChampionshipBracket accepts the championship, a brackets
 * button. The constructor keeps the list, analytics and manager, and onBindViewHolder hands each
 * item to the holder's setup, which records it for the click handlers. Either button first logs a
 * championship-selected analytics event with the id and name, then calls the matching
 * ChampionshipListener method.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.teams;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager;

import java.util.List;

public class ChampionshipsAdapter extends RecyclerView.Adapter {

    /**
     * Receives the championship of the row whose table or brackets button was tapped.
     */
    public interface ChampionshipListener {
        void selectChampionshipTable(ChampionshipResponseModel.ChampionshipModel championship);
        void selectChampionshipBrackets(ChampionshipResponseModel.ChampionshipModel championship);
    }

    private Activity mActivity;

    private ChampionshipListener mListener;

    private FirebaseAnalytics mFirebaseAnalytics;
    private FutvivoManager mFutvivoManager;
    /**
     * Held by reference and read by position, so getItemCount and binding follow whatever the
     * caller's list holds.
     */
    private List<ChampionshipResponseModel.ChampionshipModel> mChampionships;

    public ChampionshipsAdapter(
            Activity activity,
            FirebaseAnalytics firebaseAnalytics,
            List<ChampionshipResponseModel.ChampionshipModel> championships,
            FutvivoManager futvivoManager,
            ChampionshipListener listener) {
        mActivity = activity;
        mFirebaseAnalytics = firebaseAnalytics;
        mChampionships = championships;
        mFutvivoManager = futvivoManager;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(
                        R.layout.vh_championship_item,
                        parent,
                        false);

        return new ChampionshipViewHolder(view, mListener);
    }

    /**
     * The cast holds because onCreateViewHolder only creates ChampionshipViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChampionshipViewHolder)holder).setup(mChampionships.get(position));
    }

    @Override
    public int getItemCount() {
        return mChampionships.size();
    }

    /**
     * Inner, not static, so its click handlers and setup can reach the outer adapter's activity,
     * analytics and FutvivoManager.
     */
    public class ChampionshipViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by setup on every bind; the click handlers read it when tapped, so a reused holder
         * reports the championship it currently shows, not the one it was created for.
         */
        private ChampionshipResponseModel.ChampionshipModel mChampionship;

        private TextView btnChampionshipBrackets;
        private TextView mTextName;

        public ChampionshipViewHolder(View itemView, final ChampionshipListener listener) {
            super(itemView);

            mTextName = (TextView)itemView.findViewById(R.id.textRound);
            TextView btnChampionshipTable = (TextView)itemView.findViewById(R.id.btnChampionshipTable);
            btnChampionshipBrackets = (TextView)itemView.findViewById(R.id.btnChampionshipBrackets);

            // The listener is captured once here, while the championship is read from the field at
            // click time; both buttons log the same event before calling their own listener
            // method.
            btnChampionshipTable.setOnClickListener(v -> {
                AnalyticsEventsHelper.sendChampionShipSelectedEvent(mActivity, mFirebaseAnalytics, Integer.toString(mChampionship.id), mChampionship.name);
                listener.selectChampionshipTable(mChampionship);
            });

            btnChampionshipBrackets.setOnClickListener(v -> {
                AnalyticsEventsHelper.sendChampionShipSelectedEvent(mActivity, mFirebaseAnalytics, Integer.toString(mChampionship.id), mChampionship.name);
                listener.selectChampionshipBrackets(mChampionship);
            });
        }

        public void setup(ChampionshipResponseModel.ChampionshipModel championship) {
            mChampionship = championship;

            // Visibility is set in both branches because holders are reused; a row bound earlier
            // to a bracket championship would otherwise keep its brackets button.
            if (mFutvivoManager.isChampionshipBracket(championship)) {
                btnChampionshipBrackets.setVisibility(View.VISIBLE);
            } else {
                btnChampionshipBrackets.setVisibility(View.GONE);
            }

            mTextName.setText(championship.name);
        }
    }
}
