/*
 * Lays out a team's matches or news as a RecyclerView with a header at position 0, followed by
 * content rows. The view type of every content row depends only on the MatchType fixed at
 * construction. In match modes, position p binds mGames entry p - 1. In LAST_NEWS mode there are
 * two rows, and the second holds a ViewPager of news with a bullet indicator. One constructor
 * serves news mode (activity plus news list). The other serves match mode (context, match list and
 * an optional listener that live rows notify with the match last bound to them).
 */
package com.garvafen.esporteinterativo3.view.adapter.home.teams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.api.model.rss.ItemModel;
import com.garvafen.esporteinterativo3.reminders.MatchReminderHelper;
import com.garvafen.esporteinterativo3.utils.CarouselPagerMarker;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.adapter.news.NewsAdapter;
import com.garvafen.esporteinterativo3.view.adapter.viewHolder.BaseGameHolder;

import java.util.List;
import java.util.ArrayList;

public class TeamGamesAdapter extends RecyclerView.Adapter {

    /**
     * View type codes: HEADER is returned only for position 0, and the other codes are chosen from
     * mType for every other position.
     */
    private static final int HEADER = 1;
    private static final int MATCH_LIVE = 2;
    private static final int MATCH_PLAYED = 3;
    private static final int MATCH_TOPLAY = 4;
    private static final int LAST_NEWS = 5;

    private List<ChampionshipMatchesModel.Match> mGames;
    private Context mCtx;
    private String mHeaderTitle;
    /**
     * Decides both the view type of the content rows and how getItemCount counts them.
     */
    private MatchType mType;
    private MatchReminderHelper mMatchReminderHelper;
    private Listener mListener;
    private List<ItemModel> mNews;
    private BaseActivity activity;

    /**
     * News-mode constructor: sets the activity and news list used by LAST_NEWS binding, and leaves
     * the match list, context and listener null.
     */
    public TeamGamesAdapter(final BaseActivity activity, final List<ItemModel> news, final String headerTitle, final MatchType type) {
        this.activity = activity;
        this.mNews = news;
        this.mHeaderTitle = headerTitle;
        this.mType = type;
    }

    /**
     * Match-mode constructor; a null listener makes taps on live rows do nothing.
     */
    public TeamGamesAdapter(Context ctx, List<ChampionshipMatchesModel.Match> games, String headerTitle, MatchType type, @Nullable Listener listener) {
        this.mCtx = ctx;
        this.mGames = games;
        this.mHeaderTitle = headerTitle;
        this.mType = type;
        this.mListener = listener;

        mMatchReminderHelper = new MatchReminderHelper();
    }

    public void update() {

    }

    @Override
    public int getItemViewType(final int position) {
        if (position == 0) {
            return HEADER;
        }

        // With mType PLAYED and three games, positions 1 to 3 all return MATCH_PLAYED; the default
        // branch falls back to MATCH_TOPLAY.
        switch (mType) {
            case LIVE: {
                return MATCH_LIVE;
            }
            case PLAYED: {
                return MATCH_PLAYED;
            }
            case TOPLAY: {
                return MATCH_TOPLAY;
            }
            case LAST_NEWS: {
                return LAST_NEWS;
            }
            default: {
                return MATCH_TOPLAY;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HEADER:
                final View headerItem = inflater.inflate(R.layout.vh_myteam_header, parent, false);
                return new HeaderItem(headerItem);

            case MATCH_LIVE:
                final View liveMatchItem = inflater.inflate(R.layout.vh_myteam_match_live, parent, false);
                return new MatchItemLive(liveMatchItem, this.mListener);

            case MATCH_PLAYED:
                // PLAYED and TOPLAY inflate the same layout into a BaseGameHolder, but their
                // distinct type codes keep their recycled holders in separate pools.
                final View playedMatchItem = inflater.inflate(R.layout.vh_my_teams_next_games, parent, false);
                return new BaseGameHolder(playedMatchItem);

            case MATCH_TOPLAY:
                final View toPlayMatchItem = inflater.inflate(R.layout.vh_my_teams_next_games, parent, false);
                return new BaseGameHolder(toPlayMatchItem);
            case LAST_NEWS:
                final View newsMatchItem = inflater.inflate(R.layout.ui_container_team_news, parent, false);
                return new NewsItem(newsMatchItem);
        }

        // Reached only for a view type code not handled above.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position, and each cast below relies on
        // onCreateViewHolder having built the matching holder for that type.
        final int viewType = getItemViewType(position);

        switch (viewType) {
            case HEADER:
                final HeaderItem headerItem = (HeaderItem) holder;
                headerItem.setup(this.mHeaderTitle);
                break;

            case MATCH_LIVE:
                final MatchItemLive liveItem = (MatchItemLive) holder;
                // Subtracting 1 skips the header: position 1 binds mGames.get(0).
                liveItem.setup(this.mGames.get(position - 1));
                break;

            case MATCH_PLAYED:
                final BaseGameHolder baseHolder = (BaseGameHolder) holder;
                // A new empty list is passed as the second argument on every bind.
                baseHolder.setup(this.mGames.get(position - 1), new ArrayList<>());
                break;

            case MATCH_TOPLAY:
                final BaseGameHolder holder1 = (BaseGameHolder) holder;
                holder1.setup(this.mGames.get(position - 1), new ArrayList<>());
                break;

            case LAST_NEWS:
                final NewsItem item = (NewsItem) holder;
                // The whole news list goes to the single news row, which pages through it.
                item.setup(activity, this.mNews);
        }
    }

    @Override
    public int getItemCount() {
        // The row count in news mode does not depend on the size of mNews.
        if (this.mType == MatchType.LAST_NEWS)
            return 2; // 1 para o header e 1 para o item da lista de notícias
        else {
            // Four games give five rows (header plus four). A null or empty list gives zero rows,
            // so not even the header appears.
            if (this.mGames != null && this.mGames.size() > 0) {
                return this.mGames.size() + 1;
            } else {
                return 0;
            }
        }
    }

    private class NewsItem extends RecyclerView.ViewHolder {

        private CarouselPagerMarker carouselTeamNewsPager;
        private ViewPager mTeamNewsPager;

        public NewsItem(View itemView) {
            super(itemView);
            carouselTeamNewsPager = (CarouselPagerMarker) itemView.findViewById(R.id.carouselTeamNewsPager);
            mTeamNewsPager = (ViewPager) itemView.findViewById(R.id.teamNewsPager);
            mTeamNewsPager.setClipToPadding(true);
            // Converts 16 dp to pixels for the left and right padding; with clip-to-padding on,
            // pages are drawn only inside that inset.
            mTeamNewsPager.setPadding((int) Utils.convertDpToPixel(16), 0, (int) Utils.convertDpToPixel(16), 0);
        }

        public void setup(final BaseActivity act, final List<ItemModel> results) {

            // Every bind builds a new NewsAdapter on the activity's fragment manager for the given
            // list.
            NewsAdapter adapter = new NewsAdapter(act.getSupportFragmentManager(), results);
            mTeamNewsPager.setAdapter(adapter);

            // Bullets are capped at six: three items give three bullets, and ten items give six.
            carouselTeamNewsPager.addBullets((results.size() < 6) ? results.size() : 6);
            // Removing before adding lets a rebound holder register the same pager again without
            // adding a second registration.
            carouselTeamNewsPager.removePagerListener(mTeamNewsPager);
            carouselTeamNewsPager.addPagerListener(mTeamNewsPager);
        }
    }

    private static class HeaderItem extends RecyclerView.ViewHolder {

        private TextView mTextView;

        public HeaderItem(final View itemView) {
            super(itemView);

            mTextView = (TextView) itemView.findViewById(R.id.textTitle);

        }

        public void setup(final String text) {
            mTextView.setText(text);
        }
    }

    /**
     * Holder that shows both team names, both scores, the formatted date and the upper-cased
     * championship name.
     */
    private static class MatchItemPlayed extends RecyclerView.ViewHolder {

        private TextView mTextTeam1, mTextTeam2, mTextDate, mTextChampionship, mTextScore1, mTextScore2;


        public MatchItemPlayed(final View itemView) {
            super(itemView);


            mTextTeam1 = (TextView) itemView.findViewById(R.id.txt_team_1);
            mTextTeam2 = (TextView) itemView.findViewById(R.id.txt_team_2);
            mTextScore1 = (TextView) itemView.findViewById(R.id.txt_score_1);
            mTextScore2 = (TextView) itemView.findViewById(R.id.txt_score_2);
            mTextDate = (TextView) itemView.findViewById(R.id.txt_match_date);
            mTextChampionship = (TextView) itemView.findViewById(R.id.txt_match_championship);
        }

        public void setup(final ChampionshipMatchesModel.Match game) {
            mTextTeam1.setText(game.getTeam1Name());
            mTextTeam2.setText(game.getTeam2Name());
            mTextScore1.setText(game.getScore1());
            mTextScore2.setText(game.getScore2());
            mTextDate.setText(game.matchPrettyDate());

            mTextChampionship.setText(game.getChampionshipName().toUpperCase());
        }
    }

    /**
     * Like MatchItemPlayed but without scores: team names, date and the upper-cased championship
     * name.
     */
    private static class MatchItem extends RecyclerView.ViewHolder {

        private TextView mTextTeam1, mTextTeam2, mTextDate, mTextChampionship;


        public MatchItem(final View itemView) {
            super(itemView);


            mTextTeam1 = (TextView) itemView.findViewById(R.id.txt_team_1);
            mTextTeam2 = (TextView) itemView.findViewById(R.id.txt_team_2);
            mTextDate = (TextView) itemView.findViewById(R.id.txt_match_date);
            mTextChampionship = (TextView) itemView.findViewById(R.id.txt_match_championship);

        }

        public void setup(final ChampionshipMatchesModel.Match game) {
            mTextTeam1.setText(game.getTeam1Name());
            mTextTeam2.setText(game.getTeam2Name());
            mTextDate.setText(game.matchPrettyDate());

            mTextChampionship.setText(game.getChampionshipName().toUpperCase());
        }
    }

    private static class MatchItemLive extends RecyclerView.ViewHolder {

        private TextView mTextTeam1, mTextTeam2, mTextChampionshipName, mTextScore1, mTextScore2;
        private ChampionshipMatchesModel.Match mMatch;


        public MatchItemLive(final View itemView, final Listener listener) {
            super(itemView);

            mTextTeam1 = (TextView) itemView.findViewById(R.id.txt_team_1);
            mTextTeam2 = (TextView) itemView.findViewById(R.id.txt_team_2);
            mTextScore1 = (TextView) itemView.findViewById(R.id.txt_score_1);
            mTextScore2 = (TextView) itemView.findViewById(R.id.txt_score_2);
            mTextChampionshipName = (TextView) itemView.findViewById(R.id.textChampionshipName);
            // The click reads mMatch at tap time, so it reports whatever match the latest setup
            // stored, and null if setup has not run yet.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.matchSelected(mMatch);
                    }
                }
            });

        }

        public void setup(final ChampionshipMatchesModel.Match game) {
            // Stores the match for the click handler before filling the views; team and
            // championship names are upper-cased, while scores are shown as given.
            mMatch = game;
            mTextTeam1.setText(game.getTeam1Name().toUpperCase());
            mTextTeam2.setText(game.getTeam2Name().toUpperCase());
            mTextScore1.setText(game.getScore1());
            mTextScore2.setText(game.getScore2());
            mTextChampionshipName.setText(game.getChampionshipName().toUpperCase());
        }
    }

    /**
     * Chosen once per adapter: LAST_NEWS switches the adapter to the news layout, and the other
     * values pick the match row layout.
     */
    public enum MatchType {
        LIVE,
        PLAYED,
        TOPLAY,
        LAST_NEWS;
    }

    /**
     * Callback fired when a live match row is tapped.
     */
    public interface Listener {
        public void matchSelected(final ChampionshipMatchesModel.Match match);
    }

}
