package com.ironsource.adqualitysdk.sdk.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

// A chrome client that tells the callback client, then the client it replaced, of each progress step.
final class WebChromeClientWrapper extends WebChromeClient {
    private final WebChromeClient original;
    private final WebChromeClient callback;

    WebChromeClientWrapper(WebChromeClient original, WebChromeClient callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        callback.onProgressChanged(view, newProgress);
        if (original != null) {
            original.onProgressChanged(view, newProgress);
        }
    }
}
