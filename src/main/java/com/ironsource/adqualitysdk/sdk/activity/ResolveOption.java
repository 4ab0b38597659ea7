package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

// What to resolve: the field to stop at, the names of the fields to follow (null: all) and how deep to follow them.
public final class ResolveOption {
    final FieldMatcher matcher;
    final List<String> fieldNames;
    final int depth;

    public ResolveOption(FieldMatcher matcher, List<String> fieldNames, int depth) {
        this.matcher = matcher;
        this.fieldNames = fieldNames;
        this.depth = depth;
    }
}
