package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.view.View;

import java.util.List;

// A caller's test of the current activity and some of its views.
public interface ActivityCheck {
    Result check(Activity activity, ActivityEventDispatcher dispatcher, List<View> views);

    interface Result {
        boolean passed();
    }
}
