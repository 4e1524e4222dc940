/*
 * Binds full_screen_video's three view fields from its layout and clears them again. The
 * one-argument constructor uses the activity's decor view as the search root. unbind nulls the
 * fields and may be called only once.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norromex.easyfoldersecurity.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class full_screen_video_ViewBinding implements Unbinder {
    private full_screen_video target;

    public full_screen_video_ViewBinding(full_screen_video target) {
        // Searches the whole window hierarchy, so the ids must be in the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    public full_screen_video_ViewBinding(full_screen_video target, View source) {
        this.target = target;

        // Fails with a message naming the field if the id is absent or the view is not a
        // PlayerView.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'playerView'", PlayerView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close_player, "field 'close'", ImageView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_video_layout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        full_screen_video target = this.target;
        // Guards against double unbinding: target is nulled on the first call, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.close = null;
        target.relativeLayout = null;
    }
}
