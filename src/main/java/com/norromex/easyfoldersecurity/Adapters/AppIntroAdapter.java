/*
 * Supplies the intro ViewPager's pages from three parallel static arrays indexed by page position:
 * a drawable, a title and a body text. Each page is inflated from intro_page, given a font loaded
 * from the assets, and added to the container. The inflated view itself is returned as the page
 * key, which isViewFromObject compares by identity.
 */
package com.norromex.easyfoldersecurity.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norromex.easyfoldersecurity.R;

/**
 * The intro's three pages, each an image with a title and a line of text.
 */
public class AppIntroAdapter extends PagerAdapter {
    /**
     * The three arrays must keep the same length and order, because getCount reads only IMAGES
     * while instantiateItem indexes all three with the same position.
     */
    private static final int[] IMAGES = {R.drawable.slide1, R.drawable.slide3, R.drawable.slide2};
    private static final String[] TITLES = {"Secure your data", "Encrypted", "Easily Accessible"};
    private static final String[] TEXTS = {"Only you can see it",
            "All your data is secured with Biometric & passcode.", "It's so easy to manage this app"};

    private final Context context;

    public AppIntroAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.intro_page, container, false);
        // The font file is read from the assets again for every page that is built.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/signika.ttf");
        TextView title = page.findViewById(R.id.intro_title);
        title.setText(TITLES[position]);
        title.setTypeface(font);
        TextView text = page.findViewById(R.id.intro_text);
        text.setText(TEXTS[position]);
        text.setTypeface(font);
        ((ImageView) page.findViewById(R.id.intro_image)).setImageResource(IMAGES[position]);
        // The page is inflated with attachToRoot false and added here by hand, so destroyItem
        // later removes this same view object.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
