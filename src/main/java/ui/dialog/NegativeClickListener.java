/*
 * Handles the negative button. When the manager has no session, it dismisses the dialog through
 * DialogUtils with the flag set to true, the same call the confirm button makes.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.dialog2.DialogManager;
import app.system.DialogUtils;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final DialogManager dialog;

    public NegativeClickListener(final DialogManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final DialogManager dialog1 = this.dialog;

        // With a session set, this always fails with a NullPointerException.
        if (dialog1.session != null)
            throw null;
        // Reached only when session is null.
        DialogUtils.dismissDialog(dialog1, true);
    }
}
