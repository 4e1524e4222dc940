/*
 * Shows a bundled HTML page in a WebView under a toolbar; ButterKnife fills both view fields from
 * the layout.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norromex.easyfoldersecurity.R;

/**
 * Shows the privacy policy page shipped in the app's assets.
 */
public class privacy_policy extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Must follow setContentView, because binding finds the views in the inflated layout;
        // until then both fields are null.
        ButterKnife.bind(this);
        toolbar.setTitle("Privacy Policy");
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
