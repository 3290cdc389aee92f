/*
 * Shows a row of bar-shaped page indicators beside a ViewPager. addBullets rebuilds the bars and
 * stores them in mBulletsArray, which setBulletSelection then walks. The pager listener calls
 * setBulletSelection on every page selection, so addBullets must run before any page is selected.
 * Selection fills every bar up to the current page rather than a single one, giving a
 * progress-style strip. The static dp and pixel helpers scale by the screen's horizontal dpi.
 */
package com.garvafen.esporteinterativo3.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.garvafen.esporteinterativo3.R;

import java.util.ArrayList;

public class CarouselPagerMarker extends LinearLayout {

    /**
     * Created anew on each addBullets call and null until the first one, so calling
     * setBulletSelection before addBullets throws.
     */
    private ArrayList<ImageView> mBulletsArray;
    private boolean matchParent;
    private int sourceSelector;

    public CarouselPagerMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CarouselPagerMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselPagerMarker(Context context) {
        super(context);
    }

    public void addBullets(final int bulletAmount) {
        int bulletMarginLeft = convertDpToPixel(0, getContext());
        int bulletMarginTop = convertDpToPixel(0, getContext());
        int bulletMarginRight = convertDpToPixel(4, getContext());
        int bulletMarginBottom = convertDpToPixel(0, getContext());
        mBulletsArray = new ArrayList<ImageView>();

        if (bulletAmount > 1) {
            setVisibility(View.VISIBLE);
            removeAllViews();

            // The cast requires the parent to be a RelativeLayout and this view to already have
            // layout params; the 24dp side margins inset the whole strip.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.leftMargin = convertDpToPixel(24, getContext());
            params.rightMargin = convertDpToPixel(24, getContext());
            setLayoutParams(params);

            for (int i = 0; i < bulletAmount; i++) {
                ImageView bullet = new ImageView(getContext());
                bullet.setImageResource(R.drawable.selector_pager_bullet);

                bullet.setTag(i);
                // The first bar starts selected, matching page 0 before any page change arrives.
                if (i == 0)
                    bullet.setSelected(true);

                mBulletsArray.add(bullet);
                addView(bullet);

                // addView comes first because it gives the new bullet default LinearLayout params;
                // read before that, getLayoutParams would be null.
                LayoutParams layoutParams = (LinearLayout.LayoutParams) bullet.getLayoutParams();
                // Only bars before the last get the 4dp right margin, so gaps sit between bars and
                // the last one ends flush.
                if (i < bulletAmount - 1)
                    layoutParams.setMargins(bulletMarginLeft, bulletMarginTop, bulletMarginRight, bulletMarginBottom);

                layoutParams.height = convertDpToPixel(5, getContext());
                // With every bar at weight 1 and the same width rule, the row's width is shared
                // equally among the bars, each 5dp tall.
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.weight = 1;

                bullet.setLayoutParams(layoutParams);
            }
        } else {
            // One page or none hides the strip, and mBulletsArray is left empty, so later
            // selection calls touch no bar.
            setVisibility(View.GONE);
        }

    }

    /**
     * Selects indices 0 through whereIsTheBullet and clears the rest: with 5 bars and position 2,
     * bars 0, 1 and 2 are on and 3 and 4 off; a negative position clears all.
     */
    public void setBulletSelection(int whereIsTheBullet) {
        for (int i = 0; i < mBulletsArray.size(); i++) {
            if (i > whereIsTheBullet) {
                mBulletsArray.get(i).setSelected(false);
            } else
                mBulletsArray.get(i).setSelected(true);
        }
    }

    /**
     * Scales by xdpi / 160 rather than by the density bucket: at xdpi 320, 4dp gives 4 * 2 = 8px,
     * rounded to the nearest pixel.
     */
    public static int convertDpToPixel(int dp, Context ctx) {
        Resources resources = ctx.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Inverse of convertDpToPixel with the same factor, so rounding can skew a round trip: 3px at
     * xdpi 320 gives 1.5, rounded to 2dp, which converts back to 4px.
     */
    public static int convertPixelsToDp(int px, Context ctx) {
        Resources resources = ctx.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(dp);
    }

    /**
     * One listener instance is shared by add and remove, so removePagerListener detaches the same
     * object that was added; only page selection is acted on.
     */
    ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            setBulletSelection(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void addPagerListener(ViewPager pagerReference) {
        pagerReference.addOnPageChangeListener(pagerListener);
    }

    public void removePagerListener(ViewPager pagerReference) {
        pagerReference.removeOnPageChangeListener(pagerListener);
    }


}
