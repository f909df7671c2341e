/*
 * Positive-button handler that DialogHolder attaches. For the input dialog type (16), it reads the
 * trimmed primary and password texts and requires a session. It then dismisses the dialog with
 * true.
 */
package app.dialog3;

import android.view.View;

import app.dialog2.DialogManager;
import app.dialog2.DialogSession;
import app.system.DialogUtils;

import java.util.Objects;

public final class ConfirmClickListener implements View.OnClickListener {
    public final DialogHolder holder;
    public final DialogManager data;

    public ConfirmClickListener(DialogHolder holder, DialogManager data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(final View v) {
        if (data.dialogType == 16) {
            DialogSession session = data.session;
            String text0 = holder.inputHolder.getPrimaryText();
            String text1 = holder.inputHolder.getPasswordText();
            // A missing session throws NullPointerException here, so dismissDialog below is not
            // reached.
            Objects.requireNonNull(session);
            DialogSession session1 = data.session;
            text0 = holder.inputHolder.getPrimaryText();
            text1 = holder.inputHolder.getPasswordText();
            Objects.requireNonNull(session1);
        }
        DialogUtils.dismissDialog(data, true);
        DialogSession session = data.session;
    }

}
