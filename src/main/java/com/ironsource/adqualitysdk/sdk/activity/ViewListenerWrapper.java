/*
 * Takes a view's touch-listener slot. The callback sees every touch first, and the listener it
 * replaced decides whether the touch is consumed.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.view.MotionEvent;
import android.view.View;

// Calls the callback, then the touch listener it replaced, whose answer it gives.
public final class ViewListenerWrapper implements View.OnTouchListener {

    public interface ViewCallback {
        void onTouch(View view, MotionEvent event);
    }

    private final View.OnTouchListener original;
    private final ViewCallback callback;

    ViewListenerWrapper(View.OnTouchListener original, ViewCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    /**
     * With no original listener the result is false, so the view's own onTouchEvent still handles
     * the touch. The callback can never consume a touch.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        callback.onTouch(view, event);
        return original != null && original.onTouch(view, event);
    }
}
