/*
 * Single-callback interface reporting a finish event with a text label and a long value.
 */
package br.com.torsarix.android.stormplayer.listener;

public interface StormHostListener {

	void onFinish(String label, long value);

}
