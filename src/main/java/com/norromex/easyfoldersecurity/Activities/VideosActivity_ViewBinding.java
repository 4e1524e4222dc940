/*
 * Binds VideosActivity's view fields from its layout and clears them again. The one-argument
 * constructor looks views up in the activity's decor view. Each lookup assigns a field directly on
 * the target. unbind nulls every bound field and may run only once.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norromex.easyfoldersecurity.R;
import com.google.android.gms.ads.AdView;

public class VideosActivity_ViewBinding implements Unbinder {
    private VideosActivity target;

    /**
     * Uses the window's decor view as the root, so all ids must exist in the activity's content.
     */
    public VideosActivity_ViewBinding(VideosActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideosActivity_ViewBinding(VideosActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing or has
        // another view type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The photos_recycler_view field is filled from the videos_grid_view id, not an id of the
        // same name.
        target.photos_recycler_view = Utils.findRequiredViewAsType(source, R.id.videos_grid_view, "field 'photos_recycler_view'", RecyclerView.class);
        target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
        target.buttons_layout = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttons_layout'", RelativeLayout.class);
        target.select_all = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'select_all'", Button.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", Button.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        VideosActivity target = this.target;
        // A second call throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.photos_recycler_view = null;
        target.empty_text = null;
        target.buttons_layout = null;
        target.select_all = null;
        target.clear = null;
        target.adView = null;
    }
}
