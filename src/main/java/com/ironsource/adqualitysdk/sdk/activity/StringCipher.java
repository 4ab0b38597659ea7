package com.ironsource.adqualitysdk.sdk.activity;

// Holds the state of WebViewHelper's table decoder.
final class StringCipher {
    static final Object lock = new Object();
    static int position;
}
