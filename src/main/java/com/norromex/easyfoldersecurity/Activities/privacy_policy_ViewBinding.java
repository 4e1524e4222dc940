/*
 * Binds privacy_policy's toolbar and web view from its layout and clears them again. The
 * one-argument constructor searches from the activity's decor view. unbind nulls both fields and
 * may run only once.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norromex.easyfoldersecurity.R;

public class privacy_policy_ViewBinding implements Unbinder {
    private privacy_policy target;

    public privacy_policy_ViewBinding(privacy_policy target) {
        // Uses the window's decor view, so both ids must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public privacy_policy_ViewBinding(privacy_policy target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is absent or has the wrong
        // view type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        privacy_policy target = this.target;
        // target is cleared on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.webView = null;
    }
}
