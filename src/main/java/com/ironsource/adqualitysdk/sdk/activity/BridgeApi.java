/*
 * Declares everything the script bridge can ask of the library: submitting and withdrawing events,
 * finding activities, web views and views, searching fields and methods by reflection, JSON and
 * string helpers, wrapping view and media-player listeners, and logging. Filters for fields and
 * methods come from the builder methods declared here.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// What the script bridge can ask of the library.
public interface BridgeApi {
    ActivityEventDispatcher getCore();

    void submitEvent(SdkEvent event);

    void discardEvent(SdkEvent event);

    @Deprecated
    Activity getActivity();

    /**
     * The parameters vDepth and uniquenessId are passed through as given.
     */
    WebView findWebView(Activity activity, int vDepth, String uniquenessId);

    JSONObject processJson(JSONObject obj);

    /**
     * The flag variants take an extra boolean the plain ones lack; JsonUtils.process and merge use
     * such a flag to mean deep processing or overwriting.
     */
    JSONObject processJsonWithFlag(JSONObject obj, boolean flag);

    void mergeJson(JSONObject from, JSONObject to);

    void mergeJsonWithFlag(JSONObject from, JSONObject to, boolean flag);

    /**
     * Fields are returned as Field objects, so a caller can read a value later with the target it
     * was found on.
     */
    Field[] listFields(Object target, boolean flag);

    String encodeWithKey(String source);

    String getStringField(Object target, String field);

    String readClassString(Class<?> type, String name);

    Field findField(Class<?> mclass, String field);

    <T> Field findFieldOf(Object source, Class<T> type);

    <T> Field findFieldByType(Class<?> mclass, Class<T> type);

    <T> Field findFieldStrict(Class<?> mclass, Class<T> clazz);

    <T> Field findFieldMatching(Class<T> mclass, FieldFilter filter);

    List<Field> findFieldsMatching(Class<?> mclass, FieldFilter filter);

    /**
     * FieldFilter has a private constructor, so a builder is the only way to get a filter; it
     * matches a field by name and by assignable type, and any criterion left unset matches every
     * field.
     */
    FieldFilter.FieldFilterBuilder createFilter();

    long currentTime();

    JSONObject buildDeviceInfo();

    String combineStrings(String a, String b);

    List<String> splitStrings(String text, String delimiter);

    int indexOfString(String source, String what);

    <T> FieldResult<T> resolveObject(Object source, ResolveOption option);

    boolean isViewVisible(View view);

    View.OnClickListener getClickListener(View view);

    View.OnTouchListener getTouchListener(View view);

    /**
     * ClickWrapper, whose callback type is taken here, calls the callback first and then the
     * listener it replaced.
     */
    void setClickListener(View view, ClickWrapper.ClickCallback callback);

    void bindViewListener(View view, ViewListenerWrapper.ViewCallback callback);

    MediaPlayer getVideoPlayer(VideoView view);

    void logError(String tag, String message, String error, Throwable throwable);

    void logErrorDetails(String tag, String message, String error, Throwable throwable, JSONObject payload, boolean providerLog);

    /**
     * Same signature as AppSettings.formatMessage, which fills the template with the key and the
     * value.
     */
    String formatMessage(String key, String value, MessageTemplate template);

    JSONObject copyJson(JSONObject source);

    boolean isJsonEmpty(JSONObject source);

    Handler getHandler();

    <T> T getFieldValue(Class<?> type, Object source, FieldFilter filter, T defaultValue) throws Exception;

    List<String> collectStrings(Object source, List<String> container, int depth);

    List<String> tokenize(String source, String delimiter);

    String findStringInArray(String target, JSONArray data);

    boolean containsInArray(String target, JSONArray data);

    String findFirstMatch(Object source, JSONArray keys);

    String getJsonValue(JSONObject obj, JSONArray path);

    List<String> getJsonList(String key, JSONArray obj);

    String getJsonString(String key, JSONArray obj);

    Method findMethod(Object target, MethodFilter filter);

    Method findMethodIn(Class<?> target, MethodFilter filter);

    List<Method> findMethods(Object target, MethodFilter filter);

    List<Method> findMethodsIn(Class<?> target, MethodFilter filter);

    void setPlayerStartListener(MediaPlayer player, PlayerStartWrapper.PlayerStartCallback callback);

    void setPlayerErrorListener(MediaPlayer player, PlayerErrorWrapper.PlayerErrorCallback callback);

    void setPlayerPrepareListener(MediaPlayer player, PlayerPrepareWrapper.PlayerPrepareCallback callback);

    void setPlayerSeekListener(MediaPlayer player, PlayerSeekWrapper.PlayerSeekCallback callback);

    /**
     * Same signature as AppSettings.resolveUrl, which fills the template with the base URL joined
     * to the part's path.
     */
    String resolveUrl(UrlSpec.UrlSpecPart part, MessageTemplate template);

    <E extends View> E findViewOfType(View view, Class<E> filter, boolean matchChild);

    MethodFilter.MethodFilterBuilder createMethodFilter();

    View getContentView(Activity activity);
}
