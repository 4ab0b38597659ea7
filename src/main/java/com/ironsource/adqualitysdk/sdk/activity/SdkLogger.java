/*
 * Reports an error through Logger with no error detail, no payload and providerLog false.
 */
package com.ironsource.adqualitysdk.sdk.activity;

final class SdkLogger {
    static void logError(String tag, String message, Throwable throwable) {
        Logger.report(tag, message, throwable, false);
    }
}
