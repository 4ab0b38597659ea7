/*
 * Tests reflected methods against an optional name and an optional parameter-type list. The
 * builder collects either or both, and build fixes them into a filter that MethodLookup applies to
 * each candidate.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import java.lang.reflect.Method;
import java.util.Arrays;

// Picks methods by name and by parameter types; what is left unset picks every method.
public final class MethodFilter {
    private final String name;
    private final Class<?>[] parameterTypes;

    private MethodFilter(String name, Class<?>[] parameterTypes) {
        this.name = name;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Parameter types must match exactly and in order, so a method taking Object is not picked by
     * a filter for String. An empty types array picks only no-argument methods, while null picks
     * any.
     */
    boolean matches(Method method) {
        return (name == null || name.equals(method.getName()))
                && (parameterTypes == null || Arrays.equals(parameterTypes, method.getParameterTypes()));
    }

    public static final class MethodFilterBuilder {
        private String name;
        private Class<?>[] parameterTypes;

        public MethodFilterBuilder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * The varargs array is kept as passed, not copied.
         */
        public MethodFilterBuilder parameterTypes(Class<?>... parameterTypes) {
            this.parameterTypes = parameterTypes;
            return this;
        }

        public MethodFilter build() {
            return new MethodFilter(name, parameterTypes);
        }
    }
}
