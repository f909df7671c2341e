/*
 * Keeps the credit entry's title equal to the text in the title field.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnelia.bankenglish.ui.settings.AddCreditActivity;

public final class CreditTitleTextWatcher implements TextWatcher {
    public final AddCreditActivity activity;

    public CreditTitleTextWatcher(AddCreditActivity activity) {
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
        // The full field text is read again on each change. An account pick clears payData.title,
        // but it does not clear this field.
        this.activity.payData.title = this.activity.mInputTitle.getText().toString();
    }
}
