package com.melnelia.bankenglish.datepicker;

import android.view.View;

/**
 * Called once with the picker's inflated PickerConfig.layoutRes, to wire its own buttons (e.g. save
 * = confirm() + dismiss(), close = dismiss()).
 */
public interface CustomLayoutListener {
    /**
     * Called inside the DatePickerView constructor, before the dialog exists.
     */
    void onViewInflated(View view);
}
