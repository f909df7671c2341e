package com.melnelia.bankenglish.datepicker;

import java.util.Date;

/**
 * Receives the date a DatePickerView confirms.
 */
public interface OnDateSelectListener {
    /**
     * The only method, so a lambda can implement the listener.
     */
    void onDateSelected(Date date);
}
