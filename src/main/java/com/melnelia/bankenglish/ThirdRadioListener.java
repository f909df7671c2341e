/*
 * Sends check changes of radioButton_2, the third tab, to MainActivity.onRadioButtonChecked.
 * castParam narrows the CompoundButton to a RadioButton and throws if the cast fails.
 */
package com.melnelia.bankenglish;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

public final class ThirdRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public ThirdRadioListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.onRadioButtonChecked(Utils.<RadioButton>castParam(button, "onCheckedChanged", 0, "onRadioButtonChecked", 0, RadioButton.class), checked);
    }
}
