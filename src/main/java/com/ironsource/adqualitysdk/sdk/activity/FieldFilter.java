/*
 * Immutable field predicate made only through FieldFilterBuilder, because the constructor is
 * private.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import java.lang.reflect.Field;

// Picks fields by name and by type; what is left unset picks every field.
public final class FieldFilter {
    private final String name;
    private final Class<?> type;

    private FieldFilter(String name, Class<?> type) {
        this.name = name;
        this.type = type;
    }

    boolean matches(Field field) {
        // With name "mView" and type View, a field named mView of type TextView matches because
        // View is assignable from TextView, while one of type Object does not; with both left
        // null, every field matches.
        return (name == null || name.equals(field.getName())) && (type == null || type.isAssignableFrom(field.getType()));
    }

    public static final class FieldFilterBuilder {
        private String name;
        private Class<?> type;

        public FieldFilterBuilder name(String name) {
            this.name = name;
            return this;
        }

        public FieldFilterBuilder type(Class<?> type) {
            this.type = type;
            return this;
        }

        /**
         * Each build copies the builder's current values, so the same builder can go on to make
         * further filters.
         */
        public FieldFilter build() {
            return new FieldFilter(name, type);
        }
    }
}
