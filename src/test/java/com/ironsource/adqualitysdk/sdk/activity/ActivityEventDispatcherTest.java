/*
 * Runs ActivityEventDispatcher under Robolectric with its own background handler thread, a config
 * with an empty activity list, and a recording listener. Each test checks one path through what
 * reaches the recorder: commands, unknown bridge commands, view predicates and a failing task.
 * Posted work runs only when a test drains the loopers with idle.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityEventDispatcherTest {
    private Handler handler;
    private ActivityEventDispatcher dispatcher;
    /**
     * Collects the name, phase and value list of each event the dispatcher delivers.
     */
    private final SdkFacadeTest.Recorder recorder = new SdkFacadeTest.Recorder();

    @Before
    public void setUp() {
        HandlerThread thread = new HandlerThread("dispatcher");
        thread.start();
        handler = new Handler(thread.getLooper());
        // The dispatcher runs its work on this handler's thread, separate from the main looper.
        dispatcher = new ActivityEventDispatcher(RuntimeEnvironment.getApplication(), handler, new SdkConfig(Collections.emptyList()));
        dispatcher.addEventListener(recorder);
    }

    /**
     * Runs everything queued on the dispatcher's looper, then everything on the main looper,
     * without waiting on real time.
     */
    private void idle() {
        shadowOf(handler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commandEventsComeBackThroughEachDelivery() {
        List<Object> values = Collections.singletonList("value");
        // The command receives the method name, args, a context and a callback. It reports
        // "command done" through the context and returns "answer", which invoke hands back to the
        // caller.
        Object answer = dispatcher.invoke((method, args, context, callback) -> {
            context.invoke(method + " done", args);
            return "answer";
        }, "command", values, null);
        idle();
        assertEquals("answer", answer);
        // The single context.invoke call arrives three times under the same name, with phases
        // true/false, false/false and false/true. The third delivery carries the very list that
        // was passed in.
        assertEquals(Arrays.asList("command done", "command done", "command done"), recorder.names);
        assertEquals(Arrays.asList("true/false", "false/false", "false/true"), recorder.phases);
        assertSame(values, recorder.values.get(2));
    }

    @Test
    public void bridgeCommandsWithUnknownNamesAnswerNothing() {
        // BridgeCommandHandler answers null for a name it does not know and causes no event.
        assertNull(dispatcher.invoke(new BridgeCommandHandler(), "unknown", Collections.singletonList("x"), null));
        idle();
        assertTrue(recorder.names.isEmpty());
    }

    @Test
    public void viewPredicateChecksTheCurrentActivityAndView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // The factory receives the current activity, the dispatcher and a list holding the tested
        // view. The predicate holds only when the returned check is true, so only that exact view
        // passes.
        ViewPredicate predicate = dispatcher.createViewPredicate(
                (current, owner, views) -> () -> current == activity && owner == dispatcher && views.equals(Collections.singletonList(view)));
        assertTrue(predicate.test(view));
        assertFalse(predicate.test(new View(activity)));
    }

    @Test
    public void failingTaskIsLoggedThroughTheDispatcher() {
        // Registering routes Logger's reports to this dispatcher, so the task's failure reaches
        // the recorder.
        Logger.register(dispatcher);
        IllegalStateException failure = new IllegalStateException("broken");
        dispatcher.scheduleActivityTask(new ActivityTask() {
            @Override
            public void run() {
                throw failure;
            }
        });
        idle();
        // Idled twice, so work that one drain queues onto the other looper also runs before the
        // asserts.
        idle();
        // The one failure yields three events, all tagged ActivityEventDispatcher. The first
        // carries the thrown exception at index 2, which is the throwable slot of Logger's value
        // list.
        assertEquals(Collections.nCopies(3, "ActivityEventDispatcher"), recorder.names);
        assertSame(failure, recorder.values.get(0).get(2));
    }
}
