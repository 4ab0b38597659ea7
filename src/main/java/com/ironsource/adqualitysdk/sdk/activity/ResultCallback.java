package com.ironsource.adqualitysdk.sdk.activity;

// Handed to a command along with its arguments.
public interface ResultCallback {
}
