/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.torsarix.android.stormplayer.builder;

public class DashRendererBuilder {
}
