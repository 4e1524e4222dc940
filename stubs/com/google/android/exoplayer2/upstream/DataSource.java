// Stand-in for ExoPlayer 2.9 (the served 2.19 lacks this API): MediaPlayer reads the data itself.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
