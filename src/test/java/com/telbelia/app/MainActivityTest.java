/*
 * Checks under Robolectric that the app's launcher intent opens MainActivity, and that starting it
 * leaves the bridge's web view loaded at the local address with the JavaScript interface attached.
 */
package com.telbelia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsTheBridge() {
        // The fake WebView package is set before the activity is built, so any query for the
        // current WebView package during setup returns it.
        PackageInfo webView = new PackageInfo();
        webView.versionName = "100";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.telbelia.app");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so the bridge has finished
        // its first load before it is inspected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowWebView page = shadowOf(activity.getBridge().getWebView());
        // Only the most recent load is recorded, so any later navigation during setup would make
        // this fail.
        assertEquals("http://localhost", page.getLastLoadedUrl());
        assertNotNull(page.getJavascriptInterface("androidBridge"));
    }
}
