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
        // Index 0 is the first reminder option and -1 means no reminder.
        this.activity.payData.tipIndex = isChecked ? 0 : -1;
        this.activity.refreshViews();
    }
}
