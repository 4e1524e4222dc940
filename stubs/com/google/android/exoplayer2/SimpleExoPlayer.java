// Stand-in for ExoPlayer 2.9 (the served 2.19 lacks this API): a player handed on to android.media.MediaPlayer,
// which starts as soon as the source is prepared.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

public class SimpleExoPlayer {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    SimpleExoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    public void prepare(MediaSource mediaSource) {
        try {
            mediaPlayer.setDataSource(context, mediaSource.getUri());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mediaPlayer.prepareAsync();
    }

    public void release() {
        mediaPlayer.release();
    }
}
