package com.ironsource.adqualitysdk.sdk.activity;

// Holds the state the position-dependent XOR decoders share.
final class XorCipher {
    static final Object lock = new Object();
    static int index;
    static int multiplier;
}
