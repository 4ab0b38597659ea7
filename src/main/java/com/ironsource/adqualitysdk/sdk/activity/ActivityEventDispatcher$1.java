package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

final class ActivityEventDispatcher$1 extends ActionTask {
    private ActivityEventDispatcher dispatcher;
    private String eventName;
    private List values;

    ActivityEventDispatcher$1(ActivityEventDispatcher dispatcher, String str, List list) {
        super();
        this.dispatcher = dispatcher;
        this.eventName = str;
        this.values = list;
    }

    @Override
    public final void run() {
        ActivityEventDispatcher.dispatchEvent(this.dispatcher, this.eventName, false, true, this.values);
    }
}
