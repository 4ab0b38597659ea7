/*
 * Walks a class and each of its superclasses and gathers their declared methods. It keeps those
 * the filter matches and that FieldFinder can make accessible. findSingle returns the first of
 * that list, or null when the list is empty.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// Finds the methods a class declares or inherits that a filter picks, made accessible.
final class MethodLookup {

    Method findSingle(Class<?> type, MethodFilter filter) {
        List<Method> methods = findAll(type, filter);
        return methods.isEmpty() ? null : methods.get(0);
    }

    List<Method> findAll(Class<?> type, MethodFilter filter) {
        Method[] methods = new Method[0];
        // Only the superclass chain is walked. Methods declared only in interfaces, such as
        // default methods, are never found.
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            methods = ReflectionUtils.concatMethods(methods, current.getDeclaredMethods());
        }
        List<Method> found = new ArrayList<>();
        for (Method method : methods) {
            // A method that cannot be made accessible is dropped rather than returned.
            if (filter.matches(method) && FieldFinder.makeAccessible(method)) {
                found.add(method);
            }
        }
        return found;
    }
}
