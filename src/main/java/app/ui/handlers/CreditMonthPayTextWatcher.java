/*
 * Keeps the credit entry's monthPay in step with the month-pay field as it is edited.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.LoanCalculator;
import com.melnelia.bankenglish.ui.settings.AddCreditActivity;

public final class CreditMonthPayTextWatcher implements TextWatcher {

    public final AddCreditActivity activity;

    public CreditMonthPayTextWatcher(AddCreditActivity activity) {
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
        // The field's text goes through LoanCalculator.parseInput on every keystroke, so monthPay
        // always holds the parse of the full current text.
        this.activity.payData.monthPay = LoanCalculator.parseInput(this.activity.mInputMonthPay);
    }
}
