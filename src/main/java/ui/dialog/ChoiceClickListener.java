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

        // With a selection wrapper set, this always fails with a NullPointerException.
        if (dialog1.wrapper != null)
            throw null;
        // Reached only when no selection wrapper is set; dismisses with the flag true, like the
        // negative path.
        DialogUtils.dismissDialog(dialog1, true);
    }
}
