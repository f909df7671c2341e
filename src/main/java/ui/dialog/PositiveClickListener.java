/*
 * Handles the positive button by dismissing the dialog through DialogUtils with the flag set to
 * false, the opposite of the negative and confirm paths.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.dialog2.DialogManager;
import app.dialog2.DialogSession;
import app.system.DialogUtils;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final DialogManager dialog;

    public PositiveClickListener(final DialogManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final DialogManager dialog1 = this.dialog;
        final DialogSession session = dialog1.session;

        // Runs whether session is null or not.
        DialogUtils.dismissDialog(dialog1, false);
    }
}
