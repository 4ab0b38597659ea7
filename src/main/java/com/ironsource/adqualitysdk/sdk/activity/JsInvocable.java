package com.ironsource.adqualitysdk.sdk.activity;

import java.util.List;

// A command target the script bridge invokes by name.
public interface JsInvocable {
    Object invoke(String methodName, List<Object> args, InvocationContext context, ResultCallback callback);
}
