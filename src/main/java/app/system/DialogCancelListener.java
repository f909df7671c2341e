/*
 * Runs when a dialog is cancelled. A type 9 dialog first detaches its picker content view; then
 * the config's dialogWrapper callback, if set, receives onCancel.
 */
package app.system;

import android.content.DialogInterface;

import app.callback.SelectCallback;
import app.dialog2.DialogManager;
import app.dialog2.DialogSession;
import app.dialog2.PickerView;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DialogManager config;

    public DialogCancelListener(DialogManager config) {
        this.config = config;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogManager config = this.config;
        if (config.dialogType == 9) {
            // For type 9 the content view must be a PickerView, or the cast fails.
            if (config.contentView != null) {
                ((PickerView) this.config.contentView).onDetach();
            }
        }

        DialogSession session = this.config.session;
        // A list dialog closed by back or an outside touch reports a cancel to its picker callback.
        SelectCallback callback = this.config.dialogWrapper;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
