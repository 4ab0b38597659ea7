/*
 * Immutable value holding the model, Android release, app version name and locale that
 * DeviceInfoProvider.getInfo reads; appVersion may be null.
 */
package com.ironsource.adqualitysdk.sdk.activity;

final class DeviceInfo {
    private final String model;
    private final String osVersion;
    private final String appVersion;
    private final String locale;

    DeviceInfo(String model, String osVersion, String appVersion, String locale) {
        this.model = model;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.locale = locale;
    }

    String getModel() {
        return model;
    }

    String getOsVersion() {
        return osVersion;
    }

    String getAppVersion() {
        return appVersion;
    }

    String getLocale() {
        return locale;
    }
}
