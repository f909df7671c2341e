package app.system;

import android.app.Dialog;

import app.dialog2.DialogManager;

/**
 * Shows or hides the window of a DialogManager's dialogs without dismissing them.
 */
public final class WindowHelper {

    public static void setShowing(DialogManager host, boolean showing) {
        // Either dialog may be null. hide() keeps each dialog alive, so a later show() brings it
        // back without rebuilding it.
        Dialog[] dialogs = {host.dialog, host.alertDialog};
        for (Dialog dialog : dialogs) {
            if (dialog == null) {
                continue;
            }
            if (showing) {
                dialog.show();
            } else {
                dialog.hide();
            }
        }
    }
}
