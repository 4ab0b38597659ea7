package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

final class ActivityEventDispatcher$2$1 extends ActivityTask {
    private ActivityEventDispatcher$2 owner;
    private String eventName;
    private List values;

    ActivityEventDispatcher$2$1(ActivityEventDispatcher$2 activityEventDispatcher$2, String str, List list) {
        super();
        this.owner = activityEventDispatcher$2;
        this.eventName = str;
        this.values = list;
    }

    @Override
    public final void run() {
        ActivityEventDispatcher$2.deliverEvent(this.owner, this.eventName, this.values);
    }
}
