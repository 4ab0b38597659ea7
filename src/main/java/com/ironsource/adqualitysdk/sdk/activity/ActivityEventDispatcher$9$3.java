package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

final class ActivityEventDispatcher$9$3 extends ActionTask {
    private ActivityEventDispatcher$9 owner;
    private String eventName;
    private boolean flag;
    private List values;

    ActivityEventDispatcher$9$3(ActivityEventDispatcher$9 activityEventDispatcher$9, String str, boolean z, List list) {
        super();
        this.owner = activityEventDispatcher$9;
        this.eventName = str;
        this.flag = z;
        this.values = list;
    }

    @Override
    public final void run() {
        ActivityEventDispatcher.dispatchEvent(this.owner.dispatcher, this.eventName, false, this.flag, this.values);
    }
}
