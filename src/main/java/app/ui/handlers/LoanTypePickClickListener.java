/*
 * Shows a picker of pay modes for a loan entry and stores the chosen one in payMode.
 */
package app.ui.handlers;

import android.view.View;

import app.callback.SelectCallback;
import app.dialog.DialogHelper;
import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

import java.util.ArrayList;
import java.util.List;

public final class LoanTypePickClickListener implements View.OnClickListener {

    public final AddMonthPayActivity activity;

    public LoanTypePickClickListener(AddMonthPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List<String> list = new ArrayList<>();
        // Only the first two payModeNames are offered, so payMode becomes 0 or 1. Index 0 is the
        // first name in the array.
        for (int i = 0; i < 2; i++) {
            list.add(MonthPayData.payModeNames[i]);
        }

        DialogHelper.context = this.activity.activity;
        DialogHelper.createPicker(list, new SelectCallback() {
            @Override
            public void onSelected(int index) {
                AddMonthPayActivity addActivity = LoanTypePickClickListener.this.activity;
                addActivity.payData.payMode = index;
                addActivity.refreshViews();
                // The shared DialogHelper.context is cleared after a pick. A cancel leaves it set.
                DialogHelper.context = null;
            }

            @Override
            public void onCancel() {
            }

        }).show();
    }
}
