/*
 * Launches SplashActivity under Robolectric and checks where it goes. When the probe is answered
 * or refused, the splash opens HomeActivity and stores what it read; settings for another package,
 * or no answer at all, leave it on screen. The answering tests start a Backend with catalog edits
 * that swap the probe status or the package name, and close it through try-with-resources.
 */
package com.zaltaza.boxhdmoviesonlinego;

import static com.zaltaza.boxhdmoviesonlinego.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.db.TypeDatabase;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start: the splash's animation, probe and requests against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static Intent nextScreen(SplashActivity splash) {
        // peek waits without consuming the intent, then get takes it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertStaysOnSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock five seconds, sleeps so that background requests get real
        // time to finish, then idles again to run whatever they posted before checking that
        // nothing started.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void probeAnsweredStoresAdIdsAndOpensHome() throws Exception {
        try (Backend backend = new Backend()) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = nextScreen(splash);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // With the probe answered, the popup text lands in the static messageBody and the ad
            // ids are written to TypeDatabase by type.
            assertEquals("Popup body", SplashActivity.messageBody);
            assertEquals("inter-test", new TypeDatabase(splash).getIdByType("Applovininter"));
            assertEquals("fb-test", new TypeDatabase(splash).getIdByType("FBinters"));
        }
    }

    @Test
    public void probeRefusedReadsSettingsAndOpensHome() throws Exception {
        // Changing probe_status to 503 makes the splash read the settings into static fields
        // shared across tests, and no ad id is stored for Applovininter.
        try (Backend backend = new Backend("\"probe_status\": 200", "\"probe_status\": 503")) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = nextScreen(splash);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("applovin", SplashActivity.adsStatus);
            assertEquals("Banner text", SplashActivity.bannerMessage);
            assertEquals("http://127.0.0.1/banner", SplashActivity.bannerUrl);
            assertEquals("", new TypeDatabase(splash).getIdByType("Applovininter"));
        }
    }

    @Test
    public void settingsForAnotherPackageLeaveTheSplashOnScreen() throws Exception {
        // The same refusal, but the settings name another package, so the splash does not move on.
        try (Backend backend = new Backend("\"probe_status\": 200", "\"probe_status\": 503",
                "\"package\": \"com.zaltaza.boxhdmoviesonlinego\"", "\"package\": \"other\"")) {
            assertStaysOnSplash();
        }
    }

    @Test
    public void noAnswerLeavesTheSplashOnScreen() throws Exception {
        // No Backend is started, so every request goes unanswered.
        Backend.unreachable();
        assertStaysOnSplash();
    }
}
