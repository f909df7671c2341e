/*
 * Models one repayment entry (a loan or a credit card) held in a numbered slot of
 * SharedPreferences, with load and save reading and writing each field under a key suffixed by
 * slotIndex. The date helpers all start from beginDate's day of month: getReminderDate moves it
 * back by the chosen lead time, and getDaysLeft, isRepaymentToday and notifyRepayment are all
 * built on that reminder date. Bank and card names and icons come first from the PayDataStore
 * singleton and otherwise from the built-in arrays, indexed by bankIndex. notifyRepayment posts at
 * most one reminder per calendar day by comparing today with lastNotice.
 */
package com.melnelia.bankenglish.data;

import app.util.StringUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.melnelia.bankenglish.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.dictionary.PayDataStore;

public class MonthPayData {

    /**
     * Slot number appended to every preference key and passed as the "index" extra when the
     * reminder notification opens its activity.
     */
    public int slotIndex = 0;
    /**
     * Built-in bank display names, indexed by bankIndex and used only when PayDataStore has no
     * hint for that index.
     */
    public static final String[] bankNames = {"建设银行", "中国银行", "农业银行", "民生银行", "知道总利率"};
    public static String[] bankIconNames = {"title16", "bank_0046", "bank_0047", "bank_0048", "bank_0049"};

    public final String getBankName() {
        // A non-empty hint from the store always takes priority. An index past the end of the
        // array yields "".
        String hintFromIndex = PayDataStore.PayDataStoreHolder.instance.getHint(bankIndex);
        return hintFromIndex.isEmpty() ? bankIndex < bankNames.length ? bankNames[bankIndex] : "" : hintFromIndex;
    }

    public final String getBankIconName() {
        // Same precedence as getBankName: a store label overrides the built-in icon name.
        String labelFromIndex = PayDataStore.PayDataStoreHolder.instance.getLabel(bankIndex);
        return labelFromIndex.isEmpty() ? bankIndex < bankIconNames.length ? bankIconNames[bankIndex] : "" : labelFromIndex;
    }

    public final String getCardName() {
        String noteFromIndex = PayDataStore.PayDataStoreHolder.instance.getNote(bankIndex);
        return noteFromIndex.isEmpty() ? bankIndex < cardNames.length ? cardNames[bankIndex] : "" : noteFromIndex;
    }

    public final String getCardIconName() {
        String icon = "";
        // The card icon is read straight from the store's notes list, guarded by its size, rather
        // than through a getter like the other three names.
        PayDataStore plData = PayDataStore.PayDataStoreHolder.instance;
        if(bankIndex < plData.notes.size()){
            PayDataStore.BankItem item = plData.notes.get(bankIndex);
            icon = item.icon;
        }
        return icon.isEmpty() ? bankIndex < cardIconNames.length ? cardIconNames[bankIndex] : "" : icon;
    }

    public static final String[] cardNames = {"建行信用卡", "中行信用卡", "农行信用卡", "民生银行信用卡", "花呗", "借呗"};
    public static String[] cardIconNames = {"title16", "bank_0046", "bank_0047", "bank_0048", "bank_0049", "bank_0049"};

    public static String[] payModeNames = {"等额本息(月供一样)", "等额本金(月供递减)"};

    /**
     * Each label matches the termMonths entry at the same index, 31 in all, so fenQiIndex selects
     * both the label and the month count.
     */
    public static String[] termLabels = {"半年(6期)", "1年(12期)", "2年(24期)", "3年(36期)", "4年(48期)", "5年(60期)", "6年72期)", "7年(84期)", "8年(96期)",
            "9年(108期)", "10年(120期)", "11年(132期)", "12年(144期)", "13年(156期)", "14年(168期)", "15年(180期)", "16年(192期)",
            "17年(204期)", "18年(216期)", "19年(228期)", "20年(240期)", "21年(252期)", "22年(264期)", "23年(276期)", "24年(288期)",
            "25年(300期)", "26年(312期)", "27年(324期)", "28年(336期)", "29年(348期)", "30年(360期)"};

    /**
     * Term lengths in months. The default fenQiIndex of 10 selects 120.
     */
    public static int[] termMonths = {6, 12, 24, 36, 48, 60, 72, 84, 96, 108, 120, 132, 144, 156, 168, 180, 192, 204, 216, 228, 240, 252, 264, 276, 288, 300, 312, 324, 336, 348, 360};

    /**
     * tipIndex selects one of these. Entry i means a reminder i + 1 days before the due day, and
     * -1 means no reminder.
     */
    public static String[] reminderLabels = {"提前1天提醒", "提前2天提醒", "提前3天提醒", "提前4天提醒", "提前5天提醒"};



    public String strId = "";
    public String title = "";
    public String beginDate = "";
    public String lastNotice = "";
    public String cardNumber = "";
    public String memo = "";
    public float totalLoan = 0.0f;
    public float monthPay = 0.0f;
    public int payMode = 0;
    public int accountType = 0;
    public int bankIndex = 0;
    /**
     * Index into termMonths and termLabels rather than a count of months.
     */
    public int fenQiIndex = 10;
    public int tipIndex = -1;

    /**
     * Parses a stored integer, treating the empty string from an absent preference as 0.
     */
    public static int ci(String val) {
        if (val.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(val);
    }

    /**
     * Dates are stored and compared as "yyyy-MM-dd" text throughout the class.
     */
    public static String fs(Date dt) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(dt);
    }

    // Preference keys carry the slot index as suffix, e.g. "title0".
    public final String readPref(SharedPreferences sp, String key) {
        return sp.getString(String.format("%s%d", key, slotIndex), "");
    }

    public final void writePref(SharedPreferences.Editor ed, String key, String val) {
        ed.putString(String.format("%s%d", key, slotIndex), val);
    }

    /**
     * Lazily fills in today's date, so an entry without a start date treats today as its due day
     * of month.
     */
    public final String getBeginDate() {
        if (beginDate.isEmpty()) {
            Date dt = Calendar.getInstance().getTime();
            beginDate = fs(dt);
        }
        return beginDate;
    }

    /**
     * Zeroes the time of day so that whole-day differences in getDaysLeft are not cut short by the
     * current hour.
     */
    public final void clearTimeOfDay(Date dt){
        dt.setHours(0);
        dt.setMinutes(0);
        dt.setSeconds(0);
    }


    /**
     * Takes today, replaces its day of month with beginDate's, and if that moment is already past
     * it moves 30 days ahead. For example, with a due day of 15 and today being the 20th, the
     * result is the 15th plus 30 days. On the due day itself the time of day is unchanged, so tn
     * equals beDay and today is returned. A parse failure returns "".
     */
    public final String getNextPayDate() {
        String nd = "";
        try {
            Date newDate = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date referDate = df.parse(beginDate);
            long tn = newDate.getTime();
            newDate.setDate(referDate.getDate());
            long beDay = newDate.getTime();
            if(tn > beDay){
                newDate.setTime(beDay + 1000L * 24 * 60 * 60 * 30);
            }
            nd = fs(newDate);
        } catch (Exception e) {
            String err = e.getMessage();
        }
        return nd;
    }

    // Reminder falls tipIndex + 1 days before this month's due day; once passed it moves 30 days ahead.
    public final String getReminderDate() {
        if(tipIndex < 0){
            return "";
        }
        String nd = "";
        try {
            Date newDate = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date referDate = df.parse(beginDate);
            long tn = newDate.getTime();
            newDate.setDate(referDate.getDate());
            // For example, tipIndex 2 moves the date back 3 days. The time of day is kept, so the
            // comparison below uses the current moment.
            newDate.setTime(newDate.getTime() - (tipIndex + 1) * 24 * 3600 * 1000L);
            long beDay = newDate.getTime();
            if(tn > beDay){
                newDate.setTime(beDay + 1000L * 24 * 60 * 60 * 30);
            }
            nd = fs(newDate);
        } catch (Exception e) {
            String err = e.getMessage();
        }
        return nd;
    }

    /**
     * Counts whole days from today to the reminder date, not the due date. A positive count is
     * returned as digits, zero gives the "today" text, and a past or unparsable date gives "".
     */
    public final String getDaysLeft() {
        int dayLeft = 0;
        try {
            Date dtNow = Calendar.getInstance().getTime();
            clearTimeOfDay(dtNow);
            long page = dtNow.getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date dtRepay = df.parse(getReminderDate());
            clearTimeOfDay(dtRepay);
            long nextRepay = dtRepay.getTime();
            // Both dates are at midnight, so integer division yields an exact day count.
            dayLeft = (int) ((nextRepay / 1000 - page / 1000) / (3600 * 24));

        } catch (Exception e) {
            String err = e.getMessage();
            return "";
        }
        if (dayLeft > 0) {
            return String.format("%d", dayLeft);
        }
        if(dayLeft == 0) {
            return "今天";
        }
        return "";
    }

    public final String getNoticeText() {
        String nt;
        if (isRepaymentToday()) {
            nt = "今天记得还款";
        } else {
            nt = String.format("天后提醒");
        }
        // A month payment of zero, or near zero, adds the text asking the user to check the bill
        // themselves.
        if(monthPay <= 0.001f){
            nt = StringUtils.concat(nt, "         请自行查询账单");
        }
        return nt;
    }

    public final int getTermMonths() {
        // An index past the table yields 0 terms instead of throwing.
        return fenQiIndex >= termMonths.length ? 0 : termMonths[fenQiIndex];
    }

    /**
     * Estimates paid terms as elapsed days divided by 30, capped at the term length. For example,
     * 61 days gives 2. Exactly 60 days gives 2, reduced to 1 because an exact multiple counts the
     * current due day as unpaid. Fewer than 30 days gives 0.
     */
    public final int getPaidTerms() {
        long totalMonth = 0;
        try {
            Date dtNow = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date referDate = df.parse(beginDate);
            long beDay = dtNow.getTime() - referDate.getTime();
            long totalDay = beDay / 1000 / (3600 * 24);
            totalMonth = totalDay / 30;
            if (totalMonth * 30 == totalDay && totalMonth > 0) {
                totalMonth--;
            }
            long tml = getTermMonths();
            if (totalMonth > tml) {
                totalMonth = tml;
            }
        } catch (Exception e) {
            String err = e.getMessage();
            return 0;
        }
        return (int) totalMonth;
    }

    /**
     * True only when the reminder date, not the due date, falls on today's calendar date. Any
     * parse failure, including tipIndex < 0 making the date "", gives false.
     */
    public final boolean isRepaymentToday() {
        boolean isToday = false;
        try {
            Date dtNow = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date dtRepay = df.parse(getReminderDate());
            if (dtNow.getYear() == dtRepay.getYear() && dtNow.getMonth() == dtRepay.getMonth() && dtNow.getDate() == dtRepay.getDate()) {
                isToday = true;
            }
        } catch (Exception e) {
            String err = e.getMessage();
            return false;
        }
        return isToday;
    }

    /**
     * Formats as "paid/total", for example "3/120".
     */
    public final String getProgress() {
        return String.format("%d/%d", getPaidTerms(), getTermMonths());
    }

    public static String formatMoney(float ft) {
        return String.format("%.2f", ft);
    }

    public static String formatInt(int val) {
        return String.format("%d", val);
    }

    /**
     * Posts the reminder only if a reminder is set, today is the reminder day, and lastNotice is
     * not already today. Otherwise it returns false without touching state.
     */
    public final boolean notifyRepayment(Context context) {
        if (tipIndex < 0) {
            return false;
        }
        if (!isRepaymentToday()) {
            return false;
        }
        boolean isTodayRemind = false;
        try {
            Date dtNow = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // An empty or unreadable lastNotice throws here and leaves isTodayRemind false, so a
            // first-time entry is notified.
            Date dtNoticed = df.parse(lastNotice);
            if (dtNow.getYear() == dtNoticed.getYear() && dtNow.getMonth() == dtNoticed.getMonth() && dtNow.getDate() == dtNoticed.getDate()) {
                isTodayRemind = true;
            }
        } catch (Exception e) {
            String err = e.getMessage();
        }
        if (isTodayRemind) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClassName("com.melnelia.bankenglish", "com.melnelia.bankenglish.ui.settings.MyMonthPayActivity");
        Bundle extras = new Bundle();
        extras.putInt("type", accountType);
        extras.putInt("index", slotIndex);
        intent.putExtra("bun", extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mPendingIntent;
        int version = Build.VERSION.SDK_INT;
        // API 31 and later require a mutability flag on PendingIntent, so FLAG_IMMUTABLE is passed
        // there.
        if (version >= 31) {
            mPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            mPendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String txt = getReminderDate();
        txt = String.format("您在%s有一笔%s需要还款，别忘了", txt, String.format("%s[%s]", accountType == 0 ? "贷款" : "信用卡", title));
        // Notification channels exist only from API 26. Creating the same channel id again on each
        // call is allowed by the platform.
        if (version >= 26) {
            NotificationChannel channel = new NotificationChannel("channel_1",
                    "channelDes",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(context, "channel_1")
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle("还款提醒")
                    .setContentText(txt)
                    .setContentIntent(mPendingIntent)
                    .setAutoCancel(true)
                    .build();
            // The fixed id 1 means a later reminder from any slot replaces the one currently
            // shown.
            mNotificationManager.notify(1, notification);
        } else {
            Notification noti = new NotificationCompat.Builder(context)
                    .setContentTitle("还款提醒")
                    .setContentText(txt)
                    .setContentIntent(mPendingIntent)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build();
            mNotificationManager.notify(1, noti);
        }
        try {
            Date dtNow = Calendar.getInstance().getTime();
            // Only the in-memory field changes. save must run afterwards for the once-per-day
            // check to survive a restart.
            lastNotice = fs(dtNow);
        } catch (Exception e1) {
            String err = e1.getMessage();
        }
        return true;
    }

    /**
     * The keys mostly match the preference names, but the id is stored under "strId" and the type
     * under "nType" instead of "id" and "Type".
     */
    public final Map<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap();
        map.put("strId", strId);
        map.put("title", title);
        map.put("BeginDate", beginDate);
        map.put("LastNotice", lastNotice);
        map.put("CardNumber", cardNumber);
        map.put("BankIdx", formatInt(bankIndex));
        map.put("TotalLoan", formatMoney(totalLoan));
        map.put("FenQiIndex", formatInt(fenQiIndex));
        map.put("MonthPay", formatMoney(monthPay));
        map.put("PayMode", formatInt(payMode));
        map.put("nType", formatInt(accountType));
        map.put("TipIndex", formatInt(tipIndex));
        return map;
    }

    /**
     * Absent keys read as "", so numeric fields become 0. That includes fenQiIndex and tipIndex,
     * which overrides their defaults of 10 and -1.
     */
    public final void load(SharedPreferences sp) {
        strId = readPref(sp, "id");
        title = readPref(sp, "title");
        beginDate = readPref(sp, "BeginDate");
        lastNotice = readPref(sp, "LastNotice");
        cardNumber = readPref(sp, "CardNumber");
        bankIndex = ci(readPref(sp, "BankIdx"));
        String stv = readPref(sp, "TotalLoan");
        // A decimal comma is replaced so values written under a comma-decimal locale still parse.
        totalLoan = stv.isEmpty() ? 0.0f : Float.parseFloat(stv.replace(',', '.'));
        fenQiIndex = ci(readPref(sp, "FenQiIndex"));
        stv = readPref(sp, "MonthPay");
        monthPay = stv.isEmpty() ? 0.0f : Float.parseFloat(stv.replace(',', '.'));
        payMode = ci(readPref(sp, "PayMode"));
        accountType = ci(readPref(sp, "Type"));
        tipIndex = ci(readPref(sp, "TipIndex"));
    }

    /**
     * Writes every field through the editor, but committing or applying the edits is left to the
     * caller.
     */
    public final void save(SharedPreferences.Editor ed) {
        writePref(ed, "id", strId);
        writePref(ed, "title", title);
        writePref(ed, "BeginDate", beginDate);
        writePref(ed, "LastNotice", lastNotice);
        writePref(ed, "CardNumber", cardNumber);
        writePref(ed, "BankIdx", formatInt(bankIndex));
        // formatMoney keeps two decimals, so amounts are rounded to cents when saved.
        writePref(ed, "TotalLoan", formatMoney(totalLoan));
        writePref(ed, "FenQiIndex", formatInt(fenQiIndex));
        writePref(ed, "MonthPay", formatMoney(monthPay));
        writePref(ed, "PayMode", formatInt(payMode));
        writePref(ed, "Type", formatInt(accountType));
        writePref(ed, "TipIndex", formatInt(tipIndex));
    }
}
