/*
 * Builds a bottom dialog holding the optional custom layout and one WheelView per enabled column.
 * values holds the selection and lows holds each wheel's first value, so a wheel index is always
 * value minus low. Picking a year or month refreshes the columns after it, because their ranges
 * depend on it; clamp, lowOf and highOf derive each range from startDate, endDate and the length
 * of the month. confirm reads the wheels, clamps again, and reports the result as a Date.
 */
package com.melnelia.bankenglish.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.datepicker.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Wheel date picker in a dialog at the bottom of the screen: the PickerConfig layout on top (its
 * buttons call confirm()/dismiss()), below it one wheel per column the config's type shows
 * (year, month, day, hour, minute, second), limited to startDate..endDate.
 */
public class DatePickerView {

    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MINUTE = 4;
    public static final int SECOND = 5;
    public static final int[] LABELS = {R.string.picker_label_year, R.string.picker_label_month,
            R.string.picker_label_day, R.string.picker_label_hour, R.string.picker_label_minute,
            R.string.picker_label_second};

    public final PickerConfig config;
    public final Calendar startDate;
    public final Calendar endDate;
    /**
     * Indexed by the column constants; null for a column the config hides.
     */
    public final WheelView[] wheels = new WheelView[6];
    /** Selected year, month (0-11), day, hour, minute, second. */
    public final int[] values = new int[6];
    /** Value of the first item of each wheel. */
    public final int[] lows = new int[6];
    public final Dialog dialog;

    public DatePickerView(PickerConfig config) {
        this.config = config;
        Context context = config.context;
        // Defaults to 1900-01-01 to 2100-12-31. An endDate before startDate is ignored; a start
        // year after 2100, such as 2150, moves the default end to 2150-12-31.
        startDate = config.startDate != null ? (Calendar) config.startDate.clone() : dayOf(1900, 0, 1);
        endDate = config.endDate != null && !config.endDate.before(startDate)
                ? (Calendar) config.endDate.clone() : dayOf(Math.max(2100, startDate.get(Calendar.YEAR)), 11, 31);
        // The initial date may lie outside the range; refresh clamps it before any wheel is
        // filled.
        Calendar initial = config.date != null ? (Calendar) config.date.clone() : Calendar.getInstance();
        values[YEAR] = initial.get(Calendar.YEAR);
        values[MONTH] = initial.get(Calendar.MONTH);
        values[DAY] = initial.get(Calendar.DAY_OF_MONTH);
        values[HOUR] = initial.get(Calendar.HOUR_OF_DAY);
        values[MINUTE] = initial.get(Calendar.MINUTE);
        values[SECOND] = initial.get(Calendar.SECOND);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The listener runs inside the constructor, before the wheels and the dialog exist, so it
        // should only wire handlers that run later.
        if (config.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(config.layoutRes, root, false);
            root.addView(custom);
            if (config.customListener != null) {
                config.customListener.onViewInflated(custom);
            }
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, 0, padding, 0);
        for (int column = YEAR; column <= SECOND; column++) {
            // A column shows only where config.type is true at its index; a null or short type
            // hides the rest.
            if (config.type == null || column >= config.type.length || !config.type[column]) {
                continue;
            }
            WheelView wheel = new WheelView(context);
            wheel.label = context.getString(LABELS[column]);
            wheel.centerLabel = config.isCenterLabel;
            wheel.dividerColor = config.dividerColor;
            final int selectedColumn = column;
            wheel.selectedListener = index -> onWheelSelected(selectedColumn, index);
            // Zero width with weight 1 gives every shown wheel the same width.
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
            wheels[column] = wheel;
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Columns are filled in order so each range sees the already clamped earlier values.
        refresh(YEAR, SECOND);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Reports the date on the wheels to config.timeSelectListener (hidden columns keep config.date's values). */
    public void confirm() {
        for (int column = YEAR; column <= SECOND; column++) {
            if (wheels[column] != null) {
                // Converts the wheel index back to a value, e.g. low 15 and index 3 give day 18.
                values[column] = lows[column] + wheels[column].getCurrentItem();
            }
            // A wheel that has not reported yet may still show a range of the old year/month.
            clamp(column);
        }
        Calendar selected = Calendar.getInstance();
        // Clearing zeroes the milliseconds; hidden columns keep their initial values, and the
        // month is already 0-based as Calendar expects.
        selected.clear();
        selected.set(values[YEAR], values[MONTH], values[DAY], values[HOUR], values[MINUTE], values[SECOND]);
        if (config.timeSelectListener != null) {
            config.timeSelectListener.onDateSelected(selected.getTime());
        }
    }

    public final void onWheelSelected(int column, int index) {
        values[column] = lows[column] + index;
        // Only year and month change later ranges, so hour to second never refresh here. For
        // example, day 31 and then February 2024 clamps the day to 29.
        if (column < DAY) {
            refresh(column + 1, DAY);
        }
    }

    /** Re-limits and refills the wheels of columns first..last (a range depends on the columns before). */
    public final void refresh(int first, int last) {
        // Clamping comes before the null check, so hidden columns stay in range too.
        for (int c = first; c <= last; c++) {
            clamp(c);
            WheelView wheel = wheels[c];
            if (wheel == null) {
                continue;
            }
            int high = highOf(c);
            List<String> items = new ArrayList<>();
            for (int v = lows[c]; v <= high; v++) {
                // Months are stored 0-11 and shown 1-12.
                int shown = c == MONTH ? v + 1 : v;
                // Time columns are zero-padded; Locale.US keeps ASCII digits.
                items.add(c >= HOUR ? String.format(Locale.US, "%02d", shown) : String.valueOf(shown));
            }
            // The selected item is the value's offset from the wheel's first value.
            wheel.setItems(items, values[c] - lows[c]);
        }
    }

    /** Sets lows[column] and keeps values[column] within the column's range. */
    public final void clamp(int column) {
        lows[column] = lowOf(column);
        values[column] = Math.max(lows[column], Math.min(highOf(column), values[column]));
    }

    public final int lowOf(int column) {
        // The start bounds limit the month only in the start year, and the day only in the start
        // year and month. For example, with start 2020-03-15, months run from March and days from
        // 15.
        boolean firstYear = values[YEAR] == startDate.get(Calendar.YEAR);
        switch (column) {
            case YEAR:
                return startDate.get(Calendar.YEAR);
            case MONTH:
                return firstYear ? startDate.get(Calendar.MONTH) : 0;
            case DAY:
                return firstYear && values[MONTH] == startDate.get(Calendar.MONTH)
                        ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
            default:
                return 0;
        }
    }

    public final int highOf(int column) {
        boolean lastYear = values[YEAR] == endDate.get(Calendar.YEAR);
        switch (column) {
            case YEAR:
                return endDate.get(Calendar.YEAR);
            case MONTH:
                return lastYear ? endDate.get(Calendar.MONTH) : 11;
            case DAY:
                if (lastYear && values[MONTH] == endDate.get(Calendar.MONTH)) {
                    return endDate.get(Calendar.DAY_OF_MONTH);
                }
                // Outside the end month the day limit is the month's real length, e.g. 28 for
                // February 2023.
                Calendar month = dayOf(values[YEAR], values[MONTH], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            // Minute and second both run 0-59.
            default:
                return 59;
        }
    }

    public static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the time fields instead of keeping the current time.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
