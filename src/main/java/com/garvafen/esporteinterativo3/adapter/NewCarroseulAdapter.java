/*
 * Pages through FeaturedModel entries with a FragmentStatePagerAdapter, giving each page a
 * NewCarroseulFragment that holds one featured item, its index and the shared listener. The page
 * count equals the number of featured items. Fragment fields are assigned directly after
 * construction instead of through arguments.
 */
package com.garvafen.esporteinterativo3.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvafen.esporteinterativo3.view.fragment.home.NewCarroseulFragment;
import com.garvafen.esporteinterativo3.listener.CarroseulListener;
import com.gardelio.core.domain.FeaturedModel;

public class NewCarroseulAdapter extends FragmentStatePagerAdapter  {

    private Context context;
    private FragmentManager fm;

    private int id;

    /**
     * Set from the featured array length in the constructor and used as both the page count and
     * the modulus in getItem.
     */
    public int pages = 0;

    private FeaturedModel[] destaqueObjs;

    public int first_page = 0;

    private CarroseulListener listener;

    public NewCarroseulAdapter(Context context, FragmentManager fm, int id, FeaturedModel[] destaqueObjs, CarroseulListener listener, int defaultPosition) {
        super(fm);
        this.fm = fm;
        this.context = context;
        this.id = id;
        this.destaqueObjs = destaqueObjs;
        this.listener = listener;
        this.pages = destaqueObjs.length;
    }

    @Override
    public Fragment getItem(int position) {

        // Within getCount's range the modulo leaves the position unchanged, so page 2 of 4 shows
        // destaqueObjs[2].
        position = position % pages;

        NewCarroseulFragment fragment = new NewCarroseulFragment();

        fragment.featuredModel = this.destaqueObjs[position];
        fragment.position = position;
        fragment.listener = this.listener;

        return fragment;
    }

    @Override
    public int getCount() {
        return pages * 1;
    }
}
