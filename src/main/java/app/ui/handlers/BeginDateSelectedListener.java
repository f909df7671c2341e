/*
 * Receives the date picked in the add-credit screen and stores it as the begin date.
 */
package app.ui.handlers;

import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.ui.settings.AddCreditActivity;

import java.util.Date;

import com.melnelia.bankenglish.datepicker.OnDateSelectListener;

public final class BeginDateSelectedListener implements OnDateSelectListener {
    public final AddCreditActivity activity;

    public BeginDateSelectedListener(AddCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        // The Date is converted by MonthPayData.fs before it is stored.
        this.activity.payData.beginDate = MonthPayData.fs(date);
        // The label is filled from getBeginDate, so it shows the stored form, not the raw Date.
        this.activity.mTvBeginDate.setText(this.activity.payData.getBeginDate());
    }
}
