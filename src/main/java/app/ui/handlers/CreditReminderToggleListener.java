package app.ui.handlers;

import android.widget.CompoundButton;

import com.melnelia.bankenglish.ui.settings.AddCreditActivity;

public final class CreditReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AddCreditActivity activity;

    public CreditReminderToggleListener(AddCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning on keeps a day already chosen, else index 0 (the first option); -1 means no reminder.
        this.activity.payData.tipIndex = isChecked ? Math.max(this.activity.payData.tipIndex, 0) : -1;
        this.activity.refreshViews();
    }
}
