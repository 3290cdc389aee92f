/*
 * Supplies a two-page pager whose fragments are created once, in the constructor. Page 0 holds the
 * other live games (current channel, match map, router) and page 1 the live channel list (channel
 * array, presenter). getItem hands back these same instances, and updateFragments pushes new data
 * into them in place rather than replacing them. Page titles are string resources chosen by
 * position.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.CanalModel;
import com.gardelio.core.domain.ChannelModel;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.view.fragment.home.featured.LiveChannelsFragment;
import com.garvafen.esporteinterativo3.view.fragment.home.featured.OtherLiveGamesFragment;
import com.garvafen.esporteinterativo3.viper.homeModule.HomeContract;

import java.util.ArrayList;
import java.util.HashMap;

public class OtherLiveTabsAdapter extends FragmentPagerAdapter  {
    /**
     * Fixed page count that must equal the number of fragments added in the constructor, because
     * getItem indexes that list directly.
     */
    private static final int TAB_COUNT = 2;
    private Context context;
    private final ArrayList<Fragment> mFragmentList;
    private final HashMap<CanalModel, String> mMatches;
    private ChannelModel[] mChannelModels;
    private ChannelModel currentChannelModel;
    private VODVideoModel[] mVODVideoModel;
    private HomeContract.Router router;
    private HomeContract.Presenter presenter;

    public OtherLiveTabsAdapter(Context context,
                                FragmentManager supportFragmentManager,
                                ChannelModel currentChannelModel,
                                final HashMap<CanalModel, String> matches,
                                final ChannelModel[] channels,
                                HomeContract.Presenter presenter,
                                HomeContract.Router router) {
        super(supportFragmentManager);
        this.context = context;
        this.mChannelModels = channels;
        this.mMatches = matches;
        this.router = router;
        this.presenter = presenter;
        this.currentChannelModel = currentChannelModel;
        // List order is page order: index 0 holds the games fragment and index 1 the channels
        // fragment, which matches the titles in getPageTitle.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(OtherLiveGamesFragment.newInstance(
                currentChannelModel,
                mMatches, router));
        mFragmentList.add(LiveChannelsFragment.newInstance(
                mChannelModels, presenter));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the live channels title.
        if (position == 0)
            return context.getString(R.string.more_live_channels);
        else
            return context.getString(R.string.live_channels);
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the prebuilt instance; the list is never rebuilt, so the pager always shows
        // these two objects.
        return mFragmentList.get(i);
    }

    public void updateFragments(ChannelModel currentChannel,
                                final HashMap<CanalModel, String> matches,
                                final ChannelModel[] channels) {

        // The games fragment always receives currentChannel and matches. The channels fragment is
        // updated only when channels is non-null, so passing null keeps its current list.
        for (Fragment fragment : mFragmentList) {
            if (fragment instanceof OtherLiveGamesFragment) {
                ((OtherLiveGamesFragment) fragment).updateLiveMatches(currentChannel,
                        matches);
            }
            if (fragment instanceof LiveChannelsFragment && channels != null) {
                ((LiveChannelsFragment) fragment).updateChannels(channels);
            }

        }
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
