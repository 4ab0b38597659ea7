package com.ironsource.adqualitysdk.sdk.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// A web view client that tells the callback client, then the client it replaced, of each finished page.
final class WebViewClientWrapper extends WebViewClient {
    private final WebViewClient original;
    private final WebViewClient callback;

    WebViewClientWrapper(WebViewClient original, WebViewClient callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        callback.onPageFinished(view, url);
        if (original != null) {
            original.onPageFinished(view, url);
        }
    }
}
