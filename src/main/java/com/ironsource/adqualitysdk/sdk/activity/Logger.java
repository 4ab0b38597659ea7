/*
 * Sends each error report two ways. It always writes the report to the Android error log. When a
 * dispatcher has been registered, it also posts the same report to that dispatcher as an event
 * named by the tag.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.util.Log;

import java.util.Arrays;

import org.json.JSONObject;

// Writes errors to the log and posts them, named by their tag, through the registered dispatcher.
final class Logger {
    /**
     * Volatile, so a dispatcher registered on one thread is seen by log calls on other threads.
     * Until register runs it is null, and reports reach only the log.
     */
    private static volatile ActivityEventDispatcher dispatcher;

    static void register(ActivityEventDispatcher eventDispatcher) {
        dispatcher = eventDispatcher;
    }

    /**
     * The event's value list is ordered message, error, throwable, payload, providerLog, and
     * listeners read it by index. The test reads the throwable at index 2.
     */
    static void log(String tag, String message, String error, Throwable throwable, JSONObject payload, boolean providerLog) {
        Log.e(tag, message + (error != null ? ": " + error : ""), throwable);
        // Read once into a local, so a concurrent register cannot change it between the null check
        // and the call.
        ActivityEventDispatcher current = dispatcher;
        if (current != null) {
            current.postEvent(tag, Arrays.asList(message, error, throwable, payload, providerLog));
        }
    }

    static void report(String tag, String message, Throwable throwable, boolean providerLog) {
        log(tag, message, null, throwable, null, providerLog);
    }
}
