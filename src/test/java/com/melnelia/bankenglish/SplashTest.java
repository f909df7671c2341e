/*
 * Drives the splash screen under Robolectric in three cases and checks which screen it starts, and
 * when. With the "UMint" config written as "2" before the activity is built, the splash holds back
 * until the main looper runs, then starts MainActivity and finishes itself. While it waits, its
 * two buttons either end in a failure toast or skip to MainActivity. The third test writes no
 * config and finds MainActivity already requested right after create().
 */
package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melnelia.bankenglish.data.CommonConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The splash asks for an ad where the config lets it; the stand-in has no fill, so the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashAdWithoutFillGoesOnToTheMainScreen() {
        // Consent given: config 1021 lets the splash ad load.
        CommonConfigManager.InstanceHolder.INSTANCE.putConfig("UMint", "2");
        // Only create() runs here, so nothing has been resumed yet.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // peekNextStartedActivity leaves the intent queued, whereas getNextStartedActivity below
        // consumes it.
        assertNull("waits for the ad", shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle(); // the no-fill answer arrives
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Finishing shows the splash removed itself after handing over, so Back does not return to
        // it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void whileWaitingItsButtonsSkipOrAskForSignIn() {
        CommonConfigManager.InstanceHolder.INSTANCE.putConfig("UMint", "2");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Both buttons are shown during the wait, before any looper idling.
        assertEquals(View.VISIBLE, splash.blockCloseBtn.getVisibility());
        assertEquals(View.VISIBLE, splash.blockOpenVip.getVisibility());

        // The VIP block asks for WeChat sign-in; the sign-in stand-in refuses.
        splash.blockOpenVip.performClick();
        // Idling lets the posted sign-in result reach the main thread before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The toast carries a custom view, so its text is read from R.id.tv_msg inside that view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg);
        assertEquals("微信登陆失败", message.getText().toString());

        // A second splash is built for the skip check.
        splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.blockCloseBtn.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutConsentTheSplashGoesStraightOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // No idling is needed: the intent is already queued once create() returns.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
