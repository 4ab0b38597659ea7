/*
 * Delivers activity lifecycle, resume, view and command events to every registered EventListener,
 * and tags each delivery with a sync flag and a main-thread flag. The constructor registers the
 * shared ActivityTracker with the application and attaches a LifecycleReporter and a
 * ResumeReporter, both filtered by the configured tracked activity class names. Lifecycle and
 * resume events first go out on the reporting thread with sync true, then again from a task posted
 * to the supplied handler with sync false. Events from postEvent and commands from invoke also
 * reach listeners on the main looper, while view events from ViewEventReporter go out once,
 * directly.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

// Hands activity, view and command events to the listeners its callers register.
public final class ActivityEventDispatcher {

    // Takes each event: sync is true for the first delivery, on the caller's thread; mainThread marks the one on the main thread.
    public interface EventListener {
        /**
         * values is the list the sender built: for lifecycle events it holds the activity, plus
         * the possibly null Bundle for created and save-instance-state; for view events it holds
         * four slots, the JSON, the view, an extra object or null, and the activity.
         */
        void onEvent(String name, boolean sync, boolean mainThread, List<Object> values);
    }

    /**
     * Copy-on-write list: dispatchEvent iterates over a snapshot, so a listener added from any
     * thread during a delivery misses that event, and the iteration never throws
     * ConcurrentModificationException.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Caller-supplied handler that runs every non-main delivery and every ActivityTask; its looper
     * decides which thread that is.
     */
    private final Handler handler;
    /**
     * Bound to the main looper; scheduleAction picks it only when asked for a main-thread
     * delivery.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ActivityEventDispatcher(Context context, Handler handler, SdkConfig sdkConfig) {
        this.handler = handler;
        // Device info is initialised before any reporter is attached to the tracker.
        DeviceInfoProvider.getInstance().init(context);
        ActivityTracker tracker = ActivityTracker.getInstance();
        // The cast requires the application context to be an Application; the tracker is a
        // process-wide singleton that both reporters below are added to.
        tracker.register((Application) context.getApplicationContext());
        // Both reporters share the same tracked-activities list; LifecycleReporter filters on it
        // in every callback except pre-created and post-destroyed, which report every activity.
        tracker.addLifecycleListener(new LifecycleReporter(this, sdkConfig.getTrackedActivities()));
        tracker.addResumeListener(new ResumeReporter(this, sdkConfig.getTrackedActivities()));
    }

    /**
     * Listeners can be added from any thread at any time; a listener added twice is called twice
     * per delivery, because the list keeps duplicates.
     */
    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Calls each listener in registration order on the current thread; a listener that throws
     * stops delivery to the later ones, and the exception goes to whoever ran this call.
     */
    static void dispatchEvent(ActivityEventDispatcher dispatcher, String name, boolean sync, boolean mainThread, List<Object> values) {
        for (EventListener listener : dispatcher.listeners) {
            listener.onEvent(name, sync, mainThread, values);
        }
    }

    /**
     * Matches the exact fully qualified class name, so a subclass of a listed activity does not
     * match unless its own name is in the list.
     */
    static boolean isActivityListed(Activity activity, List<String> names) {
        return names.contains(activity.getClass().getName());
    }

    static Activity getCurrentActivity(ActivityEventDispatcher dispatcher) {
        // Reads the tracker singleton at call time, so the result reflects whichever activity the
        // tracker holds now.
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    /**
     * Used for the reporters' deferred deliveries: any Exception from the task is caught and
     * handed to Logger.report instead of escaping into the handler's looper.
     */
    void scheduleActivityTask(ActivityTask task) {
        handler.post(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Logger.report(ActivityEventDispatcher.class.getSimpleName(), e.toString(), e, false);
            }
        });
    }

    /**
     * Unlike scheduleActivityTask, the task is posted bare, so an exception from a listener
     * propagates on the thread that runs it.
     */
    void scheduleAction(ActionTask task, boolean mainThread) {
        (mainThread ? mainHandler : handler).post(task);
    }

    // Posts an event through its three deliveries: first and second on the handler, third on the main thread.
    public void postEvent(String name, List<Object> values) {
        // The first two posts go to the same handler and run in posting order; the main-looper
        // post has no ordering against them unless that handler also runs on the main looper.
        scheduleAction(new SyncDelivery(this, name, values), false);
        scheduleAction(new HandlerDelivery(this, name, values), false);
        scheduleAction(new MainThreadDelivery(this, name, values), true);
    }

    // Runs a command; the command's events come back through this dispatcher.
    public Object invoke(JsInvocable target, String methodName, List<Object> args, ResultCallback callback) {
        // The CommandContext lets the target raise events through this dispatcher, and each such
        // event is delivered three times; the target's return value is passed back unchanged.
        return target.invoke(methodName, args, new CommandContext(this), callback);
    }

    // A view test that runs the caller's check against the current activity.
    public ViewPredicate createViewPredicate(ActivityCheck check) {
        // The predicate reads the current activity at each test, not when it is created.
        return new CurrentActivityPredicate(this, check);
    }

    // A handler for the view events callers report; sync is the flag their events are delivered with.
    public JsonEventHandler createJsonEventHandler(boolean sync) {
        // Each call returns a new reporter bound to this dispatcher.
        return new ViewEventReporter(this, sync);
    }

    /**
     * Third delivery of postEvent: run by the main-looper handler with sync false and mainThread
     * true.
     */
    static final class MainThreadDelivery extends ActionTask {
        private ActivityEventDispatcher dispatcher;
        private String eventName;
        private List values;

        MainThreadDelivery(ActivityEventDispatcher dispatcher, String str, List list) {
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

    /**
     * Turns activity lifecycle callbacks into events whose names are decoded on each call and then
     * prefixed by sendEvent. Each event goes out twice: first at once with sync true, then from a
     * DeferredEvent on the handler with sync false.
     */
    static final class LifecycleReporter extends LifecycleListener {
        /**
         * counterA and counterB are static and shared by every instance; each callback sets one
         * from the other plus a constant, modulo 128, and several callbacks branch on the parity
         * of that value.
         */
        static int counterA = 1;
        /**
         * xorKey feeds decodeXor and cipherKey feeds decodeCipher; changing either changes every
         * event name this class decodes.
         */
        private static long xorKey = -1736458371032147848L;
        private static long cipherKey = -4055850202943015665L;
        static int counterB;
        /**
         * Target of every send; the deferred sends reach it again through DeferredEvent.
         */
        private ActivityEventDispatcher dispatcher;
        /**
         * Class names this reporter filters on; the list is shared with ResumeReporter.
         */
        private List trackedActivities;

        LifecycleReporter(ActivityEventDispatcher activityEventDispatcher, List list) {
            super();
            this.dispatcher = activityEventDispatcher;
            this.trackedActivities = list;
        }

        /**
         * Called by DeferredEvent on the handler thread; it sends the same name and values as the
         * first delivery, but with sync false.
         */
        static void deliverEvent(LifecycleReporter owner, String str, List list) {
            int i = counterA + 117;
            counterB = i % 128;
            owner.sendEvent(str, false, list);
            int i2 = counterA + 69;
            counterB = i2 % 128;
        }

        @Override
        public final void onActivityPostDestroyed(Activity activity) {
            // This callback reports every activity, with no check against trackedActivities. For
            // example, with counterB at 0, i is 59, which is odd, so the second mask form is used.
            int i = counterB + 59;
            counterA = i % 128;
            dispatch(decodeXor("",
                    (i % 2 == 0 ? 1 : 0) != 0 ? 18481 << ExpandableListView.getPackedPositionType(1L)
                    : ExpandableListView.getPackedPositionType(0L) + 25087).intern(), activity);
            int i1 = counterA + 77;
            counterB = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int i2 = 63 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public final void onActivityPreCreated(Activity activity) {
            // Also reports every activity. For example, with counterA at 1, i is 30, which is
            // even, so the conditional yields 30; 30 is not 48, so the first decodeCipher form is
            // used.
            int i = counterA + 29;
            counterB = i % 128;
            dispatch(((i % 2 != 0 ? 48 : 30) != 48
                    ? decodeCipher("", 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16))
                    : decodeCipher("", 1 << (ViewConfiguration.getScrollDefaultDelay() << 26))).intern(), activity);
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            int i = counterB + 61;
            counterA = i % 128;
            int i1 = i % 2 == 0 ? 55 : 4;
            int i2 = 0;
            // Both branches check the list and send the same created event, carrying the activity
            // and its bundle.
            if (i1 != 4) {
                boolean listed = ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities);
                try {
                    int i3 = 87 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (listed) {
                    dispatchWithBundle(decodeCipher("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), activity, bundle);
                }
            } else if (ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities)) {
                dispatchWithBundle(decodeCipher("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), activity, bundle);
            }
            int i3 = counterA + 39;
            counterB = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : i2) != 1) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            int i = counterA + 83;
            counterB = i % 128;
            // The conditional maps a listed activity to 0, and 0 != 1, so only listed activities
            // are reported.
            if ((ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities) ? 0 : 1) != 1) {
                int i2 = counterB + 83;
                counterA = i2 % 128;
                // PointF.length(0, 0) is 0, so the three-way comparison yields 0 and the mask
                // argument becomes 1.
                float length = PointF.length(0.0F, 0.0F);
                dispatch(decodeCipher("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern(), activity);
            }
            int i2 = counterB + 17;
            counterA = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 33 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            // A listed activity maps to 17 and any other to 37, so only listed activities are
            // reported.
            if ((ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities) ? 17 : 37) != 37) {
                int i = counterB + 91;
                counterA = i % 128;
                // The parity of i picks which of the two mask expressions is passed to decodeXor.
                dispatch(((i % 2 == 0 ? 0 : 1) != 1
                        ? decodeXor("", 53549 % (ViewConfiguration.getTouchSlop() / 79))
                        : decodeXor("", (ViewConfiguration.getTouchSlop() >> 8) + 53549)).intern(), activity);
                int i1 = counterB + 81;
                counterA = i1 % 128;
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            int i = counterA + 119;
            counterB = i % 128;
            boolean listed = ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities);
            int i2 = 0;
            // A listed activity maps to 0, which is not 1, so the dispatch runs only for listed
            // activities.
            if ((listed ? 0 : 1) != 1) {
                int i3 = counterA + 17;
                counterB = i3 % 128;
                // The parity of i3 picks between the two decodeCipher argument forms.
                dispatch((i3 % 2 != 0
                        ? decodeCipher("", -16777215 >>> Color.rgb(1, 1, 0))
                        : decodeCipher("", -16777215 - Color.rgb(0, 0, 0))).intern(), activity);
            }
            int i3 = counterA + 117;
            counterB = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : i2) != 1) {
                return;
            }
            try {
                ((LifecycleReporter) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            int i = counterB + 19;
            counterA = i % 128;
            // Listed maps to 65 and unlisted to 31, so only listed activities are reported.
            if ((ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities) ? 65 : 31) != 31) {
                int i2 = counterB + 5;
                counterA = i2 % 128;
                // Color.alpha(0) is 0, so the mask is 4637.
                dispatch(decodeXor("", Color.alpha(0) + 4637).intern(), activity);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            int i = counterA + 7;
            counterB = i % 128;
            // Only listed activities are reported; the counter update runs only after a dispatch.
            if ((ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities) ? 1 : 0) == 1) {
                dispatch(decodeCipher("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(), activity);
                int i2 = counterA + 25;
                counterB = i2 % 128;
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            int i = counterA + 63;
            counterB = i % 128;
            // Leaving this labeled block early skips the dispatch; either parity branch reaches
            // the dispatch only for a listed activity.
            dispatchCheck: {
                if ((i % 2 != 0 ? 47 : 60) != 60) {
                    boolean listed = ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (!listed) {
                        break dispatchCheck;
                    }
                } else if ((ActivityEventDispatcher.isActivityListed(activity, this.trackedActivities) ? 80 : 45) != 80) {
                    break dispatchCheck;
                }
                int i1 = counterA + 87;
                counterB = i1 % 128;
                // Sends the activity with the bundle the framework is about to save.
                dispatchWithBundle(decodeXor("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25439).intern(), activity, bundle);
            }
            int i1 = counterB + 17;
            counterA = i1 % 128;
            if ((i1 % 2 == 0 ? 62 : 26) != 62) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        private void dispatch(String str, Activity activity) {
            int i = counterA + 103;
            counterB = i % 128;
            int i1 = i % 2 != 0 ? 0 : 1;
            // The single-element list is immutable, so listeners must not change values.
            dispatchToHost(str, Collections.<Object>singletonList(activity));
            if (i1 != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        private void dispatchWithBundle(String str, Activity activity, Bundle bundle) {
            int i = counterA + 9;
            counterB = i % 128;
            // Arrays.asList gives a fixed-size list of activity then bundle: set works, but add
            // and remove throw.
            dispatchToHost(str, Arrays.asList(new Object[]{activity, bundle}));
            int i2 = counterA + 51;
            counterB = i2 % 128;
        }

        private void dispatchToHost(String str, List<Object> list) {
            // The immediate send runs on the lifecycle callback's thread. The same list object is
            // captured by DeferredEvent, so both deliveries see one shared list.
            sendEvent(str, true, list);
            // Goes through scheduleActivityTask, so an exception in the deferred delivery is
            // logged, not thrown.
            this.dispatcher.scheduleActivityTask(new DeferredEvent(this, str, list));
            int i = counterA + 87;
            counterB = i % 128;
        }

        final void sendEvent(String str, boolean z, List<Object> list) {
            // Listeners get a decoded prefix followed by the given name, always with mainThread
            // false.
            ActivityEventDispatcher.dispatchEvent(this.dispatcher,
                    new StringBuilder()
                    .append(decodeXor("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 907).intern())
                    .append(str).toString(), z, false, list);
            int i = counterA + 29;
            counterB = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int i1 = 13 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decrypts an obfuscated string constant with a position-dependent XOR.
        private static String decodeXor(String data, int mask) {
            // data must not be null: a null leaves chars null, and chars.length then throws.
            char[] chars = data != null ? data.toCharArray() : null;
            String result;
            // The index and multiplier live in static fields of XorCipher, so the lock keeps
            // concurrent decodes from overwriting each other's loop state.
            synchronized (XorCipher.lock) {
                XorCipher.multiplier = mask;
                char[] out = new char[chars.length];
                XorCipher.index = 0;
                while (XorCipher.index < chars.length) {
                    // By operator precedence this is chars[k] ^ (k * mask) ^ xorKey, with the cast
                    // keeping the low 16 bits; for example, at index 2 with mask 3 the char is
                    // XORed with 6 and with the low 16 bits of xorKey.
                    out[XorCipher.index] = (char) (chars[XorCipher.index] ^ XorCipher.index * XorCipher.multiplier ^ xorKey);
                    XorCipher.index++;
                }
                result = new String(out);
            }
            return result;
        }

        // Decrypts an obfuscated string constant; the first four chars are the key header.
        private static String decodeCipher(String data, int mask) {
            char[] chars = data != null ? data.toCharArray() : null;
            String result;
            synchronized (XteaState.lock) {
                // transform gets the key, the input and the mask; its first four output chars act
                // as a repeating key for the loop below and are then dropped.
                char[] out = XteaState.transform(cipherKey, chars, mask);
                // Starts at 4 so that the four header chars are not altered.
                XteaState.index = 4;
                while (XteaState.index < out.length) {
                    XteaState.offset = XteaState.index - 4;
                    // Each body char is XORed with header char index % 4 and with (index - 4) *
                    // cipherKey, low 16 bits kept; for example, index 5 uses header char 1 and 1 *
                    // cipherKey.
                    out[XteaState.index] = (char) (out[XteaState.index] ^ out[XteaState.index % 4] ^ XteaState.offset * cipherKey);
                    XteaState.index++;
                }
                // The result has out.length - 4 chars, so transform's output must hold at least
                // four.
                result = new String(out, 4, out.length - 4);
            }
            return result;
        }

        /**
         * Returns the hash code inherited from the superclass for this instance.
         */
        private int superHashCode() {
            return super.hashCode();
        }

        /**
         * Holds owner, name and list from dispatch time and is run on the handler through
         * scheduleActivityTask.
         */
        static final class DeferredEvent extends ActivityTask {
            private LifecycleReporter owner;
            private String eventName;
            private List values;

            DeferredEvent(LifecycleReporter owner, String str, List list) {
                super();
                this.owner = owner;
                this.eventName = str;
                this.values = list;
            }

            @Override
            public final void run() {
                LifecycleReporter.deliverEvent(this.owner, this.eventName, this.values);
            }
        }
    }

    static final class CurrentActivityPredicate implements ViewPredicate {
        private ActivityEventDispatcher dispatcher;
        private ActivityCheck activityCheck;

        CurrentActivityPredicate(ActivityEventDispatcher activityEventDispatcher, ActivityCheck activityCheck) {
            this.dispatcher = activityEventDispatcher;
            this.activityCheck = activityCheck;
        }

        @Override
        public final boolean test(View view) {
            // The current activity is read at each test, and the single view reaches the check
            // inside an immutable one-element list.
            return this.activityCheck.check(ActivityEventDispatcher.getCurrentActivity(this.dispatcher), this.dispatcher, Collections.singletonList(view)).passed();
        }
    }

    /**
     * Posted first by postEvent and run on the handler, flagged sync true and mainThread false.
     */
    static final class SyncDelivery extends ActionTask {
        private ActivityEventDispatcher dispatcher;
        private String eventName;
        private List values;

        SyncDelivery(ActivityEventDispatcher dispatcher, String str, List list) {
            super();
            this.dispatcher = dispatcher;
            this.eventName = str;
            this.values = list;
        }

        @Override
        public final void run() {
            ActivityEventDispatcher.dispatchEvent(this.dispatcher, this.eventName, true, false, this.values);
        }
    }

    /**
     * Turns view callbacks into events named by a decoded prefix plus a decoded suffix. Generic
     * callbacks with Object arguments cast them and forward to a typed callback, for example
     * onClickEvent to onPressEvent. Every event is delivered once, on the calling thread, with the
     * sync flag fixed at construction.
     */
    static final class ViewEventReporter extends JsonEventHandler {
        private ActivityEventDispatcher dispatcher;
        /**
         * Copied into the sync flag of every event this reporter sends; mainThread is always false
         * here.
         */
        private boolean enabled;
        /**
         * Static counters shared by all instances, updated like LifecycleReporter's; the parity of
         * their values picks between argument forms in several callbacks.
         */
        private static int counterA = 1;
        private static int counterB;
        /**
         * longKey, intKey and charKey are XORed into every char decodeString produces.
         */
        private static long longKey;
        private static int intKey;
        private static char charKey = '\u8e3a';

        ViewEventReporter(ActivityEventDispatcher activityEventDispatcher, boolean z) {
            super();
            this.dispatcher = activityEventDispatcher;
            this.enabled = z;
        }

        @Override
        public final void onMeasureEvent(JSONObject jSONObject, View view, Activity activity) {
            // Measure events carry no extra object, so the third list slot is null.
            int i = counterA + 121;
            counterB = i % 128;
            sendEvent(decodeString(Color.argb(0, 0, 0, 0), "\0\0\0\0", (char) (19743 - Color.argb(0, 0, 0, 0)), "",
                    "").intern(), jSONObject, view, null, activity);
            int i2 = counterB + 111;
            counterA = i2 % 128;
        }

        @Override
        public final void onScrollEvent(JSONObject jSONObject, Object obj, Object obj2) {
            int i = counterA + 29;
            counterB = i % 128;
            // obj must be a View and obj2 an Activity, or either may be null, else the cast throws
            // ClassCastException; the event is sent as a scroll-change event.
            onScrollChangeEvent(jSONObject, (View) obj, (Activity) obj2);
            int i2 = counterB + 81;
            counterA = i2 % 128;
            if ((i2 % 2 == 0 ? 3 : 75) != 75) {
                try {
                    ((ViewEventReporter) null).superHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public final void onDragEvent(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
            int i = counterA + 65;
            counterB = i % 128;
            // Forwards to onResizeEvent, passing obj2 through untouched as the extra object.
            onResizeEvent(jSONObject, (View) obj, obj2, (Activity) obj3);
            int i2 = counterB + 9;
            counterA = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 34 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public final void onLongClickEvent(JSONObject jSONObject, Object obj, Object obj2) {
            int i = counterA + 83;
            counterB = i % 128;
            // Long clicks are sent through onReleaseEvent, so they carry the release event's name.
            onReleaseEvent(jSONObject, (View) obj, (Activity) obj2);
            int i2 = counterB + 71;
            counterA = i2 % 128;
            if ((i2 % 2 == 0 ? 38 : 81) != 81) {
                try {
                    ((ViewEventReporter) null).superHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public final void onDetachEvent(JSONObject jSONObject, View view, Object obj, Activity activity) {
            int i = counterA + 37;
            counterB = i % 128;
            int i1;
            int i2;
            // The parity of i picks which offset and salt pair is passed to decodeString.
            if ((i % 2 != 0 ? 95 : 5) != 5) {
                i1 = 539480245 >> KeyEvent.getMaxKeyCode() + 60;
                i2 = 19067 % KeyEvent.keyCodeFromString("");
            } else {
                i1 = (KeyEvent.getMaxKeyCode() >> 16) + 539480245;
                i2 = 9511 - KeyEvent.keyCodeFromString("");
            }
            // The extra object from the caller takes the third list slot.
            sendEvent(decodeString(i1, "\0\0\0\0", (char) i2, "",
                    "").intern(), jSONObject, view, obj, activity);
            int i3 = counterB + 9;
            counterA = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((ViewEventReporter) null).superHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public final void onPressEvent(JSONObject jSONObject, View view, Activity activity) {
            int i = counterB + 99;
            counterA = i % 128;
            int i1;
            int i2;
            // The parity of i picks the offset and salt expressions for the press event name.
            if ((i % 2 == 0 ? 14 : 62) != 14) {
                i1 = -1 - ExpandableListView.getPackedPositionChild(0L);
                i2 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            } else {
                i1 = -1 / ExpandableListView.getPackedPositionChild(0L);
                i2 = ViewConfiguration.getMaximumDrawingCacheSize() - 40;
            }
            sendEvent(decodeString(i1, "\0\0\0\0", (char) i2, "",
                    "").intern(), jSONObject, view, null, activity);
        }

        @Override
        public final void onKeyEvent(JSONObject jSONObject, Object obj, Object obj2) {
            int i = counterA + 65;
            counterB = i % 128;
            // Key events are sent under the layout event's name, with no extra object.
            onLayoutEvent(jSONObject, (View) obj, (Activity) obj2);
            int i2 = counterA + 43;
            counterB = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    ((ViewEventReporter) null).superHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public final void onHoverEvent(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
            int i = counterB + 97;
            counterA = i % 128;
            int i1 = i % 2 == 0 ? 44 : 76;
            // Forwards to onDetachEvent, so hover events carry the detach name and obj2 as the
            // extra object.
            onDetachEvent(jSONObject, (View) obj, obj2, (Activity) obj3);
            if (i1 == 44) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public final void onFocusEvent(JSONObject jSONObject, Object obj, Object obj2) {
            int i = counterB + 1;
            counterA = i % 128;
            int i1 = i % 2 == 0 ? 0 : 1;
            // Focus events go out under the measure event's name.
            onMeasureEvent(jSONObject, (View) obj, (Activity) obj2);
            if (i1 == 0) {
                try {
                    int i2 = 54 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i2 = counterA + 57;
            counterB = i2 % 128;
        }

        @Override
        public final void onTouchEvent(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
            int i = counterB + 85;
            counterA = i % 128;
            // Touch events reuse onAttachEvent, keeping obj2 as the extra object.
            onAttachEvent(jSONObject, (View) obj, obj2, (Activity) obj3);
            int i2 = counterA + 7;
            counterB = i2 % 128;
        }

        @Override
        public final void onResizeEvent(JSONObject jSONObject, View view, Object obj, Activity activity) {
            int i = counterB + 97;
            counterA = i % 128;
            int i1;
            int i2;
            // The parity of i picks one of two offset and salt computations from ViewConfiguration
            // values.
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                i1 = ViewConfiguration.getPressedStateDuration() >> 16;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                i2 = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            } else {
                i1 = ViewConfiguration.getPressedStateDuration() % 32;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                i2 = 1 >>> (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1);
            }
            sendEvent(decodeString(i1, "\0\0\0\0", (char) i2, "",
                    "").intern(), jSONObject, view, obj, activity);
        }

        @Override
        public final void onLayoutEvent(JSONObject jSONObject, View view, Activity activity) {
            int i = counterA + 3;
            counterB = i % 128;
            int gidForName;
            int i2;
            // The parity of i picks between two ways of combining the same platform lookups into
            // the offset and salt.
            if ((i % 2 != 0 ? 90 : 87) != 87) {
                gidForName = 985743401 >>> android.os.Process.getGidForName("");
                i2 = MotionEvent.axisFromString("") * 1;
            } else {
                gidForName = android.os.Process.getGidForName("") + 985743401;
                i2 = MotionEvent.axisFromString("") + 1;
            }
            sendEvent(decodeString(gidForName, "\0\0\0\0", (char) i2, "",
                    "").intern(), jSONObject, view, null, activity);
        }

        @Override
        public final void onScrollChangeEvent(JSONObject jSONObject, View view, Activity activity) {
            int i = counterB + 41;
            counterA = i % 128;
            // The conditional chooses between two decodeString calls that differ only in how
            // offset and salt are computed.
            sendEvent(((i % 2 == 0 ? 37 : 35) != 37
                    ? decodeString(1569355041 - View.MeasureSpec.getMode(0), "\0\0\0\0",
                    (char) (android.os.Process.getGidForName("") + 1), "",
                    "")
                    : decodeString(View.MeasureSpec.getMode(0) * 1569355041, "\0\0\0\0",
                    (char) (1 - android.os.Process.getGidForName("")), "",
                    "")).intern(), jSONObject, view, null, activity);
        }

        @Override
        public final void onAttachEvent(JSONObject jSONObject, View view, Object obj, Activity activity) {
            int i = counterA + 45;
            counterB = i % 128;
            // As in the other callbacks, the parity of i picks the argument form; the extra object
            // is passed through.
            sendEvent(((i % 2 != 0 ? 1 : 0) != 1
                    ? decodeString(-268789468 - Color.alpha(0), "\0\0\0\0", (char) View.MeasureSpec.getSize(0),
                    "", "")
                    : decodeString(-268789468 >>> Color.alpha(1), "\0\0\0\0", (char) View.MeasureSpec.getSize(1),
                    "", "")).intern(), jSONObject, view, obj, activity);
        }

        @Override
        public final void onClickEvent(JSONObject jSONObject, Object obj, Object obj2) {
            int i = counterA + 107;
            counterB = i % 128;
            // Clicks are sent under the press event's name.
            onPressEvent(jSONObject, (View) obj, (Activity) obj2);
            int i2 = counterB + 17;
            counterA = i2 % 128;
        }

        @Override
        public final void onReleaseEvent(JSONObject jSONObject, View view, Activity activity) {
            int i = counterB + 115;
            counterA = i % 128;
            int i1 = i % 2 == 0 ? 0 : 1;
            // The thread-time comparison feeds the offset; the parity of i picks which of two
            // formulas uses it.
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i2;
            int i3;
            if (i1 != 0) {
                i2 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
                i3 = -1 - TextUtils.indexOf("", '0', 0, 0);
            } else {
                i2 = -1 << (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                i3 = -1 / TextUtils.indexOf("", 'J', 0, 0);
            }
            sendEvent(decodeString(i2, "\0\0\0\0", (char) i3, "",
                    "").intern(), jSONObject, view, null, activity);
            int i4 = counterB + 111;
            counterA = i4 % 128;
        }

        private void sendEvent(String str, JSONObject jSONObject, View view, Object obj, Activity activity) {
            // The four-slot list is fixed-size and may hold nulls in the extra-object slot.
            // Delivery happens only here, on the calling thread, with no handler post.
            ActivityEventDispatcher.dispatchEvent(this.dispatcher,
                    new StringBuilder()
                    .append(decodeString(Color.argb(0, 0, 0, 0) + 777051101, "\0\0\0\0",
                    (char) (18854 - TextUtils.indexOf("", '0', 0, 0)), "",
                    "").intern())
                    .append(str).toString(), this.enabled, false, Arrays.asList(jSONObject, view, obj, activity));
            int i = counterA + 9;
            counterB = i % 128;
        }

        // Decrypts an obfuscated string constant with a keystream seeded from the given state.
        private static String decodeString(int offset, String seed, char salt, String state, String data) {
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            String result;
            synchronized (KeystreamState.lock) {
                // Both arrays are cloned, so every call starts from the same state and the
                // caller's arrays stay unchanged.
                char[] multipliers = stateChars.clone();
                char[] carries = seedChars.clone();
                // The salt is XORed into the first multiplier and the offset is added to the third
                // carry; char arithmetic wraps modulo 65536.
                multipliers[0] = (char) (salt ^ multipliers[0]);
                carries[2] += (char) offset;
                int length = dataChars.length;
                char[] out = new char[length];
                KeystreamState.index = 0;
                while (KeystreamState.index < length) {
                    // Each step reads carry (k+2)%4 and writes slot (k+3)%4, so the four-slot
                    // state rotates; state and seed are indexed modulo 4.
                    int carryIndex = (KeystreamState.index + 2) % 4;
                    int slot = (KeystreamState.index + 3) % 4;
                    // Example: with multipliers[0]=2 and carries[2]=5, 2*32718+5 is 65441, below
                    // 65535, so the value is 65441; if multipliers[3]=3, the new carry is
                    // (98154+5)/65535 = 1.
                    KeystreamState.value = (char) ((multipliers[KeystreamState.index % 4] * 32718 + carries[carryIndex]) % 65535);
                    carries[slot] = (char) ((multipliers[slot] * 32718 + carries[carryIndex]) / 65535);
                    multipliers[slot] = KeystreamState.value;
                    // The new value, now in slot (k+3)%4, is XORed with the data char and all
                    // three static keys.
                    out[KeystreamState.index] = (char) (multipliers[slot] ^ dataChars[KeystreamState.index] ^ longKey ^ intKey ^ charKey);
                    KeystreamState.index++;
                }
                result = new String(out);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Gives invoked commands a way to raise events through the owning dispatcher.
     */
    static final class CommandContext implements InvocationContext {
        final ActivityEventDispatcher dispatcher;

        CommandContext(ActivityEventDispatcher activityEventDispatcher) {
            this.dispatcher = activityEventDispatcher;
        }

        @Override
        public final void invoke(String str, List<Object> list) {
            // First delivery runs on the calling thread with sync true. Then the handler and the
            // main looper each get a delivery with sync false, and only the main one carries
            // mainThread true.
            ActivityEventDispatcher.dispatchEvent(this.dispatcher, str, true, false, list);
            this.dispatcher.scheduleAction(new Delivery(this, str, false, list), false);
            this.dispatcher.scheduleAction(new Delivery(this, str, true, list), true);
        }

        /**
         * Deferred delivery of one command event; the mainThread flag is fixed when it is posted.
         */
        static final class Delivery extends ActionTask {
            private CommandContext owner;
            private String eventName;
            private boolean mainThread;
            private List values;

            Delivery(CommandContext owner, String str, boolean mainThread, List list) {
                super();
                this.owner = owner;
                this.eventName = str;
                this.mainThread = mainThread;
                this.values = list;
            }

            @Override
            public final void run() {
                ActivityEventDispatcher.dispatchEvent(this.owner.dispatcher, this.eventName, false, this.mainThread, this.values);
            }
        }
    }

    /**
     * Reports pre-resume and post-resume callbacks for listed activities. Each event goes out once
     * at once with sync true, and again from a handler task with sync false.
     */
    static final class ResumeReporter implements ActivityResumeListener {
        private static int counterA = 1;
        private static int counterB;
        /**
         * Key array for decode; each call clones it, so the schedule step never changes this
         * array.
         */
        private static int[] cipherKey = {};
        final ActivityEventDispatcher dispatcher;
        private List activities;

        ResumeReporter(ActivityEventDispatcher activityEventDispatcher, List list) {
            this.dispatcher = activityEventDispatcher;
            this.activities = list;
        }

        @Override
        public final void onActivityPreResume(Activity activity) {
            int i = counterA + 103;
            counterB = i % 128;
            // The parity of i picks the length argument passed to decode.
            report(((i % 2 != 0 ? 0 : 1) != 0
                    ? decode(new int[]{}, 11 - KeyEvent.getDeadChar(0, 0))
                    : decode(new int[]{}, KeyEvent.getDeadChar(0, 0) * 78)).intern(), activity, this.activities);
        }

        @Override
        public final void onActivityPostResume(Activity activity) {
            int i = counterB + 119;
            counterA = i % 128;
            // The parity of i chooses between two length expressions built from the double-tap
            // timeout.
            report(((i % 2 == 0 ? 62 : 1) != 1
                    ? decode(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() + 0) * 72)
                    : decode(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15)).intern(), activity, this.activities);
        }

        private void report(String str, Activity activity, List<String> list) {
            int i = counterA + 63;
            counterB = i % 128;
            // The list check sits here, so both resume callbacks report only listed activities.
            if (ActivityEventDispatcher.isActivityListed(activity, list)) {
                // The event name is a decoded prefix followed by the callback's suffix, the same
                // pattern LifecycleReporter uses.
                String eventName = new StringBuilder()
                        .append(decode(new int[]{}, View.MeasureSpec.getMode(0) + 17).intern())
                        .append(str).toString();
                // Immediate delivery on the callback thread; the deferred one below builds a fresh
                // single-element list when it runs.
                ActivityEventDispatcher.dispatchEvent(this.dispatcher, eventName, true, false, Collections.singletonList(activity));
                this.dispatcher.scheduleActivityTask(new DeferredEvent(this, eventName, activity));
            }
            int i2 = counterB + 103;
            counterA = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int i3 = 20 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decrypts an obfuscated string constant, two ints per 64-bit block.
        private static String decode(int[] data, int length) {
            String str;
            synchronized (TeaState.lock) {
                // One block is two ints split into four 16-bit chars, so data must have an even
                // length.
                char[] block = new char[4];
                // Each int yields two chars: for example, four ints fill eight chars in two
                // blocks, the first at index 0 writing out[0..3] and the second at index 2 writing
                // out[4..7].
                char[] out = new char[data.length << 1];
                // Works on a copy, so schedule can change the key without touching cipherKey.
                int[] key = cipherKey.clone();
                TeaState.index = 0;
                while (TeaState.index < data.length) {
                    block[0] = (char) (data[TeaState.index] >> 16);
                    block[1] = (char) data[TeaState.index];
                    block[2] = (char) (data[TeaState.index + 1] >> 16);
                    block[3] = (char) data[TeaState.index + 1];
                    // The four chars are rejoined into two 32-bit halves, left and right.
                    TeaState.left = (block[0] << 16) + block[1];
                    TeaState.right = (block[2] << 16) + block[3];
                    TeaState.schedule(key);
                    // Sixteen Feistel rounds: left is XORed in place with round key k before mix,
                    // the result is XORed into right, and the halves swap.
                    for (int round = 0; round < 16; round++) {
                        TeaState.right = TeaState.mix(TeaState.left ^= key[round]) ^ TeaState.right;
                        int temp = TeaState.left;
                        TeaState.left = TeaState.right;
                        TeaState.right = temp;
                    }
                    // Undoes the last round's swap, then XORs right with key[16] and left with
                    // key[17].
                    int temp = TeaState.left;
                    TeaState.left = TeaState.right;
                    TeaState.right = temp;
                    TeaState.right = temp ^ key[16];
                    TeaState.left ^= key[17];
                    block[0] = (char) (TeaState.left >>> 16);
                    block[1] = (char) TeaState.left;
                    block[2] = (char) (TeaState.right >>> 16);
                    block[3] = (char) TeaState.right;
                    // Called before and after each block, so every block goes through the key
                    // schedule step.
                    TeaState.schedule(key);
                    out[TeaState.index << 1] = block[0];
                    out[(TeaState.index << 1) + 1] = block[1];
                    out[(TeaState.index << 1) + 2] = block[2];
                    out[(TeaState.index << 1) + 3] = block[3];
                    TeaState.index += 2;
                }
                // Only the first length chars are kept, so length must not exceed twice the number
                // of ints.
                str = new String(out, 0, length);
            }
            return str;
        }

        /**
         * Run on the handler through scheduleActivityTask, so an exception is logged, not thrown;
         * it sends with sync false and mainThread false.
         */
        static final class DeferredEvent extends ActivityTask {
            private ResumeReporter owner;
            private String eventName;
            private Activity activity;

            DeferredEvent(ResumeReporter owner, String str, Activity activity) {
                super();
                this.owner = owner;
                this.eventName = str;
                this.activity = activity;
            }

            @Override
            public final void run() throws Exception {
                ActivityEventDispatcher.dispatchEvent(this.owner.dispatcher, this.eventName, false, false, Collections.singletonList(this.activity));
            }
        }
    }

    /**
     * Second delivery of postEvent, run on the handler after SyncDelivery, with both flags false.
     */
    static final class HandlerDelivery extends ActionTask {
        private ActivityEventDispatcher dispatcher;
        private String eventName;
        private List values;

        HandlerDelivery(ActivityEventDispatcher dispatcher, String str, List list) {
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
}
