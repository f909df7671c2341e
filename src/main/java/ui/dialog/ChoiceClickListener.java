package ui.dialog;

import android.content.DialogInterface;

import app.dialog2.DialogManager;
import app.system.DialogUtils;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final DialogManager dialog;

    public ChoiceClickListener(final DialogManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final DialogManager dialog1 = this.dialog;

        // A selection wrapper is told the picked row first.
        if (dialog1.dialogWrapper != null)
            dialog1.dialogWrapper.onSelected(which);
        // Dismisses with the flag true, like the negative path.
        DialogUtils.dismissDialog(dialog1, true);
    }
}
