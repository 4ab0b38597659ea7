/*
 * Decides whether a field and the value read from it are the one a FieldResolver search is looking
 * for.
 */
package com.ironsource.adqualitysdk.sdk.activity;

public interface FieldMatcher {
    boolean matches(FieldResult fieldResult);
}
