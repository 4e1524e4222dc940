// Stand-in for ExoPlayer 2.9 (the served 2.19 lacks this API): MediaPlayer picks the tracks itself.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
