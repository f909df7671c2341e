package app.ui.handlers;

import android.widget.CompoundButton;

import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

public final class LoanReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AddMonthPayActivity activity;

    public LoanReminderToggleListener(AddMonthPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 0 turns on the first reminder option and -1 means no reminder; the UI is refreshed right
        // after.
        this.activity.payData.tipIndex = isChecked ? 0 : -1;
        this.activity.refreshViews();
    }
}
