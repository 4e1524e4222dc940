/*
 * Finds FullScreenVideo's player view, close button and layout by id and assigns them to its
 * fields, then clears them again on unbind. The single-argument form searches the activity's decor
 * view, so the content view must already be set, as ButterKnife.bind is called in onCreate after
 * setContentView.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norromex.easyfoldersecurity.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class FullScreenVideo_ViewBinding implements Unbinder {
  private FullScreenVideo target;

  @UiThread
  public FullScreenVideo_ViewBinding(FullScreenVideo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenVideo_ViewBinding(FullScreenVideo target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'playerView'", PlayerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close_player, "field 'close'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_video_layout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenVideo target = this.target;
    // Unbinding twice fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.close = null;
    target.relativeLayout = null;
  }
}
