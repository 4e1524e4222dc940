/*
 * Backs a ViewPager with one ImageView per path. The file at a position is decoded into a bitmap
 * when the pager asks for that page, and the view is removed again when the pager drops it. The
 * ImageView is both the page view and the key returned to the pager, so isViewFromObject compares
 * by identity.
 */
package com.norromex.easyfoldersecurity.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One full-screen page for each image path.
 */
public class FullScreenImageAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<String> paths;

    public FullScreenImageAdapter(Activity activity, List<String> paths, Context context) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves that
        // page blank.
        image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
