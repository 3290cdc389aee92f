/*
 * Supplies the playback metrics the tracker reads on each ping, and it drops values of zero or
 * below.
 */
package br.com.torsarix.android.stormplayer.player.custommediaplayerstream.tracker;

public interface CustomMediaStreamTrackerCallback {

    public int getHeight();
    public int getBitrate();
    public long getBandwidth();
    public long getDuration();
    public long getCurrentPosition();

}
