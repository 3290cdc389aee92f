package com.garvafen.esporteinterativo3.utils.typeface;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font of assets/fonts once and hands out the cached Typeface afterwards.
 */
public class Typefaces {

    public interface Font {
        String getName();

        int getCode();
    }

    private static final Map<String, Typeface> cache = new HashMap<>();

    public static Typeface get(AssetManager assets, Font font) {
        synchronized (cache) {
            Typeface typeface = cache.get(font.getName());
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(assets, "fonts/" + font.getName());
                } catch (RuntimeException e) {
                    // A font missing from the assets leaves the default typeface.
                    typeface = Typeface.DEFAULT;
                }
                cache.put(font.getName(), typeface);
            }
            return typeface;
        }
    }

    /**
     * Sets DIN Alternate on the text of every tab: the TabLayout's first child is the tab strip,
     * each of its children a tab view holding the TextView.
     */
    public static void changeTabsFont(TabLayout tabLayout) {
        Typeface font = get(tabLayout.getContext().getAssets(), EIPlusFont.DIN_ALTERNATE);
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int j = 0; j < strip.getChildCount(); j++) {
            ViewGroup tab = (ViewGroup) strip.getChildAt(j);
            for (int i = 0; i < tab.getChildCount(); i++) {
                View child = tab.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(font);
                }
            }
        }
    }
}
