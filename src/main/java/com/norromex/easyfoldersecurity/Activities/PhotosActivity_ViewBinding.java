/*
 * Binds seven views of PhotosActivity by resource id into its package-visible fields and nulls
 * them on unbind. findRequiredViewAsType fails with the given field description when an id is
 * missing from the layout or the view has another type. Every listed id must therefore be present
 * in the layout the activity shows.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norromex.easyfoldersecurity.R;
import com.google.android.gms.ads.AdView;

public class PhotosActivity_ViewBinding implements Unbinder {
  private PhotosActivity target;

  @UiThread
  public PhotosActivity_ViewBinding(PhotosActivity target) {
    // Uses the window's decor view as the search root, so call it only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosActivity_ViewBinding(PhotosActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photos_recycler_view = Utils.findRequiredViewAsType(source, R.id.photos_grid_view, "field 'photos_recycler_view'", RecyclerView.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.buttons_layout = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttons_layout'", RelativeLayout.class);
    target.select_all = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'select_all'", Button.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", Button.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosActivity target = this.target;
    // A repeated unbind throws here. target is nulled before the fields are cleared, so this check
    // catches any second call.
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
