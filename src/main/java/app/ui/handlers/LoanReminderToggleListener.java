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
        // Turning on keeps a day already chosen, else the first reminder option (0); -1 means no
        // reminder. The UI is refreshed right after.
        this.activity.payData.tipIndex = isChecked ? Math.max(this.activity.payData.tipIndex, 0) : -1;
        this.activity.refreshViews();
    }
}
