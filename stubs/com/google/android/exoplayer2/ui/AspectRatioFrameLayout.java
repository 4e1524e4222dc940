// Stand-in for ExoPlayer 2.9 (the served 2.19 lacks this API): the resize modes of the player's view.
package com.google.android.exoplayer2.ui;

public class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
}
