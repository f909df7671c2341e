/*
 * Handles a reset button. It requires the manager's session to be non-null, dismisses the progress
 * indicator through DialogUtils, then closes the dialog it was clicked in.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.dialog2.DialogManager;
import app.system.DialogUtils;

import java.util.Objects;

public final class ResetClickListener implements DialogInterface.OnClickListener {
    public final DialogManager dialog;

    public ResetClickListener(final DialogManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // A session must be present.
        Objects.requireNonNull(this.dialog.session);
        DialogUtils.dismissProgress(this.dialog);
        // The DialogInterface parameter, which shadows the manager field, is what gets dismissed.
        dialog.dismiss();
    }
}
