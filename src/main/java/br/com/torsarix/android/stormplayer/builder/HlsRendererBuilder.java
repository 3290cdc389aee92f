package br.com.torsarix.android.stormplayer.builder;

/**
 * Defines no members, so instances hold no state and do nothing.
 */
public class HlsRendererBuilder {
}
