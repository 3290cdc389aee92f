/*
 * Sizes the pager to the page it is showing. onMeasure measures the child view at the current
 * item's index with unbounded height and forces the pager to exactly that height. It keeps the
 * width spec it received, so onRefresh can repeat the measurement later, outside a layout pass,
 * and write the height into the layout params.
 */
package com.garvafen.esporteinterativo3.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height is the measured height of the current page.
 */
public class CustomViewPager extends ViewPager {
    private int width = 0;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores a MeasureSpec, not pixels; onRefresh reuses it, and before the first measure it
        // is 0.
        width = widthMeasureSpec;
        int height = 0;
        if (getChildCount() > getCurrentItem()) {
            View view = getChildAt(getCurrentItem());
            // UNSPECIFIED lets the page report its full content height; with no such child the
            // height stays 0.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = view.getMeasuredHeight();
            if (h > height) height = h;
        }

        // use the current page's unconstrained height as the exact height
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onRefresh() {
        try {
            int height = 0;
            if (getChildCount() > getCurrentItem()) {
                View view = getChildAt(getCurrentItem());
                view.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = view.getMeasuredHeight();
                if (h > height) height = h;
            }
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

            // Changing the layout params requests a new layout; a missing params object throws
            // inside the try and is only printed.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
