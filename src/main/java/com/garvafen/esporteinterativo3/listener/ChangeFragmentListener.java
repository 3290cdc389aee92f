/*
 * Callback for swapping the shown fragment and loading or disconnecting cast video.
 */
package com.garvafen.esporteinterativo3.listener;

import com.garvafen.esporteinterativo3.helpers.FragmentsManager;

public interface ChangeFragmentListener {
    void onChangeFragment(FragmentsManager type);

    void onLoadCastVideo(Object videoContentObj);

    void onDisconnectVideoCast();
}
