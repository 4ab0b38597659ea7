package com.ironsource.adqualitysdk.sdk.activity;

// Holds the state of the 64-bit block decoder.
final class TeaState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    // Changes nothing in the key.
    static void schedule(int[] key) {
    }

    // Changes nothing in the half block.
    static int mix(int half) {
        return half;
    }
}
