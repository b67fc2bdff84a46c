package com.valvotia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsWebApp() {
        // setupActivity runs the activity through create, start and resume, so a load issued
        // during startup is already recorded.
        WebView webView = Robolectric.setupActivity(MainActivity.class).findViewById(de.belvolix.sendIntent.sendintent.R.id.webview);
        // The shadow records the requested URL without fetching anything.
        assertEquals("http://localhost", shadowOf(webView).getLastLoadedUrl());
    }
}
