/*
 * Handles the confirm button. When the manager has no session, it dismisses the dialog through
 * DialogUtils with the flag set to true, as the negative button does.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.dialog2.DialogManager;
import app.dialog2.DialogSession;
import app.system.DialogUtils;

import java.util.ArrayList;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogManager dialog;

    @Override
    public final void onClick(final DialogInterface dialog,
                              final int which) {
        // The DialogManager field, renamed because the parameter shadows it.
        final DialogManager dialog1 = this.dialog;
        final DialogSession session = dialog1.session;

        // With no session there is nothing to confirm, so the dialog is simply closed.
        if (session == null) {
            DialogUtils.dismissDialog(dialog1, true);
            return;
        }
        new ArrayList<>();
        new ArrayList<>();
        // With a session set, this always fails with a NullPointerException.
        throw null;
    }

    public ConfirmClickListener(final DialogManager dialog) {
        this.dialog = dialog;
    }
}
