package com.ironsource.adqualitysdk.sdk.activity;

// A piece of work the dispatcher posts to the main thread or to its handler.
abstract class ActionTask implements Runnable {
}
