package com.ironsource.adqualitysdk.sdk.activity;

import java.util.Locale;

// A format string, as String.format reads it.
public final class MessageTemplate {
    private final String pattern;

    public MessageTemplate(String pattern) {
        this.pattern = pattern;
    }

    String format(Object... args) {
        return String.format(Locale.US, pattern, args);
    }
}
