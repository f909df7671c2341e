/*
 * Relays check changes of radioButton_0, the first tab, to MainActivity.onRadioButtonChecked.
 * ButterKnife's castParam turns the CompoundButton into a RadioButton and throws if the button is
 * some other type.
 */
package com.melnelia.bankenglish;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.Utils;

public final class FirstRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public FirstRadioListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.onRadioButtonChecked(Utils.<RadioButton>castParam(button, "onCheckedChanged", 0, "onRadioButtonChecked", 0, RadioButton.class), checked);
    }
}
