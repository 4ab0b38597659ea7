/*
 * An immutable holder for WebView client lookup settings. It has one switch for each client kind,
 * and for each kind a list of field names and a depth. Package code reads the values only through
 * the getters.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

// Whether WebView's own client getters may be used, and where to look for the clients when not.
public final class SdkSettings {
    /**
     * This flag and the chrome flag below are independent, so either client kind can be enabled
     * without the other.
     */
    private final boolean webViewClientEnabled;
    private final boolean webChromeClientEnabled;
    /**
     * Stored as given, not copied, so later changes to the caller's list show through the getter.
     */
    private final List<String> webViewClientFieldNames;
    /**
     * Kept apart from the name list. ResolveOption likewise takes a name list and a depth
     * separately, and a null name list there means all fields.
     */
    private final int webViewClientDepth;
    private final List<String> webChromeClientFieldNames;
    private final int webChromeClientDepth;

    /**
     * The arguments come in pairs: for each client kind a name list and then its depth, with the
     * two flags first.
     */
    public SdkSettings(boolean webViewClientEnabled, boolean webChromeClientEnabled, List<String> webViewClientFieldNames,
                       int webViewClientDepth, List<String> webChromeClientFieldNames, int webChromeClientDepth) {
        this.webViewClientEnabled = webViewClientEnabled;
        this.webChromeClientEnabled = webChromeClientEnabled;
        this.webViewClientFieldNames = webViewClientFieldNames;
        this.webViewClientDepth = webViewClientDepth;
        this.webChromeClientFieldNames = webChromeClientFieldNames;
        this.webChromeClientDepth = webChromeClientDepth;
    }

    boolean isWebViewClientEnabled() {
        return webViewClientEnabled;
    }

    boolean isWebChromeClientEnabled() {
        return webChromeClientEnabled;
    }

    List<String> getWebViewClientFieldNames() {
        return webViewClientFieldNames;
    }

    int getWebViewClientDepth() {
        return webViewClientDepth;
    }

    List<String> getWebChromeClientFieldNames() {
        return webChromeClientFieldNames;
    }

    int getWebChromeClientDepth() {
        return webChromeClientDepth;
    }
}
