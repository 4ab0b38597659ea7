/*
 * Decides whether one view counts. ViewTreeSearch asks it about each candidate view that already
 * has the right type.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.view.View;

public interface ViewPredicate {
    boolean test(View view);
}
