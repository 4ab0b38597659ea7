/*
 * Wraps one int so a command parameter can travel as an object. The private constructor leaves of
 * as the only way to make one.
 */
package com.ironsource.adqualitysdk.sdk.activity;

// A whole-number parameter a command sets.
final class ParamValue {
    private final int value;

    private ParamValue(int value) {
        this.value = value;
    }

    static ParamValue of(int value) {
        return new ParamValue(value);
    }

    int getValue() {
        return value;
    }
}
