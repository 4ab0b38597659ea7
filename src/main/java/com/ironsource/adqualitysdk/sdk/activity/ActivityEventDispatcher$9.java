package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

final class ActivityEventDispatcher$9 implements InvocationContext {
    final ActivityEventDispatcher dispatcher;

    ActivityEventDispatcher$9(ActivityEventDispatcher activityEventDispatcher) {
        this.dispatcher = activityEventDispatcher;
    }

    @Override
    public final void invoke(String str, List<Object> list) {
        ActivityEventDispatcher.dispatchEvent(this.dispatcher, str, true, false, list);
        this.dispatcher.scheduleAction(new ActivityEventDispatcher$9$3(this, str, false, list), false);
        this.dispatcher.scheduleAction(new ActivityEventDispatcher$9$3(this, str, true, list), true);
    }
}
