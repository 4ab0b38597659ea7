package com.ironsource.adqualitysdk.sdk.activity;

// The host application's settings: its key and the base URL its parts resolve against.
public final class AppSettings {
    private final String key;
    private final String baseUrl;

    public AppSettings(String key, String baseUrl) {
        this.key = key;
        this.baseUrl = baseUrl;
    }

    public String getKey() {
        return key;
    }

    // The template filled with the key and the value.
    public String formatMessage(String key, String value, MessageTemplate template) {
        return template.format(key, value);
    }

    // The template filled with the part's full URL.
    public String resolveUrl(UrlSpec.UrlSpecPart part, MessageTemplate template) {
        return template.format(baseUrl + part.getPath());
    }
}
