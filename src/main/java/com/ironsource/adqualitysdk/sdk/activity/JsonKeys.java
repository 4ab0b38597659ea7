/*
 * Fixed JSON key names; renaming one changes the key written, so anything that reads the JSON must
 * use the same name.
 */
package com.ironsource.adqualitysdk.sdk.activity;

// The keys BridgeCommandHandler writes its collected values under.
final class JsonKeys {
    static final String PRIMARY_VALUE = "primaryValue";
    static final String SECONDARY_VALUE = "secondaryValue";
    static final String URLS = "urls";
    static final String EVENT_NAME = "eventName";
    static final String EVENT_NAMES = "eventNames";
    static final String TOKEN = "token";
    static final String TOKENS = "tokens";
    static final String PATHS = "paths";
    static final String SCRIPTS = "scripts";
    static final String CALLBACKS = "callbacks";
    static final String EXTRAS = "extras";
}
