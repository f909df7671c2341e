package app.ui.handlers;

import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.datepicker.OnDateSelectListener;
import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

import java.util.Date;

/**
 * Stores the picked start date of a loan and shows it (AddMonthPayActivity's twin of
 * BeginDateSelectedListener).
 */
public final class LoanBeginDateSelectedListener implements OnDateSelectListener {
    public final AddMonthPayActivity activity;

    public LoanBeginDateSelectedListener(AddMonthPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        // Stored as yyyy-MM-dd; the label then shows it through the getter.
        this.activity.payData.beginDate = MonthPayData.fs(date);
        // The label reads the value back through getBeginDate, so it always shows what was stored
        // in payData, not the raw Date.
        this.activity.mTvBeginDate.setText(this.activity.payData.getBeginDate());
    }
}
