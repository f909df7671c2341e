/*
 * Keeps the credit entry's cardNumber equal to the text in the card-number field.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnelia.bankenglish.ui.settings.AddCreditActivity;

public final class CreditCardNumTextWatcher implements TextWatcher {
    public final AddCreditActivity activity;

    public CreditCardNumTextWatcher(AddCreditActivity activity) {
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
        // The whole current text of mInputCardNum is copied on each change, not the changed slice
        // s. The before and after hooks do nothing.
        this.activity.payData.cardNumber = this.activity.mInputCardNum.getText().toString();
    }
}
