/*
 * Keeps the loan entry's monthPay in step with the month-pay field as it is edited.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.LoanCalculator;
import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

public final class LoanMonthPayTextWatcher implements TextWatcher {
    public final AddMonthPayActivity activity;

    public LoanMonthPayTextWatcher(AddMonthPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // parseInput is run on the whole field text on each keystroke, so monthPay reflects the
        // full current input, not the single edit.
        this.activity.payData.monthPay = LoanCalculator.parseInput(this.activity.mInputMonthPay);
    }
}
