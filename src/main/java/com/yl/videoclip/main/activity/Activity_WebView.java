/*
 * Shows the page named by the s_url extra in a WebView that fills the activity.
 */
package com.yl.videoclip.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Loads the link handed in as s_url. */
public class Activity_WebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links tapped in the page load in this same view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("s_url"));
    }
}
