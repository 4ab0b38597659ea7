package com.ironsource.adqualitysdk.sdk.activity;

final class Logger2 {
    static void error(String tag, String message, Throwable throwable) {
        Logger.report(tag, message, throwable, false);
    }
}
