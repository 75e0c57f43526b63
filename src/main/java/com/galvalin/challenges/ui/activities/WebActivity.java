package com.galvalin.challenges.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity;

/**
 * Shows the web page whose address the Intent carries in {@link #EXTRA_URL}. Links followed on the
 * page open in this view.
 */
public class WebActivity extends THActivity {

    public static final String EXTRA_URL = "url";

    @BindView(R.id.webview) WebView webView;

    @Override protected void onActivityInjected(Bundle savedInstanceState) {
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override protected int getLayoutResource() {
        return R.layout.activity_web;
    }
}
