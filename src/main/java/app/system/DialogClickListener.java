/*
 * Click handler that DialogShowListener sets on the alert dialog's positive button; for every
 * dialog type, each click ends by dismissing the dialog through DialogUtils.dismissDialog.
 */
package app.system;

import android.view.View;

import app.dialog2.DialogManager;
import app.dialog2.DialogSession;
import app.dialog3.InputHolder;

public final class DialogClickListener implements View.OnClickListener {

    public final DialogManager config;

    public DialogClickListener(DialogManager config) {
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        if (this.config.dialogType == 16) {
            InputHolder inputHolder = (InputHolder) this.config.contentView;
            DialogSession d = this.config.session;
            inputHolder.getPrimaryText();
            inputHolder.getPasswordText();
            d.getClass();
            DialogSession session = this.config.session;
            inputHolder.getPrimaryText();
            inputHolder.getPasswordText();
            session.getClass();
        } else if (this.config.dialogType == 4) {
            this.config.session.getClass();
            this.config.getClass();
        }
        this.config.session.getClass();
        // Passing true makes a null config fail fast; dismissDialog also detaches progress content
        // before closing the fragment or the dialogs.
        DialogUtils.dismissDialog(config, true);
    }
}
