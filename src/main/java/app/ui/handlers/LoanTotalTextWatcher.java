/*
 * Keeps the loan entry's totalLoan in step with the total-loan field as it is edited.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.LoanCalculator;
import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

public final class LoanTotalTextWatcher implements TextWatcher {
    public final AddMonthPayActivity activity;

    public LoanTotalTextWatcher(AddMonthPayActivity activity) {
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
        // The field's full text goes through LoanCalculator.parseInput on every change, so
        // totalLoan always matches the parse of what is shown.
        this.activity.payData.totalLoan = LoanCalculator.parseInput(this.activity.mInputTotalLoan);
    }
}
