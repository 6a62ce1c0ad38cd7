/*
 * Checks that a custom server address replaces the default base URL, and that the server's host
 * picks the environment name and the sign-in client id. Each test sets the server on the shared
 * application through UrlConfig.setCustomServer and reads the derived values back.
 */
package com.obmenix.ma.android.config;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.obmenix.ma.android.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which server the app talks to and the environment that follows from it. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    private final MyApplication app = MyApplication.instance;

    @Test
    public void customServerOverridesTheDefaultUntilCleared() {
        assertEquals("https://obmenix.com/", UrlConfig.getBaseUrl(app));
        assertEquals("https://obmenix.com/issues/", UrlConfig.getIssueShareUrl(app));

        // Surrounding spaces are trimmed and a trailing slash is added, while an address already
        // ending in a slash is kept as it is.
        UrlConfig.setCustomServer(app, " http://127.0.0.1:8080 ");
        assertEquals("http://127.0.0.1:8080/", UrlConfig.getBaseUrl(app));
        UrlConfig.setCustomServer(app, "https://int.obmenix.com/");
        assertEquals("https://int.obmenix.com/", UrlConfig.getBaseUrl(app));

        // An address of only spaces clears the override, so the default base URL returns.
        UrlConfig.setCustomServer(app, "  ");
        assertEquals("https://obmenix.com/", UrlConfig.getBaseUrl(app));
    }

    @Test
    public void environmentFollowsTheServerHost() {
        assertEquals("ENVIRONMENT.PROD", AppBuild.getHostname(app));
        assertEquals("obmenix-android-prod", signInUri().getQueryParameter("client_id"));

        UrlConfig.setCustomServer(app, "https://int.obmenix.com/");
        assertEquals("ENVIRONMENT.INT", AppBuild.getHostname(app));
        assertEquals("obmenix-android-int", signInUri().getQueryParameter("client_id"));

        UrlConfig.setCustomServer(app, "http://127.0.0.1:8080");
        assertEquals("ENVIRONMENT.TEST", AppBuild.getHostname(app));
        // A local address maps to the test environment and its own client id.
        Uri uri = signInUri();
        assertEquals("obmenix-android-test", uri.getQueryParameter("client_id"));
        // With the query cleared, what remains is the authorize path under the custom base URL, so
        // sign-in follows the chosen server too.
        assertEquals("http://127.0.0.1:8080/oauth/authorize", uri.buildUpon().clearQuery().build().toString());
    }

    private Uri signInUri() {
        return app.getNetworkComponent().authManagerHelper().buildUri("login");
    }
}
