package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Hands activity, view and command events to the listeners its callers register.
public final class ActivityEventDispatcher {

    // Takes each event: sync is true for the first delivery, on the caller's thread; mainThread marks the one on the main thread.
    public interface EventListener {
        void onEvent(String name, boolean sync, boolean mainThread, List<Object> values);
    }

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ActivityEventDispatcher(Context context, Handler handler, SdkConfig sdkConfig) {
        this.handler = handler;
        DeviceInfoProvider.getInstance().init(context);
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.register((Application) context.getApplicationContext());
        tracker.addLifecycleListener(new ActivityEventDispatcher$2(this, sdkConfig.getTrackedActivities()));
        tracker.addResumeListener(new ActivityEventDispatcher$10(this, sdkConfig.getTrackedActivities()));
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    static void dispatchEvent(ActivityEventDispatcher dispatcher, String name, boolean sync, boolean mainThread, List<Object> values) {
        for (EventListener listener : dispatcher.listeners) {
            listener.onEvent(name, sync, mainThread, values);
        }
    }

    static boolean isActivityListed(Activity activity, List<String> names) {
        return names.contains(activity.getClass().getName());
    }

    static Activity getCurrentActivity(ActivityEventDispatcher dispatcher) {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    void scheduleActivityTask(ActivityTask task) {
        handler.post(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Logger.report(ActivityEventDispatcher.class.getSimpleName(), e.toString(), e, false);
            }
        });
    }

    void scheduleAction(ActionTask task, boolean mainThread) {
        (mainThread ? mainHandler : handler).post(task);
    }

    // Posts an event through its three deliveries: first and second on the handler, third on the main thread.
    public void postEvent(String name, List<Object> values) {
        scheduleAction(new ActivityEventDispatcher$5(this, name, values), false);
        scheduleAction(new ActivityEventDispatcher$15(this, name, values), false);
        scheduleAction(new ActivityEventDispatcher$1(this, name, values), true);
    }

    // Runs a command; the command's events come back through this dispatcher.
    public Object invoke(JsInvocable target, String methodName, List<Object> args, ResultCallback callback) {
        return target.invoke(methodName, args, new ActivityEventDispatcher$9(this), callback);
    }

    // A view test that runs the caller's check against the current activity.
    public ViewPredicate createViewPredicate(ActivityCheck check) {
        return new ActivityEventDispatcher$3(this, check);
    }

    // A handler for the view events callers report; sync is the flag their events are delivered with.
    public JsonEventHandler createJsonEventHandler(boolean sync) {
        return new ActivityEventDispatcher$8(this, sync);
    }
}
