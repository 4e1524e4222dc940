/*
 * Plays one video full screen from a URI passed in the "path" extra. onCreate binds views via
 * ButterKnife. Each onResume builds a fresh ExoPlayer with adaptive track selection, attaches it
 * to the PlayerView and prepares a media source for the path. onPause releases that player, so
 * every resume and pause pair owns exactly one player instance.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norromex.easyfoldersecurity.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class full_screen_video extends AppCompatActivity {

    @BindView(R.id.exoplayer)
    PlayerView playerView;
    @BindView(R.id.close_player)
    ImageView close;
    @BindView(R.id.relative_video_layout)
    RelativeLayout relativeLayout;
    SimpleExoPlayer player;
    boolean isShowing = true;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_video_activity_layout);
        // Fills the @BindView fields; they must be bound before onResume uses close and
        // playerView.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registering on each resume replaces the previous listener, so the button still
        // finishes the activity only once.
        close.setOnClickListener(v -> finish());

        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        // A new player each resume because onPause releases the previous one, and a released
        // player cannot be reused.
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        playerView.setPlayer(player);
        // RESIZE_MODE_FIT scales the video to fit inside the view while keeping its aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        BandwidthMeter dataSourceBandwidthMeter = new DefaultBandwidthMeter();
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this,
                        Util.getUserAgent(this, "EasyFolderSecurity"), dataSourceBandwidthMeter);
        ExtractorMediaSource.Factory extractorsFactory =
                new ExtractorMediaSource.Factory(dataSourceFactory);
        MediaSource mediaSource
                = extractorsFactory.createMediaSource(Uri.parse(getIntent().getStringExtra("path")));

        player.prepare(mediaSource);


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees decoders and the media source; the next onResume builds a new player.
        player.release();
    }
}
