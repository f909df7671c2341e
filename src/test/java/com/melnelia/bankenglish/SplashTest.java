package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melnelia.bankenglish.data.CommonConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** [C] The splash asks for an ad where the config lets it; the stand-in has no fill, so the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashAdWithoutFillGoesOnToTheMainScreen() {
        // Consent given: config 1021 lets the splash ad load.
        CommonConfigManager.InstanceHolder.INSTANCE.putConfig("UMint", "2");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertNull("waits for the ad", shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle(); // the no-fill answer arrives
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutConsentTheSplashGoesStraightOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
