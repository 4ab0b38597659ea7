package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

public abstract class BaseBridgeHandler {

    // The argument at index when it is of the given type, else null.
    protected static <T> T getArgument(List<Object> args, int index, Class<T> type) {
        Object value = args != null && index < args.size() ? args.get(index) : null;
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
