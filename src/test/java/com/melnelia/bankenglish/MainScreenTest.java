/*
 * Drives the app with Robolectric from the launcher intent onward. launchMain builds the splash
 * activity, drains the main looper, and then builds MainActivity from whatever intent the splash
 * started, so every other helper depends on that order. consentedMain stores the consent value
 * before launching, and mainOnTab then switches tabs by clicking a radio button. The tests check
 * the four-tab pager, the consent dialog gating tab switches, saved month and credit payments
 * loaded from SharedPreferences along with the alarm set at launch, and a "bun" Bundle choosing
 * the opening tab.
 */
package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.melnelia.bankenglish.data.CommonConfigManager;

import app.dictionary.PayDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launcher → splash → main screen with four tabs; the consent gate and the tab rules. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs the tasks queued on the main looper, so work posted by a launch, click or dialog has
     * happened before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity launchMain() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launcher = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // setup() takes the splash through create, start and resume, and the idle that follows
        // lets posted navigation run so the splash has started its successor.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idle();
        // The splash's outgoing intent is reused for MainActivity, so any extras the splash passes
        // on reach the main screen as they would on a device.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /**
     * Clicks the view with this id inside the dialog and drains the looper, so dismissals and
     * stored results are visible to the caller.
     */
    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** The main screen with the privacy consent already given. */
    static MainActivity consentedMain() {
        // "2" under "UMint" is the value that agreeing to the consent dialog stores (see
        // tabsWaitForConsent...), so setting it first keeps tab taps from being gated.
        CommonConfigManager.InstanceHolder.INSTANCE.putConfig("UMint", "2");
        return launchMain();
    }

    static MainActivity mainOnTab(int tab) {
        MainActivity main = consentedMain();
        // tab is an index into radioButtons, and clicking the button is how the test switches the
        // pager.
        main.radioButtons.get(tab).performClick();
        idle();
        return main;
    }

    /** The text of the app's latest toast. */
    static String toast() {
        // Reads tv_msg from the toast's custom view rather than a plain toast text, so this only
        // works for toasts built with that layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void launcherOpensTheMainScreenWithFourTabs() {
        // Launched with no consent stored, yet the pager still holds all four pages and opens on
        // tab 0 with its button checked.
        MainActivity main = launchMain();
        assertEquals(4, main.viewPager.getAdapter().getCount());
        assertEquals(4, main.radioButtons.size());
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.radioButtons.get(0).isChecked());
    }

    @Test
    public void tabsWaitForConsentThenFollowButtonsAndSwipes() {
        CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
        MainActivity main = launchMain();
        // With no consent stored, the launch itself shows the consent dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // Declining closes the dialog, stores nothing, and keeps the tab.
        tap(consent, R.id.minorButton);
        assertFalse(consent.isShowing());
        // isUmintMode stays false after declining, which shows that a refusal leaves nothing in
        // the config.
        assertFalse(config.isUmintMode());
        // Without consent, a tab tap leaves the pager on page 0 and opens the consent dialog again
        // instead.
        main.radioButtons.get(2).performClick();
        assertEquals(0, main.viewPager.getCurrentItem());

        // Asked again on the next tab tap; agreeing stores "2".
        consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        tap(consent, R.id.mainButton);
        assertEquals("2", config.getPref("UMint"));

        // Once consent is stored, a button tap moves the pager, and the toolbar takes that tab's
        // entry from titles.
        main.radioButtons.get(1).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(main.titles[1], main.toolbar.getTitle().toString());

        // The link also runs the other way: setting the pager page, as a swipe would, checks the
        // matching radio button.
        main.viewPager.setCurrentItem(3);
        assertTrue(main.radioButtons.get(3).isChecked());
    }

    @Test
    public void savedLoansAndCardsLoadAndTheReminderIsSet() {
        Context ctx = RuntimeEnvironment.getApplication();
        // "count" says how many indexed titleN/MonthPayN entries to read; the amount is stored as
        // a string, so "3200.50" must come back as 3200.5f.
        ctx.getSharedPreferences("MonthPay", 0).edit().putInt("count", 2)
                .putString("title0", "房贷").putString("MonthPay0", "3200.50")
                .putString("title1", "车贷").putString("MonthPay1", "1800").commit();
        ctx.getSharedPreferences("CreditPay", 0).edit().putInt("count", 1).putString("title0", "信用卡").commit();
        launchMain();

        PayDataStore store = PayDataStore.PayDataStoreHolder.instance;
        assertEquals(2, store.monthPays.size());
        assertEquals("车贷", store.getMonthPay(1).title);
        assertEquals(3200.5f, store.getMonthPay(0).monthPay, 0.001f);
        assertEquals("信用卡", store.getCreditPay(0).title);
        // Launching main is expected to schedule a reminder alarm on the elapsed-realtime clock.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm must be due between two hours less one minute and two hours from now. 2 * 60 *
        // 60 * 1000 is 7,200,000 ms and the lower bound is 7,140,000 ms, which allows for time
        // spent during launch.
        long inMs = alarm.triggerAtTime - SystemClock.elapsedRealtime();
        assertTrue(inMs > 2 * 60 * 60 * 1000 - 60_000 && inMs <= 2 * 60 * 60 * 1000);
    }

    @Test
    public void bundleTypeOpensThatTab() {
        // Consent is stored first so the dialog cannot hold the pager on tab 0.
        CommonConfigManager.InstanceHolder.INSTANCE.putConfig("UMint", "2");
        Bundle bun = new Bundle();
        // m_nType inside the "bun" Bundle picks the starting tab; here 2 selects the third page.
        bun.putInt("m_nType", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("bun", bun);
        // Built directly, without the splash, so the tab choice can only come from this intent's
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(main.radioButtons.get(2).isChecked());
        assertEquals(main.titles[2], main.toolbar.getTitle().toString());
    }
}
