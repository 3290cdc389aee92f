/*
 * Declares an empty package-private class with no fields or methods.
 */
package br.com.torsarix.android.stormplayer.builder;

class DebugTrackRenderer {
}
