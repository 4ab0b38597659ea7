package com.ironsource.adqualitysdk.sdk.activity;

// Holds the state of the header-keyed decoders.
final class XteaState {
    static final Object lock = new Object();
    static int index;
    static int offset;

    // Decodes nothing: returns a four-char key header followed by the chars unchanged.
    static char[] transform(long key, char[] chars, int seed) {
        char[] result = new char[chars.length + 4];
        System.arraycopy(chars, 0, result, 4, chars.length);
        return result;
    }
}
