// Stand-in for ExoPlayer 2.9 (the served 2.19 lacks this API): the media to play.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
