/*
 * Creates the FieldFinder and the FieldResolver together on the first request. Every later call
 * returns that same pair.
 */
package com.ironsource.adqualitysdk.sdk.activity;

// Hands out the reflection helpers, made on first use.
final class ReflectionProvider {
    private FieldFinder fieldFinder;
    private FieldResolver resolver;

    /**
     * Synchronized, so two threads asking at once build a single pair. Both fields are set in one
     * step, so a non-null fieldFinder means the resolver is set too.
     */
    synchronized void prepare() {
        if (fieldFinder == null) {
            fieldFinder = new FieldFinder();
            resolver = new FieldResolver();
        }
    }

    FieldFinder getFieldFinder() {
        prepare();
        return fieldFinder;
    }

    FieldResolver getResolver() {
        prepare();
        return resolver;
    }
}
