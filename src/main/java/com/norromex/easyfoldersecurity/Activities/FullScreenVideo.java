/*
 * Plays the video whose URI string arrives in the "path" extra in a full-screen ExoPlayer view,
 * with a close button that finishes the activity. The player is built and prepared in onResume and
 * released in onPause. Each return to the foreground therefore creates a fresh player, prepared
 * from the start of the media.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class FullScreenVideo extends AppCompatActivity
{

    @BindView(R.id.exoplayer)
    PlayerView playerView;
    @BindView(R.id.close_player)
    ImageView close;
    SimpleExoPlayer player;
    boolean isShowing = true;
    @BindView(R.id.relative_video_layout)
    RelativeLayout relativeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_video_activity_layout);
        ButterKnife.bind(this);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The listener is set on every resume; setting it again replaces the previous one.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }        });

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(bandwidthMeter);
            // Track selection adapts using bandwidthMeter, while the data source below gets its
            // own separate meter.
            player = ExoPlayerFactory.newSimpleInstance(
                    this,
                    new DefaultTrackSelector(videoTrackSelectionFactory));
            playerView.setPlayer(player);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            DefaultBandwidthMeter dataSourceBandwidthMeter = new DefaultBandwidthMeter();
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(this, Util.getUserAgent(FullScreenVideo.this, "EasyFolderSecurity"), dataSourceBandwidthMeter);

            MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(getIntent().getStringExtra("path")));
            player.prepare(videoSource);


    }

    @Override
    protected void onPause() {
        super.onPause();
        // This release pairs with the creation in onResume. player is set by then because onResume
        // always runs before onPause.
        player.release();
    }
}
