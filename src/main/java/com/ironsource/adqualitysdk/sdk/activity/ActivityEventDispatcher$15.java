package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

final class ActivityEventDispatcher$15 extends ActionTask {
    private ActivityEventDispatcher dispatcher;
    private String eventName;
    private List values;

    ActivityEventDispatcher$15(ActivityEventDispatcher dispatcher, String str, List list) {
        super();
        this.dispatcher = dispatcher;
        this.eventName = str;
        this.values = list;
    }

    @Override
    public final void run() {
        ActivityEventDispatcher.dispatchEvent(this.dispatcher, this.eventName, false, false, this.values);
    }
}
