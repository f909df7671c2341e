/*
 * Shows a picker of the data store's bank labels with their hints for a loan entry. The picked
 * position becomes bankIndex.
 */
package app.ui.handlers;

import android.view.View;

import app.callback.SelectCallback;
import app.dialog.DialogHelper;
import app.dictionary.PayDataStore;
import com.melnelia.bankenglish.data.MonthPayData;
import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

import java.util.ArrayList;
import java.util.List;

public final class LoanAccountPickClickListener implements View.OnClickListener {

    public final AddMonthPayActivity activity;

    public LoanAccountPickClickListener(AddMonthPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The loop counts labels.size(), so getHint must cover every label index.
        List<String> list_hints = new ArrayList<>();
        List<String> list = new ArrayList<>();
        PayDataStore dataManager = PayDataStore.PayDataStoreHolder.instance;

        // Hints and labels share an index, so the picked index is a position in the bank table
        // (labels), which becomes payData.bankIndex.
        for (int i = 0, size = dataManager.labels.size(); i < size; i++) {
            list_hints.add(dataManager.getHint(i));
            list.add(dataManager.getLabel(i));
        }

        // The static DialogHelper.context is set for the picker and cleared only after a pick, not
        // on cancel.
        DialogHelper.context = this.activity.activity;
        // Hints go in as the first list and labels as the second, which is the reverse of the
        // credit account picker.
        DialogHelper.createPickerWithHints(list_hints, list, new SelectCallback() {
            @Override
            public void onSelected(int index) {
                AddMonthPayActivity addActivity = LoanAccountPickClickListener.this.activity;
                MonthPayData payData = addActivity.payData;
                // picking another account drops the old title
                if (index != payData.bankIndex) {
                    payData.title = "";
                }
                payData.bankIndex = index;
                // The view refresh comes after both bankIndex and title are updated.
                addActivity.refreshViews();
                DialogHelper.context = null;
            }

            @Override
            public void onCancel() {
            }

        }).show();
    }
}
