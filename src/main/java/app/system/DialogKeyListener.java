/*
 * For the matching key codes, dismisses both the alert dialog and the plain dialog held by the
 * config and consumes the event; other keys pass through.
 */
package app.system;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import app.dialog2.DialogManager;

public final class DialogKeyListener implements View.OnKeyListener {
    public final DialogManager config;

    public DialogKeyListener(DialogManager config) {
        this.config = config;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The key action is not checked, so both the down event and the up event of a matching key
        // reach the dismiss loop.
        if (i != 4 && keyEvent.getKeyCode() != 176) {
            return false;
        }
        Dialog[] prepareToDismiss = {config.alertDialog, config.dialog};
        for (Dialog dialog : prepareToDismiss) {
            try {
                // A null slot throws here; catching it lets the other dialog still be dismissed.
                dialog.dismiss();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return true;
    }
}
