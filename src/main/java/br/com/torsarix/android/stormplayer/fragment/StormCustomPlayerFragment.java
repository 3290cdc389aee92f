/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.torsarix.android.stormplayer.fragment;

public class StormCustomPlayerFragment {
}
