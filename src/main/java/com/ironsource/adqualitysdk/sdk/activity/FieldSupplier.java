package com.ironsource.adqualitysdk.sdk.activity;

import java.lang.reflect.Field;

// Gives the fields of an object that a resolve looks at.
public interface FieldSupplier {
    Field[] supply(Object source);
}
