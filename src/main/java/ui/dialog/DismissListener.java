/*
 * Dismiss callback bound to a DialogManager. onDismiss reads the manager's session and takes no
 * other action.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.dialog2.DialogManager;
import app.dialog2.DialogSession;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogManager dialog;

    public DismissListener(final DialogManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        final DialogSession session = this.dialog.session;
    }
}
