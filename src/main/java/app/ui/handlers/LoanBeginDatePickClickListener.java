package app.ui.handlers;

import android.view.View;

import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

/**
 * Opens the start-date picker of the loan form (AddMonthPayActivity's twin of ActionClickListener).
 */
public final class LoanBeginDatePickClickListener implements View.OnClickListener {
    public final AddMonthPayActivity activity;

    /**
     * The activity is kept rather than its picker, so each click reads datePicker as it is at that
     * moment.
     */
    public LoanBeginDatePickClickListener(AddMonthPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // datePicker is built in onCreate before this listener is attached.
        this.activity.datePicker.show();
    }
}
