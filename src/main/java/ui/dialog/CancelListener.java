/*
 * Handles cancelling the dialog, such as by back press or touching outside, by dismissing the
 * manager's progress indicator through DialogUtils.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.dialog2.DialogManager;
import app.dialog2.DialogSession;
import app.system.DialogUtils;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogManager dialog;

    public CancelListener(final DialogManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // Uses the DialogManager field, not the DialogInterface parameter of the same name.
        DialogUtils.dismissProgress(this.dialog);
        final DialogSession session = this.dialog.session;
    }
}
