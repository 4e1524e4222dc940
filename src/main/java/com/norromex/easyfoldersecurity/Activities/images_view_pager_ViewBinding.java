/*
 * Binds images_view_pager's pager and close button from its layout and clears them again. The
 * one-argument constructor uses the decor view as the root. unbind nulls both fields and may be
 * called only once.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norromex.easyfoldersecurity.R;

public class images_view_pager_ViewBinding implements Unbinder {
    private images_view_pager target;

    public images_view_pager_ViewBinding(images_view_pager target) {
        // The decor view covers the whole window, so ids in the content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public images_view_pager_ViewBinding(images_view_pager target, View source) {
        this.target = target;

        // The lookup fails with a message naming the field if view_pager is missing or is not a
        // ViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close_player, "field 'close'", ImageView.class);
    }

    @Override
    public void unbind() {
        images_view_pager target = this.target;
        // Nulling target on the first call makes any second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.close = null;
    }
}
