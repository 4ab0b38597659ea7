package com.ironsource.adqualitysdk.sdk.activity;

// Holds the state of the keystream decoder.
final class KeystreamState {
    static final Object lock = new Object();
    static int index;
    static char value;
}
