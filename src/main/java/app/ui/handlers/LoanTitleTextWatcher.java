/*
 * Keeps the loan entry's title equal to the text in the title field.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

public final class LoanTitleTextWatcher implements TextWatcher {
    public final AddMonthPayActivity activity;

    public LoanTitleTextWatcher(AddMonthPayActivity activity) {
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
        // The full field text is read again on each change. An account change clears
        // payData.title, but it does not clear this field.
        activity.payData.title = activity.mInputTitle.getText().toString();
    }
}
