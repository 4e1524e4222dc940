// Stand-in for ExoPlayer 2.9 (the served 2.19 lacks this API): a view whose surface shows the player's
// video, centred.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private SimpleExoPlayer player;
    private boolean surfaceCreated;

    /**
     * No playback controls are added here, unlike the library's PlayerView, which shows a
     * controller by default.
     */
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceCreated = true;
                if (player != null) player.setVideoSurfaceHolder(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceCreated = false;
            }
        });
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        if (surfaceCreated) player.setVideoSurfaceHolder(surfaceView.getHolder());
    }

    /** The stand-in's surface always fills the view, whatever the mode. */
    public void setResizeMode(int resizeMode) {
    }
}
