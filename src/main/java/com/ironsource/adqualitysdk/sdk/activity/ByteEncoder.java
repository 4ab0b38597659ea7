/*
 * Encodes bytes as standard Base64 on a single line, with no line breaks.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.util.Base64;

final class ByteEncoder {
    static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
