// Stand-in for ExoPlayer 2.9 (the served 2.19 lacks this API): local files need no bandwidth estimate.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
