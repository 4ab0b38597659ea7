package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Follows the application's activities, keeps the resumed one and tells its listeners of every step.
final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<LifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    private final List<ActivityResumeListener> resumeListeners = new CopyOnWriteArrayList<>();
    private Application application;
    private volatile Activity currentActivity;

    static ActivityTracker getInstance() {
        return INSTANCE;
    }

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

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onActivityPreCreated(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        tellResumeListeners(activity, true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        tellResumeListeners(activity, false);
    }

    // A resume listener's failure is logged so that it cannot stop the activity from resuming.
    private void tellResumeListeners(Activity activity, boolean pre) {
        for (ActivityResumeListener listener : resumeListeners) {
            try {
                if (pre) {
                    listener.onActivityPreResume(activity);
                } else {
                    listener.onActivityPostResume(activity);
                }
            } catch (RuntimeException e) {
                Logger.report(ActivityTracker.class.getSimpleName(), e.toString(), e, false);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onActivityPostDestroyed(activity);
        }
    }
}
