/*
 * Retrieves the WebViewClient and WebChromeClient attached to a WebView, and also loads an encoded
 * script into a WebView and launches intent URIs from one. The public getters are used only on API
 * 26 and up, when settings enable them and a one-time probe confirms they return the client that
 * was set. Otherwise the client is found by a reflective field search. That search is calibrated
 * once per process: known wrapper clients are attached to a throwaway WebView, and a LoadState
 * records whether they turn up on the view itself or inside an object found on it. String literals
 * come from two table-driven decoders at the end.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewHelper {

    static {
        // encodedTable, tableSide and decodeTable are declared further down without initializers,
        // so the values assigned here are not overwritten when those declarations are reached.
        initCipherTables();
    }

    /**
     * Cached probe results, meaningful only once the matching pending flag has been cleared.
     */
    private static boolean webViewClientOverridden = false;
    private static boolean chromeClientOverridden = false;
    /**
     * Each pending flag is cleared before its probe runs, so a probe that throws is never retried
     * and its cached result stays false.
     */
    private static boolean webViewCheckPending = true;
    private static boolean chromeCheckPending = true;
    /**
     * Cleared at the start of initClientWrappers, so calibration runs at most once even if it
     * fails partway.
     */
    private static boolean clientSetupPending = true;

    /**
     * With neither flag set, resolveField returns null, which the public getters turn into a
     * RuntimeException; these defaults remain if calibration fails.
     */
    private static LoadState webViewClientState = new LoadState();
    private static LoadState chromeClientState = new LoadState();

    private static ReflectionProvider resolver = new ReflectionProvider();

    private static synchronized SdkSettings getSdkSettings() {
        return AppConfig.getInstance().getSdkSettings();
    }

    public static void injectScript(WebView webView, String script) {
        // A null view or one without a Handler is ignored; the null check must come first so
        // getHandler is never called on null.
        if (webView == null || webView.getHandler() == null) {
            return;
        }
        // The script's bytes in the default charset are encoded, then wrapped between two decoded
        // fragments to form the URL given to loadUrl.
        String encodedScript = ByteEncoder.encode(script.getBytes());
        webView.loadUrl(new StringBuilder().append(decryptString(false, "", new int[]{}).intern()).append(encodedScript).append(decryptString(true, "", new int[]{}).intern()).toString());
    }

    public static boolean launchIntentUrl(WebView webView, String uriString) {
        // Any unexpected Throwable is logged and answered with false rather than thrown.
        try {
            Context context = webView.getContext();
            Intent intent;
            try {
                intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME);
            } catch (Exception e) {
                // An unparsable URI gives false without logging.
                return false;
            }

            // A decoded category is added and the explicit component cleared, so resolution goes
            // through intent filters. The selector gets the same treatment because Android
            // resolves with it in place of the main intent.
            intent.addCategory(decryptText((byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11), 33 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern());
            intent.setComponent(null);
            Intent selector = intent.getSelector();
            if (selector != null) {
                selector.addCategory(decryptText((byte) (11 + (KeyEvent.getMaxKeyCode() >> 16)), 33 - KeyEvent.getDeadChar(0, 0), "").intern());
                selector.setComponent(null);
            }

            // The calling app's package name goes into an extra whose key is decoded.
            intent.putExtra(decryptString(true, null, new int[]{}).intern(), context.getPackageName());

            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // No matching activity: false, not logged.
                return false;
            }
        } catch (Throwable t) {
            byte shift = (byte) (94 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Scroll friction is positive on ordinary devices, which gives a message length of 34
            // - 1 = 33.
            int messageLength = 34 - (scrollFriction > 0 ? 1 : (scrollFriction == 0 ? 0 : -1));
            Logger.report(decryptString(true, "", new int[]{}).intern(), decryptText(shift, messageLength, "").intern(), t, false);
            return false;
        }
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        // Short-circuit order means the override probe runs only on API 26 and up with the setting
        // on; API 26 is where WebView.getWebViewClient first exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !getSdkSettings().isWebViewClientEnabled() || !checkWebViewClientOverride(webView.getContext())) {
            FieldResult<WebViewClient> fieldResult = resolveWebViewClient(webView);
            if (fieldResult == null) {
                // Null comes from failed calibration, no match or a caught error. A found field
                // that holds null is returned as null, not thrown.
                throw new RuntimeException(decryptText((byte) (117 - TextUtils.lastIndexOf("", '0', 0, 0)), 33 + TextUtils.indexOf("", "", 0, 0), "").intern());
            } else {
                return fieldResult.getValue();
            }
        }
        return webView.getWebViewClient();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        // Mirrors getWebViewClient, using the chrome-client setting, probe and matcher.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !getSdkSettings().isWebChromeClientEnabled() || !checkChromeClientOverride(webView.getContext())) {
            FieldResult<WebChromeClient> fieldResult = resolveWebChromeClient(webView);
            if (fieldResult == null) {
                throw new RuntimeException(decryptString(true, "", new int[]{}).intern());
            } else {
                return fieldResult.getValue();
            }
        }
        return webView.getWebChromeClient();
    }

    private static FieldResult<WebViewClient> resolveWebViewClient(WebView webView) {
        // Calibrates on first use, then searches with the state learned for WebViewClient.
        initClientWrappers(webView.getContext());
        return resolveField(webView, webViewClientMatcher(), webViewClientState);
    }

    private static FieldResult<WebChromeClient> resolveWebChromeClient(WebView webView) {
        initClientWrappers(webView.getContext());
        return resolveField(webView, webChromeClientMatcher(), chromeClientState);
    }

    private static void initClientWrappers(Context context) {
        if (!clientSetupPending) {
            return;
        }
        clientSetupPending = false;
        try {
            // The throwaway view carries wrappers whose identity is known, so probeClientState can
            // tell by reference where the field search finds them.
            WebView helper = new WebView(context);

            WebViewClientWrapper clientWrapper = new WebViewClientWrapper(null, new WebViewClient() {
            });
            helper.setWebViewClient(clientWrapper);

            WebChromeClientWrapper chromeWrapper = new WebChromeClientWrapper(null, new WebChromeClient() {
            });
            helper.setWebChromeClient(chromeWrapper);

            webViewClientState = probeClientState(helper, clientWrapper, webViewClientMatcher());
            chromeClientState = probeClientState(helper, chromeWrapper, webChromeClientMatcher());
        } catch (Throwable t) {
            byte shift = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 84);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Uptime is positive once the device is running, giving 33 - 1 = 32 characters.
            int messageLength = 33 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
            Logger.report(decryptString(true, "", new int[]{}).intern(), decryptText(shift, messageLength, "").intern(), t, false);
        }
    }

    // True when WebView.getWebViewClient() hands back the client that was set.
    private static boolean checkWebViewClientOverride(Context context) {
        if (webViewCheckPending) {
            webViewCheckPending = false;
            // An exception while creating the view propagates to the getter. Because the flag is
            // already cleared, later calls get false.
            WebView helper = new WebView(context);
            WebViewClientWrapper clientWrapper = new WebViewClientWrapper(null, new WebViewClient() {
            });
            helper.setWebViewClient(clientWrapper);
            // Reference equality, so a getter that returns any other object, such as a wrapper
            // around the client, counts as not overridden.
            webViewClientOverridden = clientWrapper == helper.getWebViewClient();
        }
        return webViewClientOverridden;
    }

    // True when WebView.getWebChromeClient() hands back the client that was set.
    private static boolean checkChromeClientOverride(Context context) {
        if (chromeCheckPending) {
            chromeCheckPending = false;
            WebView helper = new WebView(context);

            WebChromeClientWrapper chromeWrapper = new WebChromeClientWrapper(null, new WebChromeClient() {
            });
            helper.setWebChromeClient(chromeWrapper);
            // Same identity test as for WebViewClient, applied to the chrome client.
            chromeClientOverridden = chromeWrapper == helper.getWebChromeClient();
        }
        return chromeClientOverridden;
    }

    private static <T> LoadState probeClientState(WebView webView, T expectedClient, FieldMatcher fieldMatcher) {
        LoadState state = new LoadState();
        // The first search runs on the view itself and uses the WebViewClient field names and
        // depth for both client kinds.
        FieldResult<T> directResult = findFieldInView(webView, fieldMatcher, getSdkSettings().getWebViewClientFieldNames(), getSdkSettings().getWebViewClientDepth());
        if (directResult != null) {
            // Found directly on the view: later lookups use the direct result.
            if (directResult.getValue() == expectedClient) {
                state.markLoaded();
                return state;
            }
            // Otherwise it searches inside the object found, with the WebChromeClient names and
            // depth; a hit there makes later lookups repeat this second step. If neither search
            // matches, the state stays empty.
            FieldResult<T> nestedResult = retryFind(directResult.getValue(), fieldMatcher, getSdkSettings().getWebChromeClientFieldNames(), getSdkSettings().getWebChromeClientDepth());
            if (nestedResult != null && nestedResult.getValue() == expectedClient) {
                state.markAttempted();
            }
        }
        return state;
    }

    private static <T> FieldResult<T> resolveField(WebView webView, FieldMatcher fieldMatcher, LoadState state) {
        try {
            // Calibration failed or found nothing: skip searching entirely.
            if (!state.isLoadedOrAttempted()) {
                return null;
            }
            FieldResult<T> result = findFieldInView(webView, fieldMatcher, getSdkSettings().getWebViewClientFieldNames(), getSdkSettings().getWebViewClientDepth());
            if (state.isAttempted() && result != null) {
                checkNested:
                {
                    Object obj = result.getValue();
                    // The second search is skipped when the value is null or its class exactly
                    // equals the field's declared type. For example, a field declared
                    // WebViewClient holding a plain WebViewClient is returned as is, while one
                    // holding a subclass is searched again.
                    if (obj == null || obj.getClass().equals(result.getField().getType())) {
                        break checkNested;
                    }
                    result = retryFind(result.getValue(), fieldMatcher, getSdkSettings().getWebChromeClientFieldNames(), getSdkSettings().getWebChromeClientDepth());
                }
            }
            return result;
        } catch (Throwable t) {
            // Errors are logged and turned into null, which the getters report as a
            // RuntimeException.
            Logger.report(decryptString(true, "", new int[]{}).intern(), decryptString(true, null, new int[]{}).intern(), t, false);
            return null;
        }
    }

    private static <T> FieldResult<T> findFieldInView(WebView webView, FieldMatcher fieldMatcher, List<String> fieldNames, int maxDepth) {
        // Both this and retryFind delegate to findFieldInObject; only the starting object differs.
        return findFieldInObject(webView, fieldMatcher, fieldNames, maxDepth);
    }

    private static <T> FieldResult<T> retryFind(T value, FieldMatcher fieldMatcher, List<String> fieldNames, int maxDepth) {
        return findFieldInObject(value, fieldMatcher, fieldNames, maxDepth);
    }

    @SuppressWarnings("unchecked")
    private static <T> FieldResult<T> findFieldInObject(Object value, FieldMatcher fieldMatcher, List<String> fieldNames, int maxDepth) {
        // For each visited object, the supplier calls resolver.prepare() and then lists its
        // class's fields through FieldFinder, filtered by fieldNames. The resolver applies the
        // matcher up to maxDepth. The cast depends on the matcher accepting only fields of the
        // requested client type.
        return (FieldResult<T>) resolver.getResolver().resolve(value, fieldMatcher, new FieldSupplier() {
            @Override
            public final Field[] supply(Object source) {
                resolver.prepare();
                return FieldFinder.findFields(source.getClass(), true, -1, fieldNames);
            }
        }, fieldNames, maxDepth);
    }

    private static FieldMatcher webViewClientMatcher() {
        return new FieldMatcher() {
            @Override
            public final boolean matches(FieldResult fieldResult) {
                // Exact declared-type equality, so a field declared as a subclass or as Object
                // never matches.
                return WebViewClient.class.equals(fieldResult.getField().getType());
            }
        };
    }

    private static FieldMatcher webChromeClientMatcher() {
        return new FieldMatcher() {
            @Override
            public final boolean matches(FieldResult fieldResult) {
                // Same exact-type rule, for WebChromeClient.
                return WebChromeClient.class.equals(fieldResult.getField().getType());
            }
        };
    }

    /**
     * loaded means the client sits in a field of the view; attempted means it sits inside the
     * object found there. probeClientState returns right after marking loaded, so the two are
     * never both set.
     */
    static final class LoadState {
        private boolean loaded;
        private boolean attempted;

        private LoadState() {
            this.loaded = false;
            this.attempted = false;
        }

        private boolean isLoaded() {
            return this.loaded;
        }

        final void markLoaded() {
            this.loaded = true;
        }

        final boolean isAttempted() {
            return this.attempted;
        }

        final void markAttempted() {
            this.attempted = true;
        }

        final boolean isLoadedOrAttempted() {
            return isLoaded() || isAttempted();
        }
    }

    static void initCipherTables() {

        encodedTable = new char[]{};

        // decryptText reads decodeTable as rows of tableSide entries.
        tableSide = 6;

        decodeTable = new char[]{};

    }

    // Decodes a slice of encodedTable: optional key mixing, rotation, reversal and shift.
    private static String decryptString(boolean reverse, String extraKey, int[] params) {
        // Any Throwable is rethrown unchanged through sneakyThrow, so checked exceptions escape
        // without being declared.
        try {
            byte[] extraKeyBytes = extraKey != null ? extraKey.getBytes("") : null;
            // The lock serialises use of the shared static loop counter StringCipher.position.
            synchronized (StringCipher.lock) {
                // params holds, in order, the slice offset, the slice length, an amount subtracted
                // from each char and a left-rotation count.
                int offset = params[0];
                int length = params[1];
                int checksum = params[2];
                int rotation = params[3];
                char[] buffer = new char[length];
                System.arraycopy(encodedTable, offset, buffer, 0, length);
                // With a key, each char becomes twice the input, plus one where the key byte is 1,
                // minus the previous output. For example, inputs 5, 7 with key bytes 1, 0 give 11,
                // then 14 - 11 = 3.
                if (extraKeyBytes != null) {
                    char[] sealed = new char[length];
                    for (StringCipher.position = 0; StringCipher.position < length; StringCipher.position++) {
                        if (extraKeyBytes[StringCipher.position] == 1) {
                            sealed[StringCipher.position] = (char) ((((buffer[StringCipher.position]) << 1) + 1) - (StringCipher.position == 0 ? '\0' : sealed[StringCipher.position - 1]));
                        } else {
                            sealed[StringCipher.position] = (char) ((((buffer[StringCipher.position]) << 1)) - (StringCipher.position == 0 ? '\0' : sealed[StringCipher.position - 1]));
                        }
                    }
                    buffer = sealed;
                }
                // Left rotation: length 5 with rotation 2 turns abcde into cdeab.
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(buffer, 0, rotated, 0, length);
                    System.arraycopy(rotated, 0, buffer, length - rotation, rotation);
                    System.arraycopy(rotated, rotation, buffer, 0, length - rotation);
                }
                // Reversal happens after rotation, so swapping these steps changes the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    for (StringCipher.position = 0; StringCipher.position < length; StringCipher.position++) {
                        reversed[StringCipher.position] = buffer[length - StringCipher.position - 1];
                    }
                    buffer = reversed;
                }
                // Zero or negative values leave the chars unchanged.
                if (checksum > 0) {
                    for (StringCipher.position = 0; StringCipher.position < length; StringCipher.position++) {
                        buffer[StringCipher.position] = (char) ((buffer[StringCipher.position]) - checksum);
                    }
                }
                return new String(buffer);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes character pairs against the square table decodeTable (side length tableSide).
    private static String decryptText(byte shift, int length, String s) {
        // When length is positive, s must hold at least length chars.
        char[] textChars = s != null ? s.toCharArray() : null;
        // CipherState fields serve as shared scratch variables, hence the lock.
        synchronized (CipherState.lock) {
            char cols = tableSide;
            final char[] decoded = new char[length];
            // An odd last char is decoded alone by subtracting shift, and pairs cover the rest.
            // For example, length 5 decodes index 4 alone, then the pairs 0-1 and 2-3.
            if (length % 2 != 0) {
                decoded[length - 1] = (char) (textChars[length - 1] - shift);
                --length;
            }
            if (length > 1) {
                for (CipherState.index = 0; CipherState.index < length; CipherState.index += 2) {
                    CipherState.firstChar = textChars[CipherState.index];
                    CipherState.secondChar = textChars[CipherState.index + 1];
                    // An equal pair is only lowered by shift, with no table lookup.
                    if (CipherState.firstChar == CipherState.secondChar) {
                        decoded[CipherState.index] = (char) (CipherState.firstChar - shift);
                        decoded[CipherState.index + 1] = (char) (CipherState.secondChar - shift);
                        continue;
                    }
                    // Each char is a cell index, with row value / tableSide and column value %
                    // tableSide. With side 6, 14 is row 2, column 2.
                    CipherState.r1 = CipherState.firstChar / cols;
                    CipherState.col1 = CipherState.firstChar % cols;
                    CipherState.r2 = CipherState.secondChar / cols;
                    CipherState.col2 = CipherState.secondChar % cols;
                    // Same column: both move up one row, wrapping from row 0 to the last; rows
                    // wrap by cols too, so the table must be square.
                    if (CipherState.col1 == CipherState.col2) {
                        CipherState.r1 = (CipherState.r1 + cols - 1) % cols;
                        CipherState.r2 = (CipherState.r2 + cols - 1) % cols;
                        decoded[CipherState.index] = decodeTable[cols * CipherState.r1 + CipherState.col1];
                        decoded[CipherState.index + 1] = decodeTable[cols * CipherState.r2 + CipherState.col2];
                    } else if (CipherState.r1 == CipherState.r2) {
                        CipherState.col1 = (CipherState.col1 + cols - 1) % cols;
                        CipherState.col2 = (CipherState.col2 + cols - 1) % cols;
                        decoded[CipherState.index] = decodeTable[cols * CipherState.r1 + CipherState.col1];
                        decoded[CipherState.index + 1] = decodeTable[cols * CipherState.r2 + CipherState.col2];
                    } else {
                        // Otherwise each keeps its row and takes the other's column.
                        decoded[CipherState.index] = decodeTable[cols * CipherState.r1 + CipherState.col2];
                        decoded[CipherState.index + 1] = decodeTable[cols * CipherState.r2 + CipherState.col1];
                    }
                }
            }
            return new String(decoded);
        }
    }

    /**
     * decryptString slices this by offset and length.
     */
    private static char[] encodedTable;

    private static char tableSide;

    private static char[] decodeTable;

    /**
     * The generic cast lets any Throwable be thrown from a method that declares none, and the
     * return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
