/*
 * Callbacks with no arguments, fired when video playback starts or pauses.
 */
package br.com.torsarix.android.stormplayer.listener;

public interface StormVideoListener {

	void onVideoStart();

	void onVideoPause();

}
