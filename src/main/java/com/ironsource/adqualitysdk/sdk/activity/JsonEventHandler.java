/*
 * Receives view events of sixteen kinds, each with its JSON details. Eight methods take View and
 * Activity as typed parameters; the other eight take them as Object. The four-argument methods
 * also carry one extra Object.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

// Takes the view events a caller reports, each with its JSON details, the view and the activity.
public abstract class JsonEventHandler {
    public abstract void onMeasureEvent(JSONObject json, View view, Activity activity);

    /**
     * The view and activity are typed Object here, so an implementation must check and cast them
     * before using them as View or Activity.
     */
    public abstract void onScrollEvent(JSONObject json, Object view, Object activity);

    /**
     * The extra argument's type is not fixed, so implementations should check it before use.
     */
    public abstract void onDragEvent(JSONObject json, Object view, Object extra, Object activity);

    public abstract void onLongClickEvent(JSONObject json, Object view, Object activity);

    /**
     * View and Activity are typed here, but the extra argument is still Object.
     */
    public abstract void onDetachEvent(JSONObject json, View view, Object extra, Activity activity);

    public abstract void onPressEvent(JSONObject json, View view, Activity activity);

    public abstract void onKeyEvent(JSONObject json, Object view, Object activity);

    public abstract void onHoverEvent(JSONObject json, Object view, Object extra, Object activity);

    public abstract void onFocusEvent(JSONObject json, Object view, Object activity);

    public abstract void onTouchEvent(JSONObject json, Object view, Object extra, Object activity);

    public abstract void onResizeEvent(JSONObject json, View view, Object extra, Activity activity);

    public abstract void onLayoutEvent(JSONObject json, View view, Activity activity);

    public abstract void onScrollChangeEvent(JSONObject json, View view, Activity activity);

    public abstract void onAttachEvent(JSONObject json, View view, Object extra, Activity activity);

    public abstract void onClickEvent(JSONObject json, Object view, Object activity);

    public abstract void onReleaseEvent(JSONObject json, View view, Activity activity);
}
