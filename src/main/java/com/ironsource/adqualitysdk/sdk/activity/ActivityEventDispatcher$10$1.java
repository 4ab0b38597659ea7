package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;

import java.util.Collections;

final class ActivityEventDispatcher$10$1 extends ActivityTask {
    private ActivityEventDispatcher$10 owner;
    private String eventName;
    private Activity activity;

    ActivityEventDispatcher$10$1(ActivityEventDispatcher$10 activityEventDispatcher$10, String str, Activity activity) {
        super();
        this.owner = activityEventDispatcher$10;
        this.eventName = str;
        this.activity = activity;
    }

    @Override
    public final void run() throws Exception {
        ActivityEventDispatcher.dispatchEvent(this.owner.dispatcher, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
