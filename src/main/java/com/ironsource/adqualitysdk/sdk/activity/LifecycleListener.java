/*
 * Declares one abstract callback for each activity lifecycle step, including the pre-create and
 * post-destroy steps around the usual ones. A subclass must implement all nine, even those it
 * ignores.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

// Told of each lifecycle step of every activity, as ActivityTracker sees it.
abstract class LifecycleListener {
    public abstract void onActivityPreCreated(Activity activity);

    public abstract void onActivityCreated(Activity activity, Bundle bundle);

    public abstract void onActivityStarted(Activity activity);

    public abstract void onActivityResumed(Activity activity);

    public abstract void onActivityPaused(Activity activity);

    public abstract void onActivityStopped(Activity activity);

    /**
     * The bundle is the one the activity saves its instance state into.
     */
    public abstract void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    public abstract void onActivityDestroyed(Activity activity);

    public abstract void onActivityPostDestroyed(Activity activity);
}
