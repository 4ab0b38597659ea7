/*
 * Collects strings sent through a script bridge into seven lists and two optional numeric
 * parameters, and turns them into a JSON object on request. invoke maps a command name to a
 * command number, then passes the first argument to a matching add or set method. One command
 * returns the built JSON, and every other path returns null. Every list insert goes through
 * addUnique, which drops empty and repeated strings, so each list keeps its first-seen order.
 * Command names and the log text are stored encoded and are decoded at run time by two static
 * routines whose loop state sits in shared objects guarded by locks.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * invoke is the only public way in. The add, set and toJson methods are private, so bridge calls
 * are the only way to change or read an instance's data.
 */
public final class BridgeCommandHandler extends BaseBridgeHandler implements JsInvocable {

    private static int sequenceA;
    private static int sequenceB;

    private static long cipherSeed;
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;

    private static String logTag;

    static {
        sequenceB = 1;
        // initKeys must run before any decode, because xorDecode reads cipherSeed and blockDecode
        // reads the four char keys. Those static fields hold zero until this assignment runs.
        initKeys();
        // logTag is decoded once when the class loads. toJson uses it as the tag when it logs a
        // JSONException.
        logTag = xorDecode("",
                (KeyEvent.getMaxKeyCode() >> 16) + 64499).intern();

        sequenceB = (sequenceA + 67) % 128;
    }

    /**
     * Both values stay null until a set command supplies a non-null ParamValue. The setters ignore
     * null, so once a value is set no command can clear it.
     */
    private ParamValue secondaryValue;
    private ParamValue primaryValue;
    /**
     * Each list holds only non-empty, distinct strings, in the order they were first added. toJson
     * writes a list's key only when the list is non-empty.
     */
    private List<String> urls = new ArrayList<>();
    private List<String> eventNames = new ArrayList<>();
    private List<String> tokens = new ArrayList<>();
    private List<String> paths = new ArrayList<>();
    private List<String> scripts = new ArrayList<>();
    private List<String> callbacks = new ArrayList<>();
    private List<String> extras = new ArrayList<>();

    /**
     * Takes a single URL. Null, empty or already-present values leave the list unchanged.
     */
    private void addUrl(String url) {
        sequenceB = (sequenceA + 17) % 128;
        if (sequenceB % 2 != 0) {
            addUnique(url, urls);
        } else {
            addUnique(url, urls);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The parameter shadows the field, so this.urls is the target. A null source list is ignored
     * by addAllUnique.
     */
    private void addAllUrls(List<String> urls) {
        sequenceA = (sequenceB + 79) % 128;
        addAllUnique(urls, this.urls);
        sequenceA = (sequenceB + 23) % 128;
    }

    /**
     * The first event name ever added becomes the single-valued key in toJson. Later names show up
     * only in the array key.
     */
    private void addEventName(String eventName) {
        sequenceB = (sequenceA + 91) % 128;
        addUnique(eventName, eventNames);
        sequenceA = (sequenceB + 101) % 128;
    }

    private void addAllEventNames(List<String> eventNames) {
        sequenceA = (sequenceB + 53) % 128;
        addAllUnique(eventNames, this.eventNames);
        sequenceB = (sequenceA + 99) % 128;
    }

    /**
     * Works like addEventName: the first stored token is emitted on its own, and the full list is
     * emitted only when there are two or more.
     */
    private void addToken(String token) {
        sequenceA = (sequenceB + 69) % 128;
        addUnique(token, tokens);
        sequenceA = (sequenceB + 121) % 128;
    }

    private void addAllTokens(List<String> tokens) {
        sequenceB = (sequenceA + 51) % 128;
        if (sequenceB % 2 == 0) {
            addAllUnique(tokens, this.tokens);
            try {
                int quotient = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            addAllUnique(tokens, this.tokens);
        }
    }

    /**
     * Paths are emitted only as a JSON array, with no single-valued key.
     */
    private void addPath(String path) {
        sequenceB = (sequenceA + 113) % 128;
        if (sequenceB % 2 == 0) {
            addUnique(path, paths);
            try {
                ((BridgeCommandHandler) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            addUnique(path, paths);
        }
    }

    private void addAllPaths(List<String> paths) {
        sequenceA = (sequenceB + 79) % 128;
        addAllUnique(paths, this.paths);
        sequenceA = (sequenceB + 55) % 128;
    }

    private void addScript(String script) {
        sequenceA = (sequenceB + 97) % 128;
        if (sequenceA % 2 != 0) {
            addUnique(script, scripts);
            try {
                ((BridgeCommandHandler) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            addUnique(script, scripts);
        }
    }

    private void addAllScripts(List<String> scripts) {
        sequenceB = (sequenceA + 51) % 128;
        if (sequenceB % 2 != 0) {
            addAllUnique(scripts, this.scripts);
        } else {
            addAllUnique(scripts, this.scripts);
            try {
                ((BridgeCommandHandler) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Callbacks are stored as plain strings. This class never invokes them; it only collects them
     * for toJson.
     */
    private void addCallback(String callback) {
        sequenceB = (sequenceA + 37) % 128;
        addUnique(callback, callbacks);
        sequenceB = (sequenceA + 19) % 128;
    }

    private void addAllCallbacks(List<String> callbacks) {
        sequenceA = (sequenceB + 55) % 128;
        addAllUnique(callbacks, this.callbacks);
        sequenceB = (sequenceA + 55) % 128;
        if (sequenceB % 2 == 0) {
            try {
                int quotient = 83 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void addExtra(String extra) {
        sequenceB = (sequenceA + 7) % 128;
        addUnique(extra, extras);
        sequenceB = (sequenceA + 107) % 128;
    }

    private void addAllExtras(List<String> extras) {
        sequenceA = (sequenceB + 125) % 128;
        if (sequenceA % 2 != 0) {
            addAllUnique(extras, this.extras);
            try {
                ((BridgeCommandHandler) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            addAllUnique(extras, this.extras);
        }
    }

    /**
     * A null argument is ignored, so the earlier value, if any, is kept.
     */
    private void setPrimaryValue(ParamValue primaryValue) {
        sequenceA = (sequenceB + 7) % 128;
        if (primaryValue != null) {
            this.primaryValue = primaryValue;
        }
        sequenceA = (sequenceB + 101) % 128;
        if (sequenceA % 2 != 0) {
            try {
                ((BridgeCommandHandler) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Same rule as setPrimaryValue: a null argument leaves the stored secondary value unchanged.
     */
    private void setSecondaryValue(ParamValue secondaryValue) {
        if (secondaryValue != null) {
            sequenceB = (sequenceA + 21) % 128;
            this.secondaryValue = secondaryValue;
        }
        sequenceA = (sequenceB + 71) % 128;
    }

    // Adds the value if it is non-empty and not already present.
    private static void addUnique(String value, List<String> container) {
        sequenceA = (sequenceB + 79) % 128;
        if (sequenceA % 2 != 0) {
            try {
                int quotient = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (container == null) {
                return;
            }
        } else if (container == null) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty. For example, adding "a", "", null
        // and "a" in turn leaves the list as ["a"].
        if (!TextUtils.isEmpty(value)) {
            sequenceA = (sequenceB + 75) % 128;
            if (sequenceA % 2 != 0) {
                boolean contains = container.contains(value);
                int found;
                try {
                    int quotient = 61 / 0;
                    found = contains ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (found != 0) {
                    return;
                }
            } else if (container.contains(value)) {
                return;
            }
            // contains compares with equals by scanning the whole list. Adding n distinct strings
            // therefore costs on the order of n² comparisons, which matters only for large inputs.
            container.add(value);
        }
    }

    /**
     * Each element passes through addUnique, so repeats are dropped both within values and against
     * what the container already holds. For example, values [x, x, y] added to container [y] gives
     * [y, x]. A null values list adds nothing.
     */
    private static void addAllUnique(List<String> values, List<String> container) {
        sequenceB = (sequenceA + 33) % 128;
        if (values != null) {
            sequenceB = (sequenceA + 91) % 128;
            Iterator<String> iterator;
            if (sequenceB % 2 == 0) {
                iterator = values.iterator();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                iterator = values.iterator();
            }
            while (iterator.hasNext()) {
                // The source is a raw List from the bridge. If an element is not a String, the
                // implicit cast here throws ClassCastException, and elements before it stay added.
                addUnique(iterator.next(), container);
            }
        }
    }

    /**
     * Builds a new object on every call and never clears the lists, so repeated calls return
     * everything collected so far. If nothing has been collected, the result is an empty object.
     */
    private JSONObject toJson() {
        JSONObject stuffJson = new JSONObject();
        try {
            if (primaryValue != null) {
                stuffJson.put(JsonKeys.PRIMARY_VALUE, primaryValue.getValue());
            }
            if (secondaryValue != null) {
                stuffJson.put(JsonKeys.SECONDARY_VALUE, secondaryValue.getValue());
            }
            if (urls.size() > 0) {
                // new JSONArray(Collection) copies the list's current items. Later adds do not
                // change an object that was already returned.
                stuffJson.put(JsonKeys.URLS, new JSONArray(urls));
            }
            if (eventNames.size() > 0) {
                sequenceB = (sequenceA + 59) % 128;
                // The single-valued key always takes element 0. The array key is added only when
                // there are two or more names, and it repeats the first one. So [a] gives only the
                // single key, while [a, b] gives the single key "a" plus the array ["a", "b"].
                stuffJson.put(JsonKeys.EVENT_NAME, eventNames.get(0));
                if (eventNames.size() > 1) {
                    stuffJson.put(JsonKeys.EVENT_NAMES, new JSONArray(eventNames));
                }
            }
            if (tokens.size() > 0) {
                stuffJson.put(JsonKeys.TOKEN, tokens.get(0));
                if (tokens.size() > 1) {
                    stuffJson.put(JsonKeys.TOKENS, new JSONArray(tokens));
                }
            }
            if (paths.size() > 0) {
                stuffJson.put(JsonKeys.PATHS, new JSONArray(paths));
                sequenceB = (sequenceA + 21) % 128;
            }
            if (scripts.size() > 0) {
                stuffJson.put(JsonKeys.SCRIPTS, new JSONArray(scripts));
                sequenceA = (sequenceB + 55) % 128;
            }
            if (callbacks.size() > 0) {
                stuffJson.put(JsonKeys.CALLBACKS, new JSONArray(callbacks));
            }
            if (extras.size() > 0) {
                stuffJson.put(JsonKeys.EXTRAS, new JSONArray(extras));
            }
        } catch (JSONException e) {
            SdkLogger.logError(logTag, xorDecode("",
                    View.MeasureSpec.getMode(0) + 44179).intern(), e);
        }
        return stuffJson;
    }

    // Resolves the command name to a handler index by its hash, then dispatches it.
    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(String methodName, List<Object> args, InvocationContext context,
                               ResultCallback callback) {
        // A null methodName throws NullPointerException here. The hash only picks a candidate
        // case; the equals check inside each case confirms the name, because different strings can
        // share a hash. A failed match sets -1.
        int hashCode = methodName.hashCode();
        int command;
        switch (hashCode) {
            case -1836320845:
                if (methodName.equals(xorDecode("",
                        9103 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    sequenceB = (sequenceA + 65) % 128;
                    command = 0;
                    break;
                }
                command = -1;
                break;
            case -1833890347:
                if (methodName.equals(blockDecode("",
                        View.combineMeasuredStates(0, 0) + 11).intern())) {
                    command = 6;
                    break;
                }
                command = -1;
                break;
            case -1790951405:
                if (methodName.equals(xorDecode("",
                        28627 - View.MeasureSpec.getSize(0)).intern())) {
                    sequenceB = (sequenceA + 69) % 128;
                    command = 7;
                    break;
                }
                command = -1;
                break;
            case -1655555110:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (methodName.equals(xorDecode("",
                            60493 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        sequenceA = (sequenceB + 69) % 128;
                        command = 4;
                        sequenceB = (sequenceA + 57) % 128;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1255404982:
                if (methodName.equals(xorDecode("",
                        48989 - Color.blue(0)).intern())) {
                    command = 3;
                    break;
                }
                command = -1;
                break;
            case -1071125348:
                if (!methodName.equals(blockDecode("",
                        22 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    command = -1;
                    break;
                }
                command = 9;
                break;
            case -829387892:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (methodName.equals(xorDecode("",
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10606)
                            .intern())) {
                        command = 2;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -747967915:
                if (methodName.equals(blockDecode("",
                        ExpandableListView.getPackedPositionType(0L) + 10).intern())) {
                    command = 10;
                    break;
                }
                command = -1;
                break;
            case -270474344:
                if (methodName.equals(xorDecode("",
                        ImageFormat.getBitsPerPixel(0) + 27330).intern())) {
                    command = 5;
                    break;
                }
                command = -1;
                break;
            case -189277037:
                {
                    if (!methodName.equals(blockDecode("",
                            Color.rgb(0, 0, 0) + 16777230).intern())) {
                        command = -1;
                        break;
                    }
                    sequenceA = (sequenceB + 63) % 128;
                    command = 11;
                    break;
                }
            case -138999055:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (methodName.equals(blockDecode("",
                            17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        command = 1;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 20418827:
                if (methodName.equals(blockDecode("",
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15).intern())) {
                    command = 14;
                    break;
                }
                command = -1;
                break;
            case 177098421:
                if (methodName.equals(blockDecode("",
                        11 - Color.alpha(0)).intern())) {
                    command = 12;
                    break;
                }
                command = -1;
                break;
            case 213978610:
                if (methodName.equals(blockDecode("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22).intern())) {
                    command = 15;
                    break;
                }
                command = -1;
                break;
            case 1758597363:
                if (methodName.equals(xorDecode("",
                        63599 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    command = 13;
                    break;
                }
                command = -1;
                break;
            case 1947965186:
                {
                    if (!methodName.equals(blockDecode("",
                            12 - Color.green(0)).intern())) {
                        command = -1;
                        break;
                    }
                    sequenceA = (sequenceB + 57) % 128;
                    command = sequenceA % 2 != 0 ? 42 : 16;
                    break;
                }
            case 2104387294:
                if (methodName.equals(xorDecode("",
                        TextUtils.indexOf("", '0') + 9060).intern())) {
                    command = 8;
                    break;
                }
                command = -1;
                break;
            default:
                command = -1;
                break;
        }
        // Each case reads argument 0 with the type its method expects: String for single adds,
        // List for bulk adds, Integer for the two setters. Commands 0 to 15 change state and fall
        // through to return null. Only command 16 returns a value.
        switch (command) {
            case 0:
                addUrl(getArgument(args, 0, String.class));
                break;
            case 1:
                addAllUrls(getArgument(args, 0, List.class));
                break;
            case 2:
                addEventName(getArgument(args, 0, String.class));
                break;
            case 3:
                addAllEventNames(getArgument(args, 0, List.class));
                break;
            case 4:
                addToken(getArgument(args, 0, String.class));
                break;
            case 5:
                addAllTokens(getArgument(args, 0, List.class));
                break;
            case 6:
                addPath(getArgument(args, 0, String.class));
                break;
            case 7:
                addAllPaths(getArgument(args, 0, List.class));
                break;
            case 8:
                addScript(getArgument(args, 0, String.class));
                break;
            case 9:
                addAllScripts(getArgument(args, 0, List.class));
                break;
            case 10:
                addCallback(getArgument(args, 0, String.class));
                break;
            case 11:
                addAllCallbacks(getArgument(args, 0, List.class));
                break;
            case 12:
                addExtra(getArgument(args, 0, String.class));
                break;
            case 13:
                addAllExtras(getArgument(args, 0, List.class));
                break;
            case 14:
                // The Integer is unboxed and wrapped by ParamValue.of before it reaches the
                // setter. The setter still checks for a null result.
                setPrimaryValue(ParamValue.of(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 15:
                setSecondaryValue(ParamValue.of(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 16:
                // Returns the JSONObject built by toJson instead of null. This is the only branch
                // where the caller receives data back.
                return toJson();
            default:
                break;
        }
        return null;
    }

    /**
     * A null source leaves encoded as null, and encoded.length then throws NullPointerException.
     * The key becomes the per-index multiplier for the whole string.
     */
    private static String xorDecode(String source, int key) {
        char[] encoded = source != null ? source.toCharArray() : null;
        // The index and multiplier live in static fields of XorCipher, so concurrent decodes must
        // be serialized on its lock or they would overwrite each other's loop state.
        synchronized (XorCipher.lock) {
            XorCipher.multiplier = key;
            char[] decoded = new char[encoded.length];
            for (XorCipher.index = 0; XorCipher.index < encoded.length; XorCipher.index++) {
                // Each char is XORed with index times key and with the seed, and the cast to char
                // keeps the low 16 bits. At index 0 the multiplier term is 0, so the first char
                // depends only on the seed.
                decoded[XorCipher.index] =
                        (char) (encoded[XorCipher.index] ^ (XorCipher.index * XorCipher.multiplier)
                                ^ cipherSeed);
            }
            return new String(decoded);
        }
    }

    // Decodes two chars per block over 16 rounds, then keeps the first `length` chars.
    private static String blockDecode(String source, int length) {
        // A null source throws NullPointerException on the next line. The source length must be
        // even, because each step reads a pair at index and index + 1; an odd length throws
        // ArrayIndexOutOfBoundsException on the last pair.
        char[] strChars = source != null ? source.toCharArray() : null;
        int strLen = strChars.length;

        // BlockCipher.index is a shared static loop counter. Holding the lock keeps two threads
        // from stepping the same counter.
        synchronized (BlockCipher.lock) {
            char[] decoded = new char[strLen];
            char v[] = new char[2];

            for (BlockCipher.index = 0; BlockCipher.index < strLen;
                 BlockCipher.index += 2) {

                v[0] = strChars[BlockCipher.index];
                v[1] = strChars[BlockCipher.index + 1];

                // The starting sum equals 16 times delta modulo 65536: 16 × 40503 = 648048, and
                // 58224 − 648048 = −589824, which is −9 × 65536. So after the 16 subtractions, the
                // sum's low 16 bits are 0.
                int sum = 58224;
                final char delta = 0x9E37;
                for (int i = 0; i < 16; i++) {
                    // Each round undoes one pair step, second half first and then first half. Char
                    // compound assignment narrows the int result, so all arithmetic wraps modulo
                    // 65536.
                    v[1] -= ((v[0] << 4) + cipherKeyB) ^ (v[0] + sum) ^ ((v[0] >>> 5) + cipherKeyA);
                    v[0] -= ((v[1] << 4) + cipherKeyC) ^ (v[1] + sum) ^ ((v[1] >>> 5) + cipherKeyD);
                    sum -= delta;
                }

                decoded[BlockCipher.index] = v[0];
                decoded[BlockCipher.index + 1] = v[1];
            }

            // Keeps only the first length chars, which allows padding to an even count. A length
            // larger than strLen or negative throws StringIndexOutOfBoundsException.
            return new String(decoded, 0, length);
        }
    }

    /**
     * Assigns fixed values, so calling it again resets the keys to the same constants. It is
     * package-private and static, so other classes in the package can call it.
     */
    static void initKeys() {
        cipherSeed = -1159509436133227875L;
        cipherKeyB = '\ufd30';
        cipherKeyD = '\u6fd8';
        cipherKeyA = '\uca32';
        cipherKeyC = '\u7e00';
    }

    /**
     * Returns the hashCode inherited from BaseBridgeHandler. This class does not override hashCode
     * itself.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
