/*
 * Shows a picker built from the data store's card notes, with an icon hint for each. The picked
 * index becomes the credit entry's bankIndex.
 */
package app.ui.handlers;

import android.view.View;

import app.callback.SelectCallback;
import app.dialog.DialogHelper;
import app.dictionary.PayDataStore;
import com.melnelia.bankenglish.ui.settings.AddCreditActivity;

import java.util.ArrayList;
import java.util.List;

public final class CreditAccountPickClickListener implements View.OnClickListener {

    public final AddCreditActivity activity;

    public CreditAccountPickClickListener(AddCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Labels come from getNote, and hints come from each note's icon.
        List<String> list = new ArrayList<>();
        List<String> list_hints = new ArrayList<>();
        PayDataStore dataManager = PayDataStore.PayDataStoreHolder.instance;

        // Both lists are built from the same card index, so a picked index points into notes.
        for (int i = 0, size = dataManager.notes.size(); i < size; i++) {
            list.add(dataManager.getNote(i));
            list_hints.add(dataManager.notes.get(i).icon);
        }

        // The static DialogHelper.context points at this activity while the picker is open. It is
        // cleared in onSelected only, so a cancel leaves it set.
        DialogHelper.context = this.activity.activity;
        DialogHelper.createPickerWithHints(list, list_hints, new SelectCallback() {
            @Override
            public void onSelected(int index) {
                AddCreditActivity addActivity = CreditAccountPickClickListener.this.activity;
                // The title is always cleared on a pick, even when the same card is picked again.
                addActivity.payData.title = "";
                addActivity.payData.bankIndex = index;
                // refreshViews runs after both fields change, so the screen shows the new card and
                // the cleared title together.
                addActivity.refreshViews();
                DialogHelper.context = null;
            }

            @Override
            public void onCancel() {
            }

        }).show();
    }
}
