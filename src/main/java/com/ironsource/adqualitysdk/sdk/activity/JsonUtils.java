package com.ironsource.adqualitysdk.sdk.activity;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonUtils {

    // A copy of obj without its null values; when deep, nested objects lose theirs too.
    static JSONObject process(JSONObject obj, boolean deep) {
        JSONObject result = new JSONObject();
        try {
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = obj.get(key);
                if (value != JSONObject.NULL) {
                    result.put(key, deep && value instanceof JSONObject ? process((JSONObject) value, true) : value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    // Puts the entries of from into to; a key to already has is overwritten only when overwrite is set.
    static void merge(JSONObject from, JSONObject to, boolean overwrite) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (overwrite || !to.has(key)) {
                    to.put(key, from.get(key));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject build(String model, String osVersion, String appVersion, String locale) {
        JSONObject info = new JSONObject();
        try {
            info.put("model", model).put("osVersion", osVersion).put("appVersion", appVersion).put("locale", locale);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }

    static boolean containsString(String target, JSONArray data) {
        for (int i = 0; data != null && i < data.length(); i++) {
            if (data.optString(i).equals(target)) {
                return true;
            }
        }
        return false;
    }

    // The value at the path of keys through nested objects, as a string; null when the path breaks off.
    static String getValue(JSONObject obj, JSONArray path) {
        Object value = obj;
        for (int i = 0; i < path.length(); i++) {
            if (!(value instanceof JSONObject)) {
                return null;
            }
            value = ((JSONObject) value).opt(path.optString(i));
        }
        return value == null ? null : value.toString();
    }
}
