/*
 * Removes a dismissed dialog from the DialogRegistry maps that DialogShowListener fills. It scans
 * dialogsByActivity, deleting the dialog from each activity's set and dropping the whole entry
 * once a set is empty. For types 14 and 1, the same types added there on show, it then does the
 * same in secondaryDialogsByActivity.
 */
package app.system;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import app.dialog2.DialogManager;
import app.dialog2.DialogSession;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final DialogManager config;
    public final Dialog dialog;

    public DialogDismissListener(DialogManager config, Dialog dialog) {
        this.config = config;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogSession session = this.config.session;
        Dialog dialog = this.dialog;
        try {
            Iterator<Map.Entry<Activity, Set<Dialog>>> entries = DialogRegistry.dialogsByActivity.entrySet().iterator();
            while (entries.hasNext()) {
                Set<Dialog> value = entries.next().getValue();
                // A null or empty set is dropped and the scan stops there. For example, visiting
                // A:{d2}, then B:{}, then C:{d1} while dismissing d1 drops B and leaves d1 in C.
                if (value == null || value.isEmpty()) {
                    entries.remove();
                    break;
                }
                Iterator<Dialog> iterator = value.iterator();
                while (iterator.hasNext()) {
                    if (dialog.equals(iterator.next())) {
                        iterator.remove();
                    }
                }
                // The scan also stops after the first set that this removal empties.
                if (value.isEmpty()) {
                    entries.remove();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogManager dialogConfig = this.config;
        boolean isSecondary = dialogConfig.dialogType == 14 || dialogConfig.dialogType == 1;
        if (isSecondary) {
            Dialog secondaryDialog = this.dialog;
            Iterator<Map.Entry<Activity, Set<Dialog>>> it = DialogRegistry.secondaryDialogsByActivity.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Activity, Set<Dialog>> next = it.next();
                Set<Dialog> dialogs = next.getValue();
                if (dialogs == null || dialogs.isEmpty()) {
                    it.remove();
                    // return acts like break here, since nothing follows this loop.
                    return;
                }
                Iterator<Dialog> iterator = dialogs.iterator();
                while (iterator.hasNext()) {
                    if (secondaryDialog.equals(iterator.next())) {
                        iterator.remove();
                    }
                }
                if (dialogs.isEmpty()) {
                    it.remove();
                    return;
                }
            }
        }
    }
}
