/*
 * Lists live matches on channels other than the one now shown, with a placeholder row when none
 * remain. Each source map pairs a channel with a match id string, and entries whose id equals the
 * current channel's program description are dropped. The first updateLiveMatches creates a
 * MatchMonitor with that filtered map. The monitor later delivers per-match score data, filtered
 * again against the current channel, and this triggers a full rebind. Row count follows the
 * filtered id map, while row contents come from the latest monitor data.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.analytics.AnalyticsEventsHelper;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.futvivo.MatchMonitor;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.ChannelModel;

import java.util.HashMap;
import java.util.Iterator;

public class HomeOtherLiveGamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    /**
     * Filtered channel to match id map. It decides the row count and whether the placeholder is
     * shown.
     */
    private HashMap<CanalModel, String> mLiveMatches;
    /**
     * Latest match data from the monitor, minus the current channel's match. It stays null until
     * the monitor's first callback, so rows are blank until then.
     */
    private HashMap<CanalModel, MatchByMinuteModel> mLiveMatchesData;
    private MatchMonitor mLiveMatchesMonitor;
    /**
     * Set only by updateLiveMatches, and read by the monitor listener to drop the current
     * channel's match.
     */
    private ChannelModel mCurrentChannel;

    private FirebaseAnalytics mFirebaseAnalytics;

    protected WatchStreamCallback watchCallback;
    private static final int ITEM_VIEW_TYPE_VIDEO = 0;
    private static final int ITEM_VIEW_TYPE_NO_VIDEO = 1;

    public HomeOtherLiveGamesAdapter(Activity a, FirebaseAnalytics analytics, ChannelModel channel, HashMap<CanalModel, String> source) {
        mActivity = a;
        mFirebaseAnalytics = analytics;

        // Removals go to a copy, so the source map is iterated unmodified.
        mLiveMatches = new HashMap<>(source);
        Iterator<CanalModel> iterator = source.keySet().iterator();
        while(iterator.hasNext()) {
            CanalModel key = iterator.next();
            // Both sides are parsed as ints. A parse failure or null keeps only that entry in
            // the copy; the loop continues with the remaining entries.
            try {
                if(Integer.parseInt(source.get(key)) == Integer.parseInt(channel.getProgramacao().getDescricao())) {
                    mLiveMatches.remove(key);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setCallBack(WatchStreamCallback watchCallback){
        this.watchCallback = watchCallback;
    }

    @Override
    public int getItemViewType(int position) {
        if (mLiveMatches == null || (mLiveMatches != null && mLiveMatches.size() == 0)) {
            return ITEM_VIEW_TYPE_NO_VIDEO;
        } else {
            return ITEM_VIEW_TYPE_VIDEO;
        }
    }

    /**
     * The monitor exists only after the first updateLiveMatches, so before that this and
     * startMonitoring do nothing.
     */
    public void stopMonitoring() {
        if(mLiveMatchesMonitor != null) {
            mLiveMatchesMonitor.stopMonitoring();
        }
    }

    public void startMonitoring() {
        if(mLiveMatchesMonitor != null) {
            mLiveMatchesMonitor.startMonitoring();
        }
    }

    /**
     * Refilters the source against the given channel the same way the constructor does. It also
     * records the channel for the monitor listener and hands the filtered map to the monitor. The
     * rows are redrawn only when the monitor reports new data.
     */
    public void updateLiveMatches(final ChannelModel channel, final HashMap<CanalModel, String> source){
        mCurrentChannel = channel;
        mLiveMatches = new HashMap<>(source);
        Iterator<CanalModel> iterator = source.keySet().iterator();
        while(iterator.hasNext()) {
            CanalModel key = iterator.next();
            try {
                if(Integer.parseInt(source.get(key)) == Integer.parseInt(channel.getProgramacao().getDescricao())) {
                    mLiveMatches.remove(key);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        // The first call hands the monitor the filtered map. Later calls pass the filtered
        // map to updateExtraMatches.
        if(mLiveMatchesMonitor == null) {
            mLiveMatchesMonitor = new MatchMonitor(mActivity, new MatchMonitor.MatchMonitorExtraListener() {
                @Override
                public void matchesUpdated(HashMap<CanalModel, MatchByMinuteModel> data) {
                    // The listener is created once, so it reads the channel from the latest
                    // updateLiveMatches call. Matches whose parsed id equals its id are
                    // removed.
                    mLiveMatchesData = new HashMap<>(data);

                    try {
                        Iterator<CanalModel> iterator = data.keySet().iterator();
                        while(iterator.hasNext()) {
                            CanalModel key = iterator.next();
                            MatchByMinuteModel match = data.get(key);
                            // The try wraps the whole loop, so an unparsable or null match id
                            // stops the filtering. Entries not yet checked stay in the data.
                            if(Integer.parseInt(match.getMatchId()) == mCurrentChannel.getId()) {
                                mLiveMatchesData.remove(key);
                            }
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }

                    // Rebinds every row on each monitor update, because the row order comes from
                    // the map and is not stable.
                    notifyDataSetChanged();
                }
            }, mLiveMatches);
        } else {
            mLiveMatchesMonitor.updateExtraMatches(mLiveMatches);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (getItemViewType(i) == ITEM_VIEW_TYPE_NO_VIDEO) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_no_live_games, viewGroup, false);
            NoGamesLiveHolder noGamesHolder = new NoGamesLiveHolder(v);
            return noGamesHolder;
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_other_live_games, viewGroup, false);
            LiveHolder viewHolder = new LiveHolder(v);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // Rows come from mLiveMatchesData in HashMap iteration order, which is unspecified. Row i
        // gets the entry at index i. Row count comes from mLiveMatches,
        // not from this map.
        if(getItemViewType(i) == ITEM_VIEW_TYPE_VIDEO) {
            LiveHolder mHolder = (LiveHolder) viewHolder;
            if(mLiveMatchesData != null) {
                Iterator<CanalModel> iterator = mLiveMatchesData.keySet().iterator();
                int index = 0;
                while(iterator.hasNext()) {
                    CanalModel key = iterator.next();
                    MatchByMinuteModel match = mLiveMatchesData.get(key);
                    // The loop continues after the match, so setup runs once at most. If the data
                    // map has fewer entries than mLiveMatches, the row at index 2 of a two-entry
                    // map is left unbound and keeps what its holder last showed.
                    if(index == i) {
                        mHolder.setup(key, match);
                    }
                    index++;
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // The row count comes from the filtered id map. An empty map gives one placeholder row.
        return mLiveMatches.size() == 0 ? 1 : mLiveMatches.size();
    }


    public interface WatchStreamCallback {
        void watchStream(final View v, final CanalModel channel);
    }

    public class NoGamesLiveHolder extends RecyclerView.ViewHolder {

        public NoGamesLiveHolder(View itemView) {
            super(itemView);

        }

    }

    public class LiveHolder extends RecyclerView.ViewHolder {

        private RelativeLayout liveChannelLayout;
        private TextView textTeamAName;
        private TextView textTeamAScore;
        private TextView textTeamBName;
        private TextView textTeamBScore;
        private TextView tag;
        private RoundedImageView mImageLiveHolder;

        public LiveHolder(final View v) {
            super(v);
            liveChannelLayout = (RelativeLayout) v.findViewById(R.id.liveChannelLayout);
            mImageLiveHolder = (RoundedImageView) v.findViewById(R.id.imageOtherGameLiveHolder);
            textTeamAName = (TextView) v.findViewById(R.id.textTeamAName);
            textTeamAScore = (TextView) v.findViewById(R.id.textTeamAScore);
            textTeamBName = (TextView) v.findViewById(R.id.textTeamBName);
            textTeamBScore = (TextView) v.findViewById(R.id.textTeamBScore);
            tag = (TextView) v.findViewById(R.id.txtTpTransmissao);
        }

        public void setup(final CanalModel channel, MatchByMinuteModel match) {
            // A null match skips the text and image updates but still installs the click listener.
            if(match != null) {
                textTeamAName.setText(match.getTeam1Name().toUpperCase());
                textTeamBName.setText(match.getTeam2Name().toUpperCase());
                textTeamAScore.setText(match.getScore1());
                textTeamBScore.setText(match.getScore2());

                // The program image is used when it is not empty, and otherwise the channel
                // placeholder.
                if(!Utils.isStringEmpty(channel.getProgramacao().getImagem())) {
                    ImageLoader.getInstance().displayImage(channel.getProgramacao().getImagem(), mImageLiveHolder, Utils.getDefaultImageOptions());
                } else {
                    ImageLoader.getInstance().displayImage(channel.getPlaceholder(), mImageLiveHolder, Utils.getDefaultImageOptions());
                }

                if(match != null && match.isFinished()) {
                    tag.setText(R.string.title_finished);
                } else {
                    tag.setText(R.string.title_live);
                }
            }

            liveChannelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An analytics event with the channel id, the source "game_list" and the
                    // program name is sent before the watch callback runs.
                    AnalyticsEventsHelper.sendChannelSelectedEvent(mActivity, mFirebaseAnalytics, Integer.toString(channel.getId()), "game_list", channel.getProgramacao().getNome());

                    if (watchCallback != null)
                        watchCallback.watchStream(null, channel);
                }
            });
        }
    }

}
