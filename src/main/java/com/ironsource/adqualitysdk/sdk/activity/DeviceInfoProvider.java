/*
 * Keeps the application context that init gives it and builds a new DeviceInfo on each getInfo
 * call from the build constants, the package manager and the default locale.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

// Reads the device's model, Android version and locale, and the host application's version name.
final class DeviceInfoProvider {
    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private volatile Context context;

    static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    void init(Context context) {
        // Only the application context is kept, so no activity is held; init must run before
        // getInfo, or context is null and getInfo throws.
        this.context = context.getApplicationContext();
    }

    DeviceInfo getInfo() {
        String appVersion;
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package the manager can't find gives a null version instead of failing the whole
            // lookup.
            appVersion = null;
        }
        // Locale.toString joins language and country, for example "en_US".
        return new DeviceInfo(Build.MODEL, Build.VERSION.RELEASE, appVersion, Locale.getDefault().toString());
    }
}
