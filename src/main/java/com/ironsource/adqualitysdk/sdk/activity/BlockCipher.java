package com.ironsource.adqualitysdk.sdk.activity;

// Holds the state the two-char block decoders share; both spellings name one lock.
final class BlockCipher {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int index;
    static int position;
}
