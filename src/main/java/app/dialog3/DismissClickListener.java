/*
 * Negative-button handler that dismisses the bound dialog with false; DialogHolder attaches it
 * whenever negativeText is non-empty.
 */
package app.dialog3;

import android.view.View;

import app.dialog2.DialogManager;
import app.dialog2.DialogSession;
import app.system.DialogUtils;

public final class DismissClickListener implements View.OnClickListener {

    public final DialogManager manager;

    public DismissClickListener(DialogManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(final View v) {
        DialogUtils.dismissDialog(manager, false);
        DialogSession session = manager.session;
    }

}
