/*
 * Process-wide holder of the AppSettings and SdkSettings passed to init; both are null until init
 * runs, and each later init replaces them.
 */
package com.ironsource.adqualitysdk.sdk.activity;

// Holds the settings the host application gives at start.
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * Volatile, so readers on other threads see what init last wrote.
     */
    private volatile AppSettings settings;
    private volatile SdkSettings sdkSettings;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void init(AppSettings settings, SdkSettings sdkSettings) {
        this.settings = settings;
        this.sdkSettings = sdkSettings;
    }

    AppSettings getSettings() {
        return settings;
    }

    SdkSettings getSdkSettings() {
        return sdkSettings;
    }
}
