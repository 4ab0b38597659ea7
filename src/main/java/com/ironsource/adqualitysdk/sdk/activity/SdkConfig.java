package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

// What the dispatcher is set up with: the class names of the activities whose lifecycle it reports.
public final class SdkConfig {
    private final List<String> trackedActivities;

    public SdkConfig(List<String> trackedActivities) {
        this.trackedActivities = trackedActivities;
    }

    public List<String> getTrackedActivities() {
        return trackedActivities;
    }
}
