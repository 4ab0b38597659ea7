package com.ironsource.adqualitysdk.sdk.activity;

// Holds the state of WebViewHelper's pair decoder.
final class CipherState {
    static final Object lock = new Object();
    static int index;
    static char firstChar;
    static char secondChar;
    static int r1;
    static int col1;
    static int r2;
    static int col2;
}
