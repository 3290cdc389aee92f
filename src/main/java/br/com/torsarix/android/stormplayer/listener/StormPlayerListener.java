/*
 * Reports player status changes to a listener, pairing one of the nested enum's ten statuses with
 * a message string.
 */
package br.com.torsarix.android.stormplayer.listener;

public interface StormPlayerListener {


	void onPlayerChangeStatus(StormPlayerStatus status, String message);

	public enum StormPlayerStatus {

		PLAYER_DECODE_ERROR, PLAYER_PREPARING, PLAYER_START, PLAYER_PAUSE, PLAYER_FINISH, PLAYER_BUFFERING, PLAYER_ERROR, PLAYER_USER_AUTH, PLAYER_USER_UNAUTH, PLAYER_USER_FORB

	}

}
