/*
 * Declares a public manager class with no fields or methods of its own.
 */
package br.com.torsarix.android.stormplayer.manager;

public class StormPlayerExoManager {

}
