package com.ironsource.adqualitysdk.sdk.activity;

import android.view.View;

import java.util.Collections;

final class ActivityEventDispatcher$3 implements ViewPredicate {
    private ActivityEventDispatcher dispatcher;
    private ActivityCheck activityCheck;

    ActivityEventDispatcher$3(ActivityEventDispatcher activityEventDispatcher, ActivityCheck activityCheck) {
        this.dispatcher = activityEventDispatcher;
        this.activityCheck = activityCheck;
    }

    @Override
    public final boolean test(View view) {
        return this.activityCheck.check(ActivityEventDispatcher.getCurrentActivity(this.dispatcher), this.dispatcher, Collections.singletonList(view)).passed();
    }
}
