package com.ironsource.adqualitysdk.sdk.activity;

import java.lang.reflect.Field;
import java.util.List;

// Walks an object's fields, and the fields of their values, to find one a matcher picks.
final class FieldResolver {

    FieldResult resolve(Object source, ResolveOption option) {
        return resolve(source, option.matcher, value -> FieldFinder.findFields(value.getClass(), true, -1, null),
                option.fieldNames, option.depth);
    }

    // The first field the matcher picks among the source's fields, then among those of the values of the fields
    // named in names (null: all), depth levels down at most.
    FieldResult resolve(Object source, FieldMatcher matcher, FieldSupplier supplier, List<String> names, int depth) {
        if (source == null) {
            return null;
        }
        Field[] fields = supplier.supply(source);
        for (Field field : fields) {
            FieldResult result = new FieldResult<>(field, FieldFinder.read(field, source));
            if (matcher.matches(result)) {
                return result;
            }
        }
        for (int i = 0; depth > 0 && i < fields.length; i++) {
            if (names == null || names.contains(fields[i].getName())) {
                FieldResult result = resolve(FieldFinder.read(fields[i], source), matcher, supplier, names, depth - 1);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    // Adds to container the string values of the source's fields, and of their values' fields, depth levels down at most.
    List<String> collectStrings(Object source, List<String> container, int depth) {
        if (source == null) {
            return container;
        }
        for (Field field : FieldFinder.findFields(source.getClass(), true, -1, null)) {
            Object value = FieldFinder.read(field, source);
            if (value instanceof String) {
                container.add((String) value);
            } else if (depth > 0 && value != null && !field.getType().isPrimitive()) {
                collectStrings(value, container, depth - 1);
            }
        }
        return container;
    }
}
