package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

// Lets an invoked command send an event back through the dispatcher.
public interface InvocationContext {
    void invoke(String name, List<Object> values);
}
