/*
 * Common view of anything the player can start: display text, image, id, a media stream id, and
 * per-user playback URLs for on-device and Chromecast use.
 */
package com.gardelio.core.domain;

public interface PlayableItem {

    public String getTitle();
    public String getYouboraTitle();
    public String getYouboraParam4();
    public String getDescription();
    public String getImage();
    public int getId();
    public String getURLForUser(String user);
    public String getChromecastURLForUser(String user);
    public String getMediaStreamId();

}
