package com.ironsource.adqualitysdk.sdk.activity;

import android.view.View;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Finds fields by name, type or filter, made accessible, and reads them.
final class FieldFinder {

    // The fields the type declares and, when inherited, those of its superclasses up to maxDepth levels up (negative: all);
    // with names, only the fields so named.
    static Field[] findFields(Class<?> type, boolean inherited, int maxDepth, List<String> names) {
        Field[] fields = new Field[0];
        for (int level = 0; type != null && (maxDepth < 0 || level <= maxDepth); level++) {
            fields = ReflectionUtils.concatFields(fields, type.getDeclaredFields());
            type = inherited ? type.getSuperclass() : null;
        }
        List<Field> found = new ArrayList<>();
        for (Field field : fields) {
            if ((names == null || names.contains(field.getName())) && makeAccessible(field)) {
                found.add(field);
            }
        }
        return found.toArray(new Field[0]);
    }

    static boolean makeAccessible(AccessibleObject object) {
        try {
            object.setAccessible(true);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    // The value of the field, null when it can't be read.
    static Object read(Field field, Object target) {
        try {
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    // The value of the named field of target, null when there is none.
    static Object get(Object target, String name) {
        Field field = target == null ? null : named(target.getClass(), name);
        return field == null ? null : read(field, target);
    }

    static String getString(Object target, String name) {
        return asString(get(target, name));
    }

    // The value of a static field of the type, as a string.
    static String readString(Class<?> type, String name) {
        Field field = named(type, name);
        return field == null ? null : asString(read(field, null));
    }

    private static String asString(Object value) {
        return value == null ? null : value.toString();
    }

    private static Field named(Class<?> type, String name) {
        Field[] fields = findFields(type, true, -1, Collections.singletonList(name));
        return fields.length == 0 ? null : fields[0];
    }

    Field findField(Class<?> type, String name) {
        return named(type, name);
    }

    // The index-th field whose type is fieldType or a subtype and that has every modifier in modifiers.
    Field findFieldByClass(Class<?> type, Class<?> fieldType, boolean inherited, int modifiers, int index) {
        int seen = 0;
        for (Field field : findFields(type, inherited, -1, null)) {
            if (fieldType.isAssignableFrom(field.getType()) && (field.getModifiers() & modifiers) == modifiers && seen++ == index) {
                return field;
            }
        }
        return null;
    }

    Field findFieldMatching(Class<?> type, FieldFilter filter) {
        List<Field> fields = findFieldsMatching(type, filter);
        return fields.isEmpty() ? null : fields.get(0);
    }

    List<Field> findFieldsMatching(Class<?> type, FieldFilter filter) {
        List<Field> found = new ArrayList<>();
        for (Field field : findFields(type, true, -1, null)) {
            if (filter.matches(field)) {
                found.add(field);
            }
        }
        return found;
    }

    // True when the view and all its parents are shown and it has a size.
    boolean isViewVisible(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }
}
