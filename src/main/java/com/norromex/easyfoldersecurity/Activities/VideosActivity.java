package com.norromex.easyfoldersecurity.Activities;

import android.content.Intent;

import com.norromex.easyfoldersecurity.R;

/**
 * A grid of the files in the app's private Videos folder. A tap plays the video full screen.
 */
public class VideosActivity extends PhotosActivity {

    public VideosActivity() {
        super("Videos", R.layout.activity_videos, null);
    }

    @Override
    void open(int position) {
        startActivity(new Intent(this, FullScreenVideo.class).putExtra("path", paths.get(position)));
    }
}
