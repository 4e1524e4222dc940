/*
 * Lists one subfolder of the app's internal files directory, keeps the matching absolute paths
 * sorted in the shared paths list, and hands that list to a GridAdapter shown in a three-column
 * grid. The no-argument constructor fixes the folder, layout and filter for photos. The
 * package-private constructor lets a subclass reuse onCreate with its own values and override
 * open, which the adapter calls with the tapped position. The select-all and clear buttons only
 * change the adapter's selection marks, and the paths stay as read in onCreate.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.norromex.easyfoldersecurity.Adapters.GridAdapter;
import com.norromex.easyfoldersecurity.Filter.ImageFileFilter;
import com.norromex.easyfoldersecurity.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A grid of the images in the app's private Photos folder. A tap opens the image full screen.
 */
public class PhotosActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photos_grid_view)
    RecyclerView photos_recycler_view;
    @BindView(R.id.empty_text)
    TextView empty_text;
    @BindView(R.id.buttons)
    RelativeLayout buttons_layout;
    @BindView(R.id.select_all)
    Button select_all;
    @BindView(R.id.clear)
    Button clear;
    @BindView(R.id.adView)
    AdView adView;

    private final String folder;
    private final int layout;
    private final FileFilter filter;
    /**
     * Package-private so a subclass's open can read the path at a position; the adapter gets this
     * same list, so positions in both agree.
     */
    final ArrayList<String> paths = new ArrayList<>();

    public PhotosActivity() {
        this("Photos", R.layout.activity_photos, new ImageFileFilter());
    }

    /** For VideosActivity, the same screen over another folder; a null filter takes every file. */
    PhotosActivity(String folder, int layout, FileFilter filter) {
        this.folder = folder;
        this.layout = layout;
        this.filter = filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        ButterKnife.bind(this);
        toolbar.setTitle(folder);

        // listFiles returns null when the folder is not a directory, for example before anything
        // was ever stored there; with a null filter every entry is listed.
        File[] files = new File(getFilesDir(), folder).listFiles(filter);
        if (files != null) {
            for (File file : files) paths.add(file.getAbsolutePath());
            // A plain string sort of full paths puts upper case before lower case: B.jpg sorts
            // ahead of a.png because 'B' comes before 'a'.
            Collections.sort(paths);
        }
        GridAdapter adapter = new GridAdapter(paths, this::open);
        photos_recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        photos_recycler_view.setAdapter(adapter);

        // An empty list shows the empty text and hides the select-all and clear buttons; a
        // non-empty list does the reverse.
        empty_text.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        buttons_layout.setVisibility(paths.isEmpty() ? View.GONE : View.VISIBLE);
        select_all.setOnClickListener(v -> adapter.setAllSelected(true));
        clear.setOnClickListener(v -> adapter.setAllSelected(false));
    }

    void open(int position) {
        Intent intent = new Intent(this, images_view_pager.class);
        // The viewer gets the whole sorted list and the tapped index, so it can start at the
        // tapped image and page to its neighbours.
        intent.putStringArrayListExtra("images_path", paths);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
