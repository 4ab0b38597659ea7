/*
 * Sits in place of a view's click listener so the callback sees every click and the replaced
 * listener still runs.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.view.View;

// Calls the callback, then the click listener it replaced.
public final class ClickWrapper implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(View view);
    }

    private final View.OnClickListener original;
    private final ClickCallback callback;

    ClickWrapper(View.OnClickListener original, ClickCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The callback runs first, so it sees the click even if the original listener throws; with
        // no original listener only the callback runs.
        callback.onClick(view);
        if (original != null) {
            original.onClick(view);
        }
    }
}
