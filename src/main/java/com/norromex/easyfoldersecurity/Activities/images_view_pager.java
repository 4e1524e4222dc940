/*
 * Shows a full-screen, swipeable gallery of image paths from the "images_path" extra, starting at
 * the "position" extra. ButterKnife binds the pager and close button, and a FullScreenImageAdapter
 * supplies the pages.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norromex.easyfoldersecurity.Adapters.FullScreenImageAdapter;
import com.norromex.easyfoldersecurity.R;

public class images_view_pager extends AppCompatActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    FullScreenImageAdapter adapter;
    @BindView(R.id.close_player)
    ImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_view_pager);
        ButterKnife.bind(this);

        // The close button just finishes the activity.
        close.setOnClickListener(v -> finish());

        // The adapter gets both the activity and the application context together with the list of
        // paths.
        adapter = new FullScreenImageAdapter(this,
                getIntent().getStringArrayListExtra("images_path"), getApplicationContext());

        // The adapter must be set before setCurrentItem; a missing "position" extra starts at page
        // 0.
        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));

    }
}
