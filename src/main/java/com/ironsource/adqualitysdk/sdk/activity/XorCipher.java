package com.ironsource.adqualitysdk.sdk.activity;

// Holds the state the position-dependent XOR decoders share; both spellings name one lock.
final class XorCipher {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int index;
    static int multiplier;
    static int key;
}
