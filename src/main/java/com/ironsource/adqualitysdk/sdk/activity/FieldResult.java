package com.ironsource.adqualitysdk.sdk.activity;

import java.lang.reflect.Field;

// A field and the value it held when it was read.
public final class FieldResult<T> {
    private final Field field;
    private final T value;

    FieldResult(Field field, T value) {
        this.field = field;
        this.value = value;
    }

    public Field getField() {
        return field;
    }

    public T getValue() {
        return value;
    }
}
