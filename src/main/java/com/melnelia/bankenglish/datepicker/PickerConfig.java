package com.melnelia.bankenglish.datepicker;

import android.content.Context;

import java.util.Calendar;

/**
 * Settings of a DatePickerView; fill the fields, then pass it to the DatePickerView constructor.
 */
public final class PickerConfig {
    /** The activity the picker dialog shows over. */
    public Context context;
    /**
     * Receives the date the picker confirms.
     */
    public OnDateSelectListener timeSelectListener;
    /** Initially selected date (null: now); kept within startDate..endDate. */
    public Calendar date;
    /** First and last selectable day (null: 1900-01-01 and 2100-12-31). */
    public Calendar startDate;
    public Calendar endDate;
    /** Layout shown above the wheels (title bar with the picker's buttons); 0 for none. */
    public int layoutRes;
    public CustomLayoutListener customListener;
    /** Which columns are shown: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** true: each column's unit label is shown once beside the centre item; false: after every item. */
    public boolean isCenterLabel = true;
    /** Colour of the lines above and below the centre item. */
    public int dividerColor = 0xFFD5D5D5;
}
