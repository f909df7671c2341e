/*
 * Drives the loan and card screens under Robolectric against accounts written straight into the
 * "MonthPay" and "CreditPay" preference files in the app's own save format. The PayDataStore
 * singleton outlives each test, so newProcess clears it before every test and again where a test
 * imitates a restart; screens then load from preferences. Helpers open the list on a tab and tap a
 * row's view. They return the started intent, which the test builds into the next screen itself.
 * Reminder tests fire the boot broadcast or the scheduled alarm and poll preferences until the
 * receiver records its notice.
 */
package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.douyinapi.DouYinEntryActivity;
import com.melnelia.bankenglish.service.BootBroadcastReceiver;
import com.melnelia.bankenglish.ui.settings.AddCreditActivity;
import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;
import com.melnelia.bankenglish.ui.settings.MyCreditDetailActivity;
import com.melnelia.bankenglish.ui.settings.MyMonthPayActivity;
import com.melnelia.bankenglish.ui.settings.MyMonthPayDetailActivity;

import app.dictionary.PayDataStore;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** Loans and cards: the list, the add/edit forms, the loan and card details, the reminders. */
@RunWith(RobolectricTestRunner.class)
public class LoansTest {

    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * One shared instance across all tests, which is why its fields are cleared in newProcess.
     */
    final PayDataStore store = PayDataStore.PayDataStoreHolder.instance;
    TimeZone zone;
    /**
     * Indexed by tab: 0 is the loan form, 1 the card form, matching the tab indexes passed to
     * openList.
     */
    static final List<Class<? extends Activity>> FORMS = Arrays.asList(AddMonthPayActivity.class, AddCreditActivity.class);

    /** As in a new process: the screens load the accounts, from this test's application. */
    void newProcess() {
        store.context = null;
        store.monthPays = null;
        store.creditPays = null;
    }

    @Before
    public void setUp() {
        newProcess();
        // A reminder falls the day before its due day of this month, so none falls on a month's last
        // day: run where today is not one.
        zone = TimeZone.getDefault();
        // Tries the machine's zone first. Etc/GMT+12 is UTC-12 and Etc/GMT-14 is UTC+14, so their
        // local dates are 1 or 2 days apart. If the first date is a month's last day, the second
        // falls in the next month and is not one. The loop therefore always stops on a usable
        // zone.
        for (String id : new String[] {zone.getID(), "Etc/GMT+12", "Etc/GMT-14"}) {
            TimeZone.setDefault(TimeZone.getTimeZone(id));
            Calendar c = Calendar.getInstance();
            // Breaking leaves that zone as the default for the whole test; restore puts the
            // original back.
            if (c.get(Calendar.DAY_OF_MONTH) < c.getActualMaximum(Calendar.DAY_OF_MONTH)) break;
        }
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        store.refresh(); // leave the accounts loaded, as after the main screen
        store.context = null;
    }

    static MonthPayData pay(String title, float total, float month, int fenQi, String begin, int tip) {
        MonthPayData mp = new MonthPayData();
        mp.title = title;
        mp.totalLoan = total;
        mp.monthPay = month;
        mp.fenQiIndex = fenQi;
        mp.beginDate = begin;
        mp.tipIndex = tip;
        return mp;
    }

    /** Saves the accounts in the app's own format under pref file "MonthPay" or "CreditPay". */
    void seed(String file, MonthPayData... pays) {
        // "count" tells the loader how many slots to read; each account then writes its own keys.
        SharedPreferences.Editor ed = ctx.getSharedPreferences(file, 0).edit().putInt("count", pays.length);
        for (int i = 0; i < pays.length; i++) {
            // Saved keys carry the slot number, e.g. "TotalLoan0" for slot 0, so slots must run 0,
            // 1, … in array order.
            pays[i].slotIndex = i;
            // Type 0 marks a loan and 1 a card, chosen from the file name.
            pays[i].accountType = file.equals("MonthPay") ? 0 : 1;
            pays[i].save(ed);
        }
        // commit writes before returning, so a screen built next reads the seeded data.
        ed.commit();
    }

    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        // A date written with the app's own formatter, so due days compare as the app expects.
        // day(0) is today and day(1) is tomorrow.
        return MonthPayData.fs(c.getTime());
    }

    static MyMonthPayActivity openList(Intent intent, int tab) {
        MyMonthPayActivity list = Robolectric.buildActivity(MyMonthPayActivity.class, intent).setup().get();
        ((ViewGroup) list.mTabLayout).getChildAt(tab).performClick();
        MainScreenTest.idle();
        return list;
    }

    static View row(MyMonthPayActivity list, int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so only rows on
        // screen can be reached.
        return list.mRvSegmentList.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view of a list row, returns the screen it opens. */
    static Intent tap(MyMonthPayActivity list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        MainScreenTest.idle();
        // The intent is returned but not started, so the caller builds the next activity under its
        // own control. The result is null if the tap started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    static String titles(MyMonthPayActivity list) {
        StringBuilder sb = new StringBuilder();
        // The last item is the row holding layout_add_new, not an account. With one loan seeded,
        // the add button sits at position 1.
        for (int i = 0; i < list.mRvSegmentList.getAdapter().getItemCount() - 1; i++) {
            sb.append(((TextView) row(list, i).findViewById(R.id.tv_title)).getText()).append(';');
        }
        return sb.toString();
    }

    List<Notification> waitForNotifications(String file, int slot) throws InterruptedException {
        // The receivers work on their own thread; it saves LastNotice once it has notified.
        for (int i = 0; i < 100 && ctx.getSharedPreferences(file, 0).getString("LastNotice" + slot, "").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // All notifications posted in this test, not only those for the given slot.
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void theRemindersIntentOpensTheLoansListInAFreshProcess() throws Exception {
        // A reminder falls the day before the due day. Loan A is due tomorrow, so its reminder is
        // today; loan B is due today, so its reminder was yesterday. Only slot 0 notifies, giving
        // exactly one notification.
        seed("MonthPay", pay("房贷A", 120000, 1200, 10, day(1), 0), pay("车贷B", 50000, 2000, 2, day(0), 0));
        // An explicit class, so the broadcast reaches the receiver directly.
        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(ctx, BootBroadcastReceiver.class));
        MainScreenTest.idle();
        List<Notification> posted = waitForNotifications("MonthPay", 0);
        assertEquals(1, posted.size());

        // The user taps it later, in a new process.
        newProcess();
        // The intent inside the notification's PendingIntent, opened with an empty store as after
        // a restart.
        Intent intent = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        MyMonthPayActivity list = openList(intent, 0);
        assertEquals("房贷A;车贷B;", titles(list));
    }

    @Test
    public void addingALoanChecksTheAmountsThenSavesAndListsIt() {
        seed("MonthPay", pay("房贷A", 120000, 1200, 10, "2024-03-15", -1));
        MyMonthPayActivity list = openList(null, 0);
        Intent intent = tap(list, 1, R.id.layout_add_new);
        AddMonthPayActivity add = Robolectric.buildActivity(AddMonthPayActivity.class, intent).setup().get();

        // The first submit is empty, then the payment is too small, then it is accepted. Each
        // failure is checked through the toast it shows.
        add.mSubmitBtn.performClick();
        assertEquals("请输入贷款总额！", MainScreenTest.toast());
        add.mInputTotalLoan.setText("12000");
        add.mInputMonthPay.setText("50");
        add.mSubmitBtn.performClick();
        assertEquals("首期还款太少哦", MainScreenTest.toast());
        add.mInputMonthPay.setText("1080");
        add.mSubmitBtn.performClick();

        SharedPreferences sp = ctx.getSharedPreferences("MonthPay", 0);
        // The new loan lands in slot 1, raising count to 2, and its amounts are saved with two
        // decimals.
        assertEquals(2, sp.getInt("count", 0));
        assertEquals("12000.00", sp.getString("TotalLoan1", ""));
        assertEquals("1080.00", sp.getString("MonthPay1", ""));
        // The list is opened from the intent the form started after saving. No title was typed, so
        // the second title is the one the form supplied.
        list = openList(shadowOf(add).getNextStartedActivity(), 0);
        assertEquals("房贷A;我的建设银行贷款;", titles(list));
    }

    @Test
    public void aCardPickedFromThePickerIsSavedAndListed() {
        // Preferences start empty in each Robolectric test, so with no cards the add row is at
        // position 0.
        MyMonthPayActivity list = openList(null, 1);
        Intent intent = tap(list, 0, R.id.layout_add_new);
        AddCreditActivity add = Robolectric.buildActivity(AddCreditActivity.class, intent).setup().get();
        add.mChooseBank.performClick();
        MainScreenTest.idle();
        ListView picker = (ListView) NavigationTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogListView, false);
        // Item 4 of the picker; its index is saved as BankIdx0 "4", and its name becomes the
        // card's title.
        shadowOf(picker).performItemClick(4);
        MainScreenTest.idle();
        add.mInputMonthPay.setText("2300");
        add.mSubmitBtn.performClick();

        SharedPreferences sp = ctx.getSharedPreferences("CreditPay", 0);
        assertEquals(1, sp.getInt("count", 0));
        assertEquals("4", sp.getString("BankIdx0", ""));
        assertEquals("2300.00", sp.getString("MonthPay0", ""));
        list = openList(shadowOf(add).getNextStartedActivity(), 1);
        assertEquals("我的花呗;", titles(list));
    }

    @Test
    public void theLoanDetailListsItsScheduleAndSummary() {
        seed("MonthPay", pay("房贷A", 120000, 1200, 10, "2024-03-15", -1), pay("消费贷", 12000, 1080, 1, "2025-10-05", -1));
        MyMonthPayActivity list = openList(null, 0);
        // Position 1 is the second seeded loan, the one with 12 instalments.
        Intent intent = tap(list, 1, R.id.layout_list_item);
        MyMonthPayDetailActivity detail = Robolectric.buildActivity(MyMonthPayDetailActivity.class, intent).setup().get();
        MainScreenTest.idle();

        RecyclerView.Adapter schedule = detail.m_recyclerView.getAdapter();
        assertEquals(12, schedule.getItemCount());
        // The holder is created and bound by hand, so the first instalment row can be checked
        // without scrolling.
        RecyclerView.ViewHolder holder = schedule.createViewHolder(detail.m_recyclerView, 0);
        schedule.bindViewHolder(holder, 0);
        View first = holder.itemView;
        assertTrue(NavigationTest.showsText(first, "1期/2025.10"));
        assertTrue(NavigationTest.showsText(first, "利息 ¥144.53"));
        assertTrue(NavigationTest.showsText(first, "¥1080.00"));
        String summary = detail.mTvBankEnglishTxt.getText().toString();
        assertTrue(summary, summary.startsWith("贷款金额: 12000.00, 分期数: 12"));
        // The total interest is 12 × 1080 − 12000 = 960.
        assertTrue(summary, summary.contains("真实年化利率: ") && summary.contains("利息总额: 960.0"));
    }

    @Test
    public void theCardDetailShowsTheCardCopiesItsNumberAndOpensItsEdit() {
        MonthPayData card = pay("中行卡", 0, 1500, 0, "2024-03-20", -1);
        // Only the second card has a number; tapping position 1 opens that card.
        card.cardNumber = "6222001234";
        seed("CreditPay", pay("建行卡", 0, 3000, 0, "2024-03-15", -1), card);
        MyMonthPayActivity list = openList(null, 1);
        Intent intent = tap(list, 1, R.id.layout_list_item);
        MyCreditDetailActivity detail = Robolectric.buildActivity(MyCreditDetailActivity.class, intent).setup().get();

        assertEquals("中行卡", detail.mTvDetailTitle.getText().toString());
        assertEquals("¥1500.00", detail.mTvMonthPay.getText().toString());
        detail.mCopyBtn.performClick();
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6222001234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.mLayoutDetail.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddCreditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the card's slot and the edit flag in the "bun" bundle.
        assertEquals(1, edit.getBundleExtra("bun").getInt("index"));
        assertTrue(edit.getBundleExtra("bun").getBoolean("m_bEdit"));
    }

    @Test
    public void theAlarmRemindsOfACardDueSoonAndNotOfOneNotDue() throws Exception {
        // The card in slot 0 is due today, so its reminder fell yesterday. The card in slot 1 is
        // due tomorrow, so it is reminded today, which is why the text names day(0) and the poll
        // waits on slot 1.
        seed("CreditPay", pay("建行卡", 0, 800, 0, day(0), 0), pay("招行卡", 0, 900, 0, day(1), 0));
        // The alarm fired below must be scheduled by the time the main screen has started past
        // consent.
        MainScreenTest.consentedMain();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        // Sending the alarm's PendingIntent fires the receiver now, without advancing the clock.
        alarms.getNextScheduledAlarm().operation.send();
        MainScreenTest.idle();

        List<Notification> posted = waitForNotifications("CreditPay", 1);
        assertEquals(1, posted.size());
        assertEquals("还款提醒", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(String.format("您在%s有一笔信用卡[招行卡]需要还款，别忘了", day(0)),
                posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The receiver sets the next alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void theDouyinCallbackScreenFinishes() {
        Intent intent = new Intent().setClassName(ctx, "com.melnelia.bankenglish.douyinapi.DouYinEntryActivity");
        // The callback screen must be exported so that another app can start it.
        assertTrue(ctx.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        DouYinEntryActivity entry = Robolectric.buildActivity(DouYinEntryActivity.class, intent).setup().get();
        // The screen is already finishing right after setup with this plain intent.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aDeletedLoanOrCardStaysGoneAfterAReload() {
        seed("MonthPay", pay("房贷A", 120000, 1200, 10, "2024-03-15", -1), pay("车贷B", 50000, 2000, 2, "2024-03-20", -1));
        seed("CreditPay", pay("建行卡", 0, 3000, 0, "2024-03-15", -1), pay("中行卡", 0, 1500, 0, "2024-03-20", -1));
        for (int tab = 0; tab < 2; tab++) {
            MyMonthPayActivity list = openList(null, tab);
            // Management mode shows each row's delete and edit buttons.
            list.mBtnGuanLi.performClick();
            MainScreenTest.idle();
            row(list, 0).findViewById(R.id.btn_delete).performClick();
            MainScreenTest.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            MainScreenTest.idle();
        }
        // Reloading from preferences proves the first loan and first card were removed from
        // storage, not just from the list.
        newProcess();
        assertEquals("车贷B;", titles(openList(null, 0)));
        assertEquals("中行卡;", titles(openList(null, 1)));
    }

    @Test
    public void editingALoanOrCardKeepsItsReminderDay() {
        // Tip index 2 is shown as the reminder text checked below, and saving unchanged must write
        // 2 back.
        seed("MonthPay", pay("房贷A", 120000, 1200, 10, "2024-03-15", 2));
        seed("CreditPay", pay("建行卡", 0, 3000, 0, "2024-03-15", 2));
        for (int tab = 0; tab < 2; tab++) {
            MyMonthPayActivity list = openList(null, tab);
            list.mBtnGuanLi.performClick();
            MainScreenTest.idle();
            Intent intent = tap(list, 0, R.id.btn_detail);
            Activity form = Robolectric.buildActivity(FORMS.get(tab), intent).setup().get();
            assertTrue(NavigationTest.showsText(form.getWindow().getDecorView(), "提前3天提醒"));
            form.findViewById(tab == 0 ? R.id.btn_save_loan : R.id.btn_save).performClick();
            assertEquals("2", ctx.getSharedPreferences(tab == 0 ? "MonthPay" : "CreditPay", 0).getString("TipIndex0", ""));
        }
    }

    @Test
    public void theAccountPickersShowEachBanksIcon() {
        int[] pickers = {R.id.choosePayBank_loan, R.id.choosePayBank};
        for (int tab = 0; tab < 2; tab++) {
            MyMonthPayActivity list = openList(null, tab);
            Intent intent = tap(list, 0, R.id.layout_add_new);
            Activity form = Robolectric.buildActivity(FORMS.get(tab), intent).setup().get();
            form.findViewById(pickers[tab]).performClick();
            MainScreenTest.idle();
            ListView picker = (ListView) NavigationTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogListView, false);
            // Row 1 of the loan picker and row 5 of the card picker. The bank name must show, and
            // the icon's resource name must not appear as text.
            View bankRow = picker.getAdapter().getView(tab == 0 ? 1 : 5, null, picker);
            assertTrue(NavigationTest.showsText(bankRow, tab == 0 ? "中国银行" : "借呗"));
            assertFalse(NavigationTest.showsText(bankRow, tab == 0 ? "bank_0046" : "bank_0049"));
            ImageView icon = null;
            // The last ImageView child of the row is taken as its icon.
            for (int i = 0; i < ((ViewGroup) bankRow).getChildCount(); i++) {
                if (((ViewGroup) bankRow).getChildAt(i) instanceof ImageView) icon = (ImageView) ((ViewGroup) bankRow).getChildAt(i);
            }
            assertEquals(View.VISIBLE, icon.getVisibility());
            assertEquals(tab == 0 ? R.drawable.bank_0046 : R.drawable.bank_0049, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void whatTheUserTypedOutlivesLeavingTheForm() {
        for (int tab = 0; tab < 2; tab++) {
            Intent intent = tap(openList(null, tab), 0, R.id.layout_add_new);
            ActivityController<? extends Activity> form = Robolectric.buildActivity(FORMS.get(tab), intent).setup();
            TextView monthPay = form.get().findViewById(tab == 0 ? R.id.edtPayment_loan : R.id.edtPayment);
            monthPay.setText("2300");
            // The same activity instance goes through a full pause, stop and restart, so the same
            // TextView must keep what was typed.
            form.pause().stop().restart().start().resume();
            assertEquals("2300", monthPay.getText().toString());
        }
    }

    @Test
    public void accountsSavedWhereTheDecimalMarkIsACommaLoadAgain() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, so 120000.5 is saved as "120000,50" and
        // must still parse back on load.
        Locale.setDefault(Locale.GERMANY);
        try {
            seed("MonthPay", pay("房贷A", 120000.5f, 1200, 10, "2024-03-15", -1));
            assertEquals("120000,50", ctx.getSharedPreferences("MonthPay", 0).getString("TotalLoan0", ""));
            assertEquals("房贷A;", titles(openList(null, 0)));
            // A delta of 0 demands the exact float value back; finally restores the locale even if
            // an assertion fails.
            assertEquals(120000.5f, store.getMonthPay(0).totalLoan, 0);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
