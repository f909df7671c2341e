/*
 * Opens the add-credit screen's date picker each time the bound view is clicked.
 */
package app.ui.handlers;

import android.view.View;

import com.melnelia.bankenglish.ui.settings.AddCreditActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final AddCreditActivity activity;

    public ActionClickListener(AddCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.datePicker.show();
    }
}
