package com.ironsource.adqualitysdk.sdk.activity;

// An event the EventBus runs on the main thread unless it is discarded first.
public interface SdkEvent extends Runnable {
}
