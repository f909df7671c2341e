package app.ui.handlers;

import android.view.View;

import app.callback.DownloadCallback;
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
        List<String> list_hints = new ArrayList<>();
        List<String> list = new ArrayList<>();
        PayDataStore dataManager = PayDataStore.PayDataStoreHolder.instance;

        // Hints and labels share an index, so the picked index is a position in monthPays.
        for (int i = 0, size = dataManager.monthPays.size(); i < size; i++) {
            list_hints.add(dataManager.getHint(i));
            list.add(dataManager.getLabel(i));
        }

        // The static dialog context is set before the picker is built and cleared only after a
        // pick.
        DialogHelper.context = this.activity.context;
        DialogHelper.createPickerWithHints(list_hints, list, new DownloadCallback() {
            @Override
            public void onItemSelected(int index) {
                AddMonthPayActivity addActivity = LoanAccountPickClickListener.this.activity;
                MonthPayData payData = addActivity.payData;
                // picking another account drops the old title
                if (index != payData.bankIndex) {
                    // Picking the same account again keeps the title.
                    payData.title = "";
                }
                payData.bankIndex = index;
                addActivity.refreshUi();
                DialogHelper.context = null;
            }

            @Override
            public void onCancel() {
            }

        }).show();
    }
}
