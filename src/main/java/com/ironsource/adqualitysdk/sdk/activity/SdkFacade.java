/*
 * Implements the BridgeApi contract by forwarding each call to a helper: events go to the EventBus
 * singleton, JSON and string work to JsonUtils and StringUtils, field and method lookups to
 * ReflectionProvider and MethodLookup, view searches to ViewTreeSearch, and listener wrapping to
 * ViewListeners. The constructor starts a dedicated HandlerThread, and its Handler is shared with
 * the ActivityEventDispatcher and returned by getHandler, so posted work runs off the caller's
 * thread. Besides the handler, each instance holds only the dispatcher, the settings and the two
 * lookup helpers; every other method is a stateless pass-through.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkFacade implements BridgeApi {
	/**
	 * Static key used twice by decryptString: inside XteaState.transform and in the per-character
	 * term offset * cipherKey. Changing it changes every string decoded here, the handler thread's
	 * name included.
	 */
	private static long cipherKey = 7323454867759975494L;

    /**
     * Bound to the looper of the thread started in the constructor, and shared by the dispatcher
     * and by every caller of getHandler.
     */
    private Handler handler;
    private ActivityEventDispatcher dispatcher;
    /**
     * Source for formatMessage and resolveUrl; encodeWithKey reads its key from AppConfig instead.
     */
    private AppSettings settings;
    private ReflectionProvider reflectionHelper;
    private MethodLookup methodLookup;

    public SdkFacade(Context context, AppSettings settings, SdkConfig sdkConfig) {
        HandlerThread thread = new HandlerThread(decryptString("", Color.argb(0, 0, 0, 0)).intern());
        // The thread must be started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        thread.start();
        handler = new Handler(thread.getLooper());
        dispatcher = new ActivityEventDispatcher(context, handler, sdkConfig);
        // Registration happens before the constructor returns, so any logging call made through
        // this facade comes after the dispatcher is known to Logger.
        Logger.register(dispatcher);
        this.settings = settings;
        this.reflectionHelper = new ReflectionProvider();
        this.methodLookup = new MethodLookup();
    }

    @Override
    public final ActivityEventDispatcher getCore() {
        return dispatcher;
    }

    @Override
    public final void submitEvent(SdkEvent event) {
        EventBus.getInstance().submit(event);
    }

    @Override
    public final void discardEvent(SdkEvent event) {
        EventBus.getInstance().discard(event);
    }

    @Override
    @Deprecated
    public final Activity getActivity() {
        // Reads the current activity from the ActivityTracker singleton; nothing in this facade
        // tracks activities itself.
        return ActivityTracker.getInstance().getCurrentActivity();
	}

    @Override
    public final WebView findWebView(Activity activity, int vDepth, String uniquenessId) {
        List<View> views = new ArrayList<>();
        // Matches are collected into the list, and only the first one is returned. With two
        // WebViews found, the one at index 0 wins; with none, the method returns null. The cast
        // relies on the search being limited to WebView.class.
        ViewTreeSearch.search(activity, WebView.class, vDepth, uniquenessId, true, false, null, null, views);
        View view = null;
		if (views.size() > 0) {
            view = views.get(0);
        }
        return (WebView) view;
    }

    @Override
    public final JSONObject processJson(JSONObject obj) {
		return JsonUtils.process(obj, false);
    }

    @Override
    public final JSONObject processJsonWithFlag(JSONObject obj, boolean flag) {
        return JsonUtils.process(obj, flag);
    }

    @Override
    public final void mergeJson(JSONObject from, JSONObject to) {
		JsonUtils.merge(from, to, false);
    }

    @Override
    public final void mergeJsonWithFlag(JSONObject from, JSONObject to, boolean flag) {
        JsonUtils.merge(from, to, flag);
    }

    @Override
    public final Field[] listFields(Object target, boolean flag) {
        // The returned finder is not used; the lookup itself is the static FieldFinder.findFields
        // call on the target's runtime class. A null target throws NullPointerException from
        // getClass.
        reflectionHelper.getFieldFinder();
        return FieldFinder.findFields(target.getClass(), flag, -1, null);
    }

	@Override
    public final String encodeWithKey(String source) {
        // Uses the same encoder as combineStrings, with the key taken from the global AppConfig
        // settings rather than from the caller.
        return StringUtils.encode(source, AppConfig.getInstance().getSettings().getKey());
    }

	@Override
    public final String getStringField(Object target, String field) {
        reflectionHelper.getFieldFinder();
        return FieldFinder.getString(target, field);
    }

    @Override
    public final String readClassString(Class<?> type, String name) {
        reflectionHelper.getFieldFinder();
        return FieldFinder.readString(type, name);
    }

    @Override
    public final Field findField(Class<?> mclass, String field) {
        return reflectionHelper.getFieldFinder().findField(mclass, field);
    }

    @Override
    public final <T> Field findFieldOf(Object source, Class<T> type) {
        // Searches the runtime class of source, so a subclass instance is searched from its own
        // class. findFieldByType takes the class directly, and both go through searchField.
        return searchField(source.getClass(), type);
    }

	@Override
    public final <T> Field findFieldByType(Class<?> mclass, Class<T> type) {
        return searchField(mclass, type);
    }

    private <T> Field searchField(Class<?> mclass, Class<T> type) {
        // The fourth argument is 0 here, while findFieldStrict passes a modifier mask in the same
        // position.
        return reflectionHelper.getFieldFinder().findFieldByClass(mclass, type, true, 0, 0);
    }

    @Override
    public final <T> Field findFieldStrict(Class<?> mclass, Class<T> clazz) {
        // The mask is PUBLIC 1 | STATIC 8 | FINAL 16 = 25, passed where searchField passes 0.
        return reflectionHelper.getFieldFinder().findFieldByClass(mclass, clazz, true, Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, 0);
    }

    @Override
    public final <T> Field findFieldMatching(Class<T> mclass, FieldFilter filter) {
        return reflectionHelper.getFieldFinder().findFieldMatching(mclass, filter);
    }

    @Override
    public final List<Field> findFieldsMatching(Class<?> mclass, FieldFilter filter) {
        return reflectionHelper.getFieldFinder().findFieldsMatching(mclass, filter);
    }

    @Override
    public final FieldFilter.FieldFilterBuilder createFilter() {
        reflectionHelper.getFieldFinder();
        return new FieldFilter.FieldFilterBuilder();
    }

	@Override
    public final long currentTime() {
        return StringUtils.now();
    }

	@Override
    public final synchronized JSONObject buildDeviceInfo() {
        DeviceInfo info = DeviceInfoProvider.getInstance().getInfo();
		return JsonUtils.build(info.getModel(), info.getOsVersion(), info.getAppVersion(),
				info.getLocale());
    }

	@Override
    public final String combineStrings(String a, String b) {
        // Same StringUtils.encode as encodeWithKey, but the caller supplies b as the key.
        return StringUtils.encode(a, b);
    }

	@Override
    public final List<String> splitStrings(String text, String delimiter) {
        return StringUtils.split(text, delimiter);
    }

    @Override
    public final int indexOfString(String source, String what) {
        return StringUtils.indexOf(source, what);
    }

    @Override
    public final <T> FieldResult<T> resolveObject(Object source, ResolveOption option) {
        return reflectionHelper.getResolver().resolve(source, option);
    }

    @Override
    public final boolean isViewVisible(View view) {
		return this.reflectionHelper.getFieldFinder().isViewVisible(view);
	}

    @Override
    public final View.OnClickListener getClickListener(View view) {
        return ViewListeners.getClickListener(view);
    }

    @Override
    public final View.OnTouchListener getTouchListener(View view) {
		return ViewListeners.getTouchListener(view);
    }

	@Override
    public final void setClickListener(View view, ClickWrapper.ClickCallback callback) {
        reflectionHelper.getFieldFinder();
        // The current listener is wrapped whatever it is, even null, because null is never an
        // instance of ClickWrapper. A second call on the same view keeps the first callback, since
        // the listener found then is already a ClickWrapper.
        View.OnClickListener current = ViewListeners.getClickListener(view);
        // Wrap the existing listener only once
        if (!(current instanceof ClickWrapper)) {
            view.setOnClickListener(new ClickWrapper(current, callback));
        }
    }

    @Override
    public final void bindViewListener(View view, ViewListenerWrapper.ViewCallback callback) {
        reflectionHelper.getFieldFinder();
		ViewListeners.bind(view, callback);
    }

    @Override
    public final MediaPlayer getVideoPlayer(VideoView view) {
        return ViewListeners.getPlayer(view);
    }

    @Override
    public final void logError(String tag, String message, String error, Throwable throwable) {
        // Shorthand for logErrorDetails with no payload and providerLog false.
        logErrorDetails(tag, message, error, throwable, null, false);
    }

    @Override
    public final void logErrorDetails(String tag, String message, String error, Throwable throwable, JSONObject payload, boolean providerLog) {
        Logger.log(tag, message, error, throwable, payload, providerLog);
    }

	@Override
    public final String formatMessage(String key, String value, MessageTemplate template) {
		return settings.formatMessage(key, value, template);
    }

    @Override
    public final JSONObject copyJson(JSONObject source) {
        return StringUtils.copy(source);
    }

	@Override
    public final boolean isJsonEmpty(JSONObject source) {
		return StringUtils.isEmpty(source);
    }

    @Override
    public final Handler getHandler() {
        return handler;
    }

    @Override
    public final <T> T getFieldValue(Class<?> type, Object source, FieldFilter filter, T defaultValue) throws Exception {
        // The filter is matched against type, not against source's class, so source must be an
        // instance of type for a non-static field; for a static field Field.get ignores source.
        Field mfield = findFieldMatching(type, filter);
        if (mfield != null) {
            // The cast is unchecked and erased, so a value of the wrong type surfaces as a
            // ClassCastException only where the caller uses it. IllegalAccessException from
            // Field.get propagates through the declared Exception.
            return (T) mfield.get(source);
        } else {
            // Returned only when no field matches the filter.
            return defaultValue;
        }
    }

	@Override
    public final List<String> collectStrings(Object source, List<String> container, int depth) {
        return reflectionHelper.getResolver().collectStrings(source, container, depth);
    }

	@Override
    public final List<String> tokenize(String source, String delimiter) {
        return StringUtils.tokenize(source, delimiter);
    }

    @Override
    public final String findStringInArray(String target, JSONArray data) {
        return StringUtils.findString(target, data);
    }

	@Override
    public final boolean containsInArray(String target, JSONArray data) {
        return JsonUtils.containsString(target, data);
    }

    @Override
    public final String findFirstMatch(Object source, JSONArray keys) {
        reflectionHelper.getFieldFinder();
		// A null key array and an empty one both give null.
		if (keys == null) {
			return null;
		}
		// Keys are tried in array order, and the first non-null value wins. For keys ["a","b"], if
		// "a" reads null and "b" reads "x", the result is "x". optString returns "" for a missing
		// entry, so such a slot is looked up as an empty name rather than skipped.
		for (int i = 0; i < keys.length(); i++) {
			String value = FieldFinder.getString(source, keys.optString(i));
            if (value != null) {
                return value;
            }
        }
        return null;
    }

	@Override
    public final String getJsonValue(JSONObject obj, JSONArray path) {
        return JsonUtils.getValue(obj, path);
    }

    @Override
    public final List<String> getJsonList(String key, JSONArray obj) {
		return StringUtils.getList(key, obj);
    }

    @Override
    public final String getJsonString(String key, JSONArray obj) {
        return StringUtils.getString(key, obj);
    }

    @Override
    public final Method findMethod(Object target, MethodFilter filter) {
		// Uses the target's runtime class; a null target throws NullPointerException. findMethods
		// follows the same rule.
		return findMethodIn(target.getClass(), filter);
    }

    @Override
    public final Method findMethodIn(Class<?> target, MethodFilter filter) {
        return methodLookup.findSingle(target, filter);
    }

    @Override
    public final List<Method> findMethods(Object target, MethodFilter filter) {
		return findMethodsIn(target.getClass(), filter);
    }

    @Override
    public final List<Method> findMethodsIn(Class<?> target, MethodFilter filter) {
        return methodLookup.findAll(target, filter);
    }

    @Override
    public final void setPlayerStartListener(MediaPlayer player, PlayerStartWrapper.PlayerStartCallback callback) {
        ViewListeners.setStartListener(player, callback);
    }

    @Override
    public final void setPlayerErrorListener(MediaPlayer player, PlayerErrorWrapper.PlayerErrorCallback callback) {
		ViewListeners.setErrorListener(player, callback);
    }

    @Override
    public final void setPlayerPrepareListener(MediaPlayer player, PlayerPrepareWrapper.PlayerPrepareCallback callback) {
        ViewListeners.setPrepareListener(player, callback);
    }

    @Override
    public final void setPlayerSeekListener(MediaPlayer player, PlayerSeekWrapper.PlayerSeekCallback callback) {
		ViewListeners.setSeekListener(player, callback);
    }

    @Override
    public final String resolveUrl(UrlSpec.UrlSpecPart part, MessageTemplate template) {
        return settings.resolveUrl(part, template);
    }

	@Override
    public final <E extends View> E findViewOfType(View view, Class<E> filter, boolean matchChild) {
        // A raw list is used because the search fills it with Views; the first element is cast to
        // E, which holds since the search is given filter as its type.
        List views = new ArrayList();
        ViewTreeSearch.searchView(view, filter, true, matchChild, null, null, views);
        if (views.isEmpty()) {
            return null;
        }
        return (E) views.get(0);
    }

    @Override
    public final MethodFilter.MethodFilterBuilder createMethodFilter() {
        return new MethodFilter.MethodFilterBuilder();
    }

	@Override
    public final View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

	// Decodes an obfuscated string: the first four chars of the transformed buffer act as the key
	private static String decryptString(String encrypted, int seed) {
		char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        // The loop keeps its index and offset in static XteaState fields, so the shared lock keeps
        // concurrent decodes from overwriting each other's counters.
        synchronized (XteaState.lock) {
			char[] result = XteaState.transform(cipherKey, chars, seed);
			// Each character from position 4 on is XORed with one of the first four (index % 4)
			// and with offset * cipherKey, then cast to char, which keeps the low 16 bits. For
			// index 5, offset is 1, so result[5] is XORed with result[1] and with the low 16 bits
			// of cipherKey.
			for (XteaState.index = 4; XteaState.index < result.length; XteaState.index++) {
				XteaState.offset = XteaState.index - 4;
				result[XteaState.index] = (char) (result[XteaState.index] ^ result[XteaState.index % 4] ^ XteaState.offset * cipherKey);
            }
			// The first four characters serve only as the mixing key and are dropped from the
			// result. A transformed buffer shorter than four characters makes the length negative,
			// and the String constructor throws.
			return new String(result, 4, result.length - 4);
        }
    }
}
