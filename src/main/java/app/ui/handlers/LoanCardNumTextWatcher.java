/*
 * Keeps the loan entry's cardNumber equal to the text in the card-number field.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

public final class LoanCardNumTextWatcher implements TextWatcher {
    public final AddMonthPayActivity activity;

    public LoanCardNumTextWatcher(AddMonthPayActivity activity) {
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
        AddMonthPayActivity activity = this.activity;
        // The field's full current text replaces cardNumber on each change. The before and after
        // hooks do nothing.
        activity.payData.cardNumber = activity.mInputCardNum.getText().toString();
    }
}
