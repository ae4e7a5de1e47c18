/*
 * Opens the privacy screen and checks two things: that it loads the policy bundled in the app's
 * assets, and that a link followed in the page opens in the same WebView.
 */
package com.sensorsdata.analytics.android.assistant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * A minimal main-frame GET request with a user gesture, enough to pass to the WebView client.
     */
    static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void showsTheBundledPolicyAndKeepsLinksInside() throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

        assertEquals("隐私政策", activity.getTitle().toString());
        WebView webView = activity.webView;
        // The page comes from the app's own assets, and the asset must exist and hold at least one
        // byte.
        assertEquals("file:///android_asset/index.htm", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("index.htm")) {
            assertTrue(page.read() != -1);
        }

        String link = "https://example.com/terms";
        // Returning true means the client handled the link itself, and the last loaded URL shows
        // that it loaded the link into this WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(link)));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }
}
