package com.ironsource.adqualitysdk.sdk.activity;

import android.os.Handler;
import android.os.Looper;

// Runs submitted events on the main thread, in order; an event discarded before its turn does not run.
final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private final Handler handler = new Handler(Looper.getMainLooper());

    static EventBus getInstance() {
        return INSTANCE;
    }

    void submit(SdkEvent event) {
        handler.post(event);
    }

    void discard(SdkEvent event) {
        handler.removeCallbacks(event);
    }
}
