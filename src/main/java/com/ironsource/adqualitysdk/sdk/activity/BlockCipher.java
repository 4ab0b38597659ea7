package com.ironsource.adqualitysdk.sdk.activity;

// Holds the state the two-char block decoders share.
final class BlockCipher {
    static final Object lock = new Object();
    static int index;
}
