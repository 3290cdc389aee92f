// Stand-in for ExoPlayer 1's DefaultBandwidthMeter. Its only caller creates it and never reads an
// estimate from it, so it has no members here.
package com.google.android.exoplayer.upstream;

public class DefaultBandwidthMeter {
}
