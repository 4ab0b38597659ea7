package com.ironsource.adqualitysdk.sdk.activity;

public final class UrlSpec {

    // A path below the settings' base URL.
    public static final class UrlSpecPart {
        private final String path;

        public UrlSpecPart(String path) {
            this.path = path;
        }

        String getPath() {
            return path;
        }
    }
}
