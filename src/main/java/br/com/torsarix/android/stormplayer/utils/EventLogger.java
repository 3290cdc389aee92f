package br.com.torsarix.android.stormplayer.utils;

/**
 * Declares no members and holds no state.
 */
public class EventLogger {

}
