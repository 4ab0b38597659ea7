package com.ironsource.adqualitysdk.sdk.activity;

// A piece of work the dispatcher runs on its handler; what it throws is logged.
abstract class ActivityTask {
    public abstract void run() throws Exception;
}
