/*
 * Inflates the home layout, binds its views with ButterKnife and sets the app name as the toolbar
 * title. A selected navigation item is mapped to a screen class, which is then started with an
 * explicit Intent. The listener returns true so the tapped item is shown as selected.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norromex.easyfoldersecurity.R;

/**
 * The home screen. Its bottom navigation opens the photos, the videos and the privacy policy.
 */
public class BaseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_navigation_menu)
    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Binding must come after setContentView, because ButterKnife finds the annotated views in
        // the inflated layout; before it the fields are null.
        ButterKnife.bind(this);
        toolbar_title.setText(R.string.app_name);

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // Any item id other than photos or videos falls through to privacy_policy, so a new
            // menu item opens the policy until it gets its own branch.
            Class<?> screen = item.getItemId() == R.id.photos ? PhotosActivity.class
                    : item.getItemId() == R.id.videos ? VideosActivity.class
                    : privacy_policy.class;
            startActivity(new Intent(this, screen));
            return true;
        });
    }
}
