package com.ironsource.adqualitysdk.sdk.activity;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StringUtils {

    // The HMAC-SHA256 of source under key, in lowercase hex.
    static String encode(String source, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(source.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static long now() {
        return System.currentTimeMillis();
    }

    // Every field between the delimiters, empty ones included.
    static List<String> split(String text, String delimiter) {
        return Arrays.asList(text.split(Pattern.quote(delimiter), -1));
    }

    // The non-empty runs between any of the delimiter's characters.
    static List<String> tokenize(String source, String delimiter) {
        List<String> tokens = new ArrayList<>();
        StringTokenizer tokenizer = new StringTokenizer(source, delimiter);
        while (tokenizer.hasMoreTokens()) {
            tokens.add(tokenizer.nextToken());
        }
        return tokens;
    }

    static int indexOf(String source, String what) {
        return source == null || what == null ? -1 : source.indexOf(what);
    }

    // A deep copy.
    static JSONObject copy(JSONObject source) {
        try {
            return new JSONObject(source.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isEmpty(JSONObject source) {
        return source == null || source.length() == 0;
    }

    // The first entry of data that target contains, null when none does.
    static String findString(String target, JSONArray data) {
        for (int i = 0; target != null && data != null && i < data.length(); i++) {
            String entry = data.optString(i);
            if (target.contains(entry)) {
                return entry;
            }
        }
        return null;
    }

    // The values under key of the objects in the array.
    static List<String> getList(String key, JSONArray array) {
        List<String> values = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null && item.has(key)) {
                values.add(item.optString(key));
            }
        }
        return values;
    }

    // The first value under key of the objects in the array, null when none has it.
    static String getString(String key, JSONArray array) {
        List<String> values = getList(key, array);
        return values.isEmpty() ? null : values.get(0);
    }
}
