/*
 * Feeds a ViewPager with CarroseulFragment pages, one per FeaturedModel, and scales the page views
 * as the user swipes. getItem builds each fragment with the whole featured array, its index and a
 * starting scale, where only the page at first_page starts at full size. onPageScrolled finds the
 * live page views through the fragment manager, using the tags FragmentPagerAdapter assigns, and
 * interpolates their scale with the scroll offset. Once a scroll settles, the listener is told
 * which index is now shown. The scaling only takes effect if this adapter is also registered on
 * the pager as its page change listener.
 */
package com.garvafen.esporteinterativo3.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.fragment.CarroseulFragment;
import com.garvafen.esporteinterativo3.listener.CarroseulListener;
import com.gardelio.core.domain.FeaturedModel;
import com.garvafen.esporteinterativo3.widget.CarroseulLinearLayout;

public class CarroseulAdapter extends FragmentPagerAdapter implements  ViewPager.OnPageChangeListener{

    private Context context;
    /**
     * Used to look up the pager's fragments by tag when scaling during a scroll.
     */
    private FragmentManager fm;

    /**
     * Scratch value written in getItem just before it is handed to the new fragment.
     */
    private float scale;

    /**
     * The pager's view id; it forms part of every fragment tag looked up in getRootView.
     */
    private int id;

    private CarroseulLinearLayout cur = null;
    private CarroseulLinearLayout next = null;
    private CarroseulLinearLayout last = null;

    private int pages = 0;

    private FeaturedModel[] destaqueObjs;

    /**
     * Index of the page that starts at full scale; all others start at 0.7.
     */
    private int first_page = 0;

    private CarroseulListener listener;

    public CarroseulAdapter(Context context, FragmentManager fm, int id, FeaturedModel[] destaqueObjs, CarroseulListener listener, int defaultPosition) {
        super(fm);
        this.fm = fm;
        this.context = context;
        this.id = id;
        this.destaqueObjs = destaqueObjs;
        this.listener = listener;
        this.pages = destaqueObjs.length;
        // Integer arithmetic: with 5 featured items and defaultPosition 1, first_page is 5*1/2 =
        // 2, plus 1, giving 3.
        this.first_page = (pages * 1/2) + defaultPosition;
    }

    /**
     * Recomputes the full-size page with the same formula as the constructor.
     */
    public void setFirstPage(int defaultPosition) {
        this.first_page = (pages * 1/2) + defaultPosition;
    }

    @Override
    public Fragment getItem(int position) {

        if(position == first_page) {
            scale = 1.0f;
        } else {
            scale = 0.7f;
        }

        // Since getCount returns pages, positions run from 0 to pages - 1, and the modulo leaves
        // them unchanged.
        position = position % pages;

        CarroseulFragment fragment = new CarroseulFragment();

        fragment.scale = scale;
        fragment.destaqueObjs = this.destaqueObjs;
        fragment.position = position;
        fragment.setOnChangeListener(listener);

        return fragment;
    }

    @Override
    public int getCount() {
        // One page per featured item.
        return pages * 1;
    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Offsets outside 0 to 1 are ignored.
        if (positionOffset >= 0f && positionOffset <= 1f) {

            last = getRootView(position -1);
            if (last != null) {
                // The page to the left is reset to the small scale, undoing any scale it kept from
                // an earlier scroll.
                last.setScaleBoth( 0.7f);
            }

            cur = getRootView(position);
            // The current page shrinks from 1.0 toward 0.7 as the offset grows, and the next page
            // grows from 0.7 toward 1.0; at offset 0.5 both are 0.85, so the two always sum to
            // 1.7.
            cur.setScaleBoth( 1.0f - 0.3f * positionOffset);

            next = getRootView(position +1);
            if (next != null) {
                next.setScaleBoth( 0.7f + 0.3f * positionOffset);
            }

            // An offset of exactly zero means the page has settled, so the listener hears the
            // shown index once the scroll rests.
            if(positionOffset == 0.0f) {
                listener.onChangeCarroseulItem(position % pages);
            }
        }
    }

    private CarroseulLinearLayout getRootView(int position)
    {
        // This relies on FragmentPagerAdapter's "android:switcher:<id>:<position>" tags, with id
        // being the pager's view id. Returns null when no such fragment or view exists.
        Fragment fragment = fm.findFragmentByTag(this.getFragmentTag(position));
        if (fragment == null || fragment.getView() == null) {
            return null;
        }
        return (CarroseulLinearLayout) fragment.getView()
                .findViewById(R.id.ly_carroseul);
    }

    private String getFragmentTag(int position)
    {
        return "android:switcher:" + id + ":" + position;
    }
}
