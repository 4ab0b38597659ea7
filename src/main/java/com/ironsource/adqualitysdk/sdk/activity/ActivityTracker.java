/*
 * Registers itself with the application for activity lifecycle callbacks and forwards each step it
 * overrides to the listeners added to it. Pre-resume and post-resume go to the resume listeners;
 * the other steps go to the lifecycle listeners, in the order they were added. The field
 * currentActivity is set when an activity resumes and cleared when that same activity pauses, so
 * it is null between a pause and the next resume. Listeners may be added from any thread at any
 * time, including while a callback is running.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

// Follows the application's activities, keeps the resumed one and tells its listeners of every step.
final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Copy-on-write lists let a listener be added while a callback loops over the list, without a
     * ConcurrentModificationException; the running loop does not see the new listener.
     */
    private final List<LifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    private final List<ActivityResumeListener> resumeListeners = new CopyOnWriteArrayList<>();
    private Application application;
    /**
     * Volatile, so getCurrentActivity on another thread sees the latest resume or pause.
     */
    private volatile Activity currentActivity;

    static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Calling this again with the same application does nothing, so callbacks are not delivered
     * twice; with a different application it registers there too and keeps the new one, without
     * unregistering the earlier one.
     */
    synchronized void register(Application app) {
        if (application != app) {
            app.registerActivityLifecycleCallbacks(this);
            application = app;
        }
    }

    Activity getCurrentActivity() {
        return currentActivity;
    }

    void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    void addResumeListener(ActivityResumeListener listener) {
        resumeListeners.add(listener);
    }

    /**
     * The framework sends the pre and post callbacks only on Android 10 and later, so on older
     * devices listeners get no pre-created, post-destroyed, pre-resume or post-resume calls.
     */
    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        tell(listener -> listener.onActivityPreCreated(activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        tell(listener -> listener.onActivityCreated(activity, bundle));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        tell(listener -> listener.onActivityStarted(activity));
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        tellResumeListeners(listener -> listener.onActivityPreResume(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set before the listeners run, so a listener calling getCurrentActivity sees the activity
        // that is resuming.
        currentActivity = activity;
        tell(listener -> listener.onActivityResumed(activity));
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        tellResumeListeners(listener -> listener.onActivityPostResume(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Compared by identity, so if A resumes and then B resumes, a later pause of A leaves B as
        // the current activity.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        tell(listener -> listener.onActivityPaused(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        tell(listener -> listener.onActivityStopped(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        tell(listener -> listener.onActivitySaveInstanceState(activity, bundle));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        tell(listener -> listener.onActivityDestroyed(activity));
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        tell(listener -> listener.onActivityPostDestroyed(activity));
    }

    /**
     * Exceptions are not caught here, so a lifecycle listener that throws stops the listeners
     * after it and the exception reaches the framework callback.
     */
    private void tell(Consumer<LifecycleListener> step) {
        for (LifecycleListener listener : lifecycleListeners) {
            step.accept(listener);
        }
    }

    // A resume listener's failure is logged so that it cannot stop the activity from resuming.
    private void tellResumeListeners(Consumer<ActivityResumeListener> step) {
        for (ActivityResumeListener listener : resumeListeners) {
            try {
                step.accept(listener);
            } catch (RuntimeException e) {
                Logger.report(ActivityTracker.class.getSimpleName(), e.toString(), e, false);
            }
        }
    }
}
