/*
 * Shows a picker of reminder options for a credit entry and stores the chosen one as tipIndex.
 */
package app.ui.handlers;

import android.view.View;

import app.callback.SelectCallback;
import app.dialog.DialogHelper;
import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.ui.settings.AddCreditActivity;

import java.util.ArrayList;
import java.util.List;

public final class CreditRepaymentPickClickListener implements View.OnClickListener {

    public final AddCreditActivity activity;

    public CreditRepaymentPickClickListener(AddCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List<String> list = new ArrayList<>();
        // Only the first five entries of MonthPayData.reminderLabels are offered, so the picked
        // index is 0 to 4.
        for (int i = 0; i < 5; i++) {
            list.add(MonthPayData.reminderLabels[i]);
        }

        DialogHelper.context = this.activity.activity;
        DialogHelper.createPicker(list, new SelectCallback() {
            @Override
            public void onSelected(int index) {
                AddCreditActivity addActivity = CreditRepaymentPickClickListener.this.activity;
                // Any pick gives a tipIndex of 0 or more, which the reminder toggle treats as on
                // (it uses -1 for off).
                addActivity.payData.tipIndex = index;
                addActivity.refreshViews();
                // The shared DialogHelper.context is released only here. onCancel leaves it
                // pointing at the activity.
                DialogHelper.context = null;
            }

            @Override
            public void onCancel() {
            }

        }).show();
    }
}
