/*
 * Robolectric tests check that WebViewHelper's static helpers read a WebView's clients whichever
 * way the settings allow, and that script injection loads nothing into a view with no window.
 * assertClientsRead installs the given settings in the AppConfig singleton before calling the
 * helpers, then expects the very client objects that were set.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewHelperTest {

    private static void assertClientsRead(SdkSettings settings) {
        // The settings are installed first so that the helpers read the path chosen by this test's
        // flags; no AppSettings are needed.
        AppConfig.getInstance().init(null, settings);
        WebViewClient client = new WebViewClient();
        WebChromeClient chromeClient = new WebChromeClient();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
        assertSame(client, WebViewHelper.getWebViewClient(webView));
        assertSame(chromeClient, WebViewHelper.getWebChromeClient(webView));
    }

    @Test
    public void readsClientsFromWebViewWhenItsGettersMayBeUsed() {
        // With both leading flags true, the clients come back through the WebView getters.
        assertClientsRead(new SdkSettings(true, true, null, 0, null, 0));
    }

    // Robolectric keeps a web view's clients in its shadow, which the instrumented view holds in __robo_data__.
    @Test
    public void findsClientsThroughTheNamedFieldsOtherwise() {
        // With both flags false, the helpers must reach the clients through the listed field names
        // instead.
        assertClientsRead(new SdkSettings(false, false,
                Arrays.asList("__robo_data__", "webViewClient", "webChromeClient"), 1, Collections.emptyList(), 0));
    }

    @Test
    public void scriptsAreNotLoadedIntoDetachedViews() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewHelper.injectScript(webView, "1+1");
        // Because the view was never attached to a window, the shadow records no loaded URL.
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
