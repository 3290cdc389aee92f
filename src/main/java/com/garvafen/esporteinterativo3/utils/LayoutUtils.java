/*
 * Rounds the dp conversion to the nearest pixel: 2.6 px gives 3, not 2.
 */
package com.garvafen.esporteinterativo3.utils;

public class LayoutUtils {

    public static int convertDpToPixel(int dp) {
        return Math.round(Utils.convertDpToPixel((float) dp));
    }
}
