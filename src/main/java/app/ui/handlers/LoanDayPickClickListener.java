/*
 * Shows a picker of term labels for a loan entry and stores the chosen index in fenQiIndex.
 */
package app.ui.handlers;

import android.view.View;

import app.callback.SelectCallback;
import app.dialog.DialogHelper;
import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

import java.util.ArrayList;
import java.util.List;

public final class LoanDayPickClickListener implements View.OnClickListener {

    public final AddMonthPayActivity activity;

    public LoanDayPickClickListener(AddMonthPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List<String> list = new ArrayList<>();
        // Exactly 31 entries are taken from MonthPayData.termLabels, so the picked index is 0 to
        // 30, and the array must hold at least 31 labels.
        for (int i = 0; i < 31; i++) {
            list.add(MonthPayData.termLabels[i]);
        }

        DialogHelper.context = this.activity.activity;
        DialogHelper.createPicker(list, new SelectCallback() {
            @Override
            public void onSelected(int index) {
                AddMonthPayActivity addActivity = LoanDayPickClickListener.this.activity;
                addActivity.payData.fenQiIndex = index;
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
