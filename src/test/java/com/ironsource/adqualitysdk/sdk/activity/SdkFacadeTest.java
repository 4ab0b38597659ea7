/*
 * Robolectric tests drive SdkFacade's helpers: reflective field and method lookup, string and JSON
 * utilities, view lookup and listener wrapping, media player hooks, event submission and activity
 * lifecycle reporting. Each test gets a fresh facade from setUp, built over AppConfig settings
 * with both leading flags true and a config that lists only ListedActivity. Work the facade posts
 * to its handler runs only when idle() drains the loopers, so tests call idle() before asserting
 * on asynchronous effects. Recorder joins the core's dispatcher and keeps each delivery's name,
 * sync/main-thread phase and values in index-aligned lists.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SdkFacadeTest {

    /**
     * The only activity class named in SdkConfig, so lifecycle tests can compare its reported
     * events with those of a plain unlisted Activity.
     */
    public static class ListedActivity extends Activity {
    }

    /**
     * Fixture with exactly four declared fields (two Strings, an int and a self-typed link) and
     * two greet overloads; the counts asserted below depend on this shape.
     */
    static class Sample {
        public static final String CONSTANT = "constant";
        private String name = "sample";
        int count = 3;
        Sample inner;

        public String greet(String who) {
            return name + " greets " + who;
        }

        public String greet() {
            return name;
        }
    }

    // Records every delivery of every event the dispatcher hands on.
    static final class Recorder implements ActivityEventDispatcher.EventListener {
        /**
         * The three lists grow together, so index i in each describes the same delivery;
         * copy-on-write lists allow appends and reads without locking, whichever thread delivers.
         */
        final List<String> names = new CopyOnWriteArrayList<>();
        final List<String> phases = new CopyOnWriteArrayList<>();
        final List<List<Object>> values = new CopyOnWriteArrayList<>();

        @Override
        public void onEvent(String name, boolean sync, boolean mainThread, List<Object> values) {
            names.add(name);
            // Encodes the two flags as text, e.g. "true/false" for a synchronous delivery off the
            // main thread.
            phases.add(sync + "/" + mainThread);
            this.values.add(values);
        }
    }

    private SdkFacade facade;

    @Before
    public void setUp() {
        AppSettings settings = new AppSettings("key", "https://example.test/");
        // The AppConfig singleton is initialised before the facade is built; the same leading true
        // flags let WebViewHelperTest read clients through getters.
        AppConfig.getInstance().init(settings, new SdkSettings(true, true, null, 0, null, 0));
        facade = new SdkFacade(RuntimeEnvironment.getApplication(), settings,
                new SdkConfig(Collections.singletonList(ListedActivity.class.getName())));
    }

    /**
     * Draining the facade's handler before the main looper lets anything the handler posts on to
     * the main thread also run before the test asserts.
     */
    private void idle() {
        shadowOf(facade.getHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so the named field must be declared
     * there and not inherited.
     */
    private static void setField(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void findsAndReadsFieldsByNameTypeModifiersAndFilter() throws Exception {
        Sample sample = new Sample();
        assertEquals("sample", facade.getStringField(sample, "name"));
        // An absent field name yields null rather than an exception.
        assertNull(facade.getStringField(sample, "missing"));
        assertEquals("constant", facade.readClassString(Sample.class, "CONSTANT"));
        assertEquals("count", facade.findField(Sample.class, "count").getName());
        assertEquals("inner", facade.findFieldOf(sample, Sample.class).getName());
        // Although inner is declared as Sample, the strict lookup returns null for Sample, and for
        // String it yields CONSTANT rather than name.
        assertEquals("CONSTANT", facade.findFieldStrict(Sample.class, String.class).getName());
        assertNull(facade.findFieldStrict(Sample.class, Sample.class));
        assertEquals(3, (int) facade.getFieldValue(Sample.class, sample, facade.createFilter().name("count").build(), -1));
        // When the filter matches no field, the supplied default -1 comes back.
        assertEquals(-1, (int) facade.getFieldValue(Sample.class, sample, facade.createFilter().name("none").build(), -1));
        // The two String fields are CONSTANT and name.
        assertEquals(2, facade.findFieldsMatching(Sample.class, facade.createFilter().type(String.class).build()).size());
        // Four matches Sample's four declared fields.
        assertEquals(4, facade.listFields(sample, false).length);
        // Names are tried in array order: "missing" is skipped and the value of name is returned.
        assertEquals("sample", facade.findFirstMatch(sample, new JSONArray(Arrays.asList("missing", "name"))));
    }

    @Test
    public void resolvesAndCollectsThroughFieldsUpToTheDepth() {
        Sample outer = new Sample();
        outer.inner = new Sample();
        setName(outer.inner, "deep");
        // Accepts only a field whose value is "deep", which exists only in outer.inner.name.
        FieldMatcher deep = result -> "deep".equals(result.getValue());
        // Depth 1 allows one step through inner, so the match is inner's name field; depth 0 stays
        // on outer, whose name is "sample".
        FieldResult<String> found = facade.resolveObject(outer, new ResolveOption(deep, Collections.singletonList("inner"), 1));
        assertEquals("name", found.getField().getName());
        assertNull(facade.resolveObject(outer, new ResolveOption(deep, Collections.singletonList("inner"), 0)));
        // Naming count instead of inner as the field to step through finds nothing.
        assertNull(facade.resolveObject(outer, new ResolveOption(deep, Collections.singletonList("count"), 1)));

        // Depth 1 reaches inner's "deep"; depth 0 collects only outer's own strings.
        assertTrue(facade.collectStrings(outer, new ArrayList<>(), 1).contains("deep"));
        assertFalse(facade.collectStrings(outer, new ArrayList<>(), 0).contains("deep"));
    }

    /**
     * Turns checked reflection exceptions into AssertionError so the calling test needs no throws
     * clause.
     */
    private static void setName(Sample sample, String name) {
        try {
            setField(sample, "name", name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void findsMethodsByFilter() throws Exception {
        Sample sample = new Sample();
        // The String parameter type picks the one-argument overload, which is then invoked
        // reflectively with "you".
        MethodFilter oneArgument = facade.createMethodFilter().name("greet").parameterTypes(String.class).build();
        assertEquals("sample greets you", facade.findMethod(sample, oneArgument).invoke(sample, "you"));
        // A name alone matches both greet overloads.
        assertEquals(2, facade.findMethodsIn(Sample.class, facade.createMethodFilter().name("greet").build()).size());
        assertNull(facade.findMethodIn(Sample.class, facade.createMethodFilter().name("absent").build()));
    }

    @Test
    public void encodesSplitsAndSearchesStrings() throws Exception {
        String hmac = "f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8";
        assertEquals(hmac, facade.combineStrings("The quick brown fox jumps over the lazy dog", "key"));
        // With no key given, encodeWithKey must produce the same digest as combineStrings with
        // "key", the key passed to AppSettings in setUp.
        assertEquals(hmac, facade.encodeWithKey("The quick brown fox jumps over the lazy dog"));
        // splitStrings keeps the empty piece between the adjacent commas, while tokenize drops it.
        assertEquals(Arrays.asList("a", "", "b"), facade.splitStrings("a,,b", ","));
        assertEquals(Arrays.asList("a", "b"), facade.tokenize("a,,b", ","));
        assertEquals(2, facade.indexOfString("abc", "c"));
        // A null text yields -1 instead of throwing.
        assertEquals(-1, facade.indexOfString(null, "c"));
        // Returns the first array entry that occurs inside the text.
        assertEquals("world", facade.findStringInArray("hello world", new JSONArray(Arrays.asList("xyz", "world"))));
        assertNull(facade.findStringInArray("hello", new JSONArray(Arrays.asList("xyz"))));
        assertTrue(facade.containsInArray("b", new JSONArray(Arrays.asList("a", "b"))));
        assertFalse(facade.containsInArray("c", new JSONArray(Arrays.asList("a", "b"))));
        JSONArray items = new JSONArray("[{\"k\":1},{\"j\":2},{\"k\":3}]");
        // Collects the value of "k" from each object that has it, as strings, skipping {"j":2};
        // getJsonString returns only the first, or null when no object has the key.
        assertEquals(Arrays.asList("1", "3"), facade.getJsonList("k", items));
        assertEquals("1", facade.getJsonString("k", items));
        assertNull(facade.getJsonString("z", items));
        long before = System.currentTimeMillis();
        // Only a lower bound is checked, as the clock keeps moving.
        assertTrue(facade.currentTime() >= before);
    }

    @Test
    public void processesMergesCopiesAndReadsJson() throws Exception {
        JSONObject source = new JSONObject("{\"a\":null,\"b\":{\"c\":null,\"d\":1}}");
        // Plain processing drops the top-level null "a" but keeps the nested null "c"; with the
        // flag true, nested nulls are removed as well.
        assertFalse(facade.processJson(source).has("a"));
        assertTrue(facade.processJson(source).getJSONObject("b").has("c"));
        assertFalse(facade.processJsonWithFlag(source, true).getJSONObject("b").has("c"));

        JSONObject kept = new JSONObject("{\"a\":0}");
        // Without the flag only missing keys are copied: "a" keeps 0 and "b" is added; with the
        // flag true the existing "a" is overwritten to 1.
        facade.mergeJson(new JSONObject("{\"a\":1,\"b\":2}"), kept);
        assertEquals("{\"a\":0,\"b\":2}", kept.toString());
        facade.mergeJsonWithFlag(new JSONObject("{\"a\":1}"), kept, true);
        assertEquals(1, kept.getInt("a"));

        JSONObject copy = facade.copyJson(source);
        // The copy is deep: changing its nested "d" to 2 leaves the source's "d" at 1.
        copy.getJSONObject("b").put("d", 2);
        assertEquals(1, source.getJSONObject("b").getInt("d"));
        assertTrue(facade.isJsonEmpty(new JSONObject()));
        assertFalse(facade.isJsonEmpty(source));
        // The array is a key path; the leaf comes back as a string, and a path that goes past the
        // number at "d" yields null.
        assertEquals("1", facade.getJsonValue(source, new JSONArray(Arrays.asList("b", "d"))));
        assertNull(facade.getJsonValue(source, new JSONArray(Arrays.asList("b", "d", "e"))));
    }

    @Test
    public void buildsDeviceInfoAndFormatsMessagesAndUrls() throws Exception {
        JSONObject info = facade.buildDeviceInfo();
        // buildDeviceInfo reports Build.MODEL under "model" and the OS release under "osVersion".
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals(Build.VERSION.RELEASE, info.getString("osVersion"));
        // The template's %s markers are filled in order, key first.
        assertEquals("k=v", facade.formatMessage("k", "v", new MessageTemplate("%s=%s")));
        // The base URL from setUp is joined with the part "api" before being put into the
        // template.
        assertEquals("<https://example.test/api>", facade.resolveUrl(new UrlSpec.UrlSpecPart("api"), new MessageTemplate("<%s>")));
    }

    @Test
    public void findsViewsInTheActivityAndTellsTheirVisibility() {
        Activity activity = Robolectric.buildActivity(ListedActivity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        WebView webView = new WebView(activity);
        webView.setTag("ad");
        Button button = new Button(activity);
        layout.addView(webView);
        layout.addView(button);
        activity.setContentView(layout);
        idle();

        assertSame(activity, facade.getActivity());
        // The match is by the tag "ad"; with -1 as the second argument the view is found, with 1
        // it is not.
        assertSame(webView, facade.findWebView(activity, -1, "ad"));
        assertNull(facade.findWebView(activity, -1, "other"));
        assertNull(facade.findWebView(activity, 1, "ad"));
        // The expected result is the container setContentView placed the layout in, not the layout
        // itself.
        assertSame(layout.getParent(), facade.getContentView(activity));
        // With true the start view itself is not considered, so a search from the button finds
        // nothing; with false the button matches itself.
        assertSame(button, facade.findViewOfType(layout, Button.class, true));
        assertNull(facade.findViewOfType(button, Button.class, true));
        assertSame(button, facade.findViewOfType(button, Button.class, false));

        assertTrue(facade.isViewVisible(button));
        button.setVisibility(View.INVISIBLE);
        assertFalse(facade.isViewVisible(button));
    }

    @Test
    public void wrapsClickAndTouchListenersOnce() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        View.OnClickListener click = v -> calls.add("click");
        View.OnTouchListener touch = (v, e) -> calls.add("touch");
        button.setOnClickListener(click);
        button.setOnTouchListener(touch);
        // The getters return the listeners already set on the view.
        assertSame(click, facade.getClickListener(button));
        assertSame(touch, facade.getTouchListener(button));

        facade.setClickListener(button, v -> calls.add("callback"));
        // The second wrapping call adds nothing: a click runs only the first callback, then the
        // original listener.
        facade.setClickListener(button, v -> calls.add("second callback"));
        button.performClick();
        assertEquals(Arrays.asList("callback", "click"), calls);

        calls.clear();
        // On ACTION_DOWN the bound listener runs before the original touch listener.
        facade.bindViewListener(button, (v, e) -> calls.add("bound"));
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(Arrays.asList("bound", "touch"), calls);
    }

    @Test
    public void wrapsPlayerListenersAroundTheOnesTheyReplace() throws Exception {
        VideoView videoView = new VideoView(RuntimeEnvironment.getApplication());
        MediaPlayer player = new MediaPlayer();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        player.setDataSource("clip");
        setField(videoView, "mMediaPlayer", player);
        // The player is read from the VideoView's mMediaPlayer field, which was set through
        // reflection.
        assertSame(player, facade.getVideoPlayer(videoView));

        // The shadow keeps what the setters are given, so the replaced listeners are put in the player's own fields.
        List<String> calls = new ArrayList<>();
        setField(player, "mOnInfoListener", (MediaPlayer.OnInfoListener) (mp, what, extra) -> calls.add("info " + what));
        setField(player, "mOnErrorListener", (MediaPlayer.OnErrorListener) (mp, what, extra) -> calls.add("error"));
        setField(player, "mOnPreparedListener", (MediaPlayer.OnPreparedListener) mp -> calls.add("prepared"));
        setField(player, "mOnSeekCompleteListener", (MediaPlayer.OnSeekCompleteListener) mp -> calls.add("seeked"));
        facade.setPlayerStartListener(player, mp -> calls.add("start callback"));
        facade.setPlayerErrorListener(player, (mp, what, extra) -> calls.add("error callback"));
        facade.setPlayerPrepareListener(player, mp -> calls.add("prepare callback"));
        facade.setPlayerSeekListener(player, mp -> calls.add("seek callback"));

        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        shadowOf(player).invokeErrorListener(1, 0);
        shadowOf(player).invokePreparedListener();
        shadowOf(player).invokeSeekCompleteListener();
        // Buffering start (701) reaches only the replaced info listener, while rendering start (3)
        // fires the start callback first; the error, prepare and seek wrappers each call their
        // callback before the listener they replaced.
        assertEquals(Arrays.asList("info 701", "start callback", "info 3", "error callback", "error",
                "prepare callback", "prepared", "seek callback", "seeked"), calls);
    }

    @Test
    public void runsSubmittedEventsUnlessDiscarded() {
        List<String> ran = new ArrayList<>();
        SdkEvent discarded = () -> ran.add("discarded");
        facade.submitEvent(discarded);
        facade.submitEvent(() -> ran.add("kept"));
        // Discarding before idle() removes the still-pending event, so only "kept" runs.
        facade.discardEvent(discarded);
        idle();
        assertEquals(Collections.singletonList("kept"), ran);
    }

    @Test
    public void reportsListedActivityLifecycleToRegisteredListeners() {
        Recorder recorder = new Recorder();
        facade.getCore().addEventListener(recorder);
        ListedActivity listed = Robolectric.buildActivity(ListedActivity.class).create().get();
        Activity unlisted = Robolectric.buildActivity(Activity.class).create().get();
        idle();

        List<String> listedPhases = new ArrayList<>();
        List<String> unlistedPhases = new ArrayList<>();
        // Each delivery is paired with its activity by its first value and tagged with its phase
        // and value count; deliveries for other activities go into a throwaway list.
        for (int i = 0; i < recorder.values.size(); i++) {
            Object activity = recorder.values.get(i).get(0);
            String phase = recorder.phases.get(i) + " " + recorder.values.get(i).size();
            (activity == listed ? listedPhases : activity == unlisted ? unlistedPhases : new ArrayList<String>()).add(phase);
        }
        // Sorting removes any dependence on the order in which immediate and handler deliveries
        // interleave.
        Collections.sort(listedPhases);
        Collections.sort(unlistedPhases);
        // Pre-created, then created with its bundle: each first as it happens, then again on the handler.
        assertEquals(Arrays.asList("false/false 1", "false/false 2", "true/false 1", "true/false 2"), listedPhases);
        // Only pre-creation is reported for every activity.
        assertEquals(Arrays.asList("false/false 1", "true/false 1"), unlistedPhases);
    }

    @Test
    public void postsLoggedErrorsThroughTheDispatcher() {
        Recorder recorder = new Recorder();
        facade.getCore().addEventListener(recorder);
        IllegalStateException failure = new IllegalStateException();
        facade.logError("tag", "message", "error", failure);
        idle();
        // One logError call yields three "tag" deliveries: synchronous off the main thread, then
        // through the handler off the main thread, then on the main thread.
        assertEquals(Arrays.asList("tag", "tag", "tag"), recorder.names);
        assertEquals(Arrays.asList("true/false", "false/false", "false/true"), recorder.phases);
        // The first delivery carries the message, the error text and the throwable, followed by
        // null and false.
        assertEquals(Arrays.asList("message", "error", failure, null, false), recorder.values.get(0));
    }
}
