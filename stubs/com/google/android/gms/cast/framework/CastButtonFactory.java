// Stand-in for Google Cast's CastButtonFactory. No route discovery runs here, so the media route
// item is shown only while a cast session exists.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId + ".");
        }
        item.setVisible(CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession() != null);
        return item;
    }
}
