/*
 * Runs on the dialog's first global layout after DialogUtils.showDelayed has shown it. For a
 * bottom-sheet dialog it hooks a SheetStateCallback onto the sheet's behavior, so hiding the sheet
 * dismisses the dialog. It then sizes the window with DialogUtils.adjustDialogSize.
 */
package app.system;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dialog2.DialogManager;

public final class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DialogManager config;
    public final Dialog dialog;

    public DialogLayoutListener(DialogManager config, Dialog dialog) {
        this.config = config;
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        DialogManager config = this.config;
        if (config.dialog instanceof BottomSheetDialog) {
            View view = config.dialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (view != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                SheetStateCallback callback = new SheetStateCallback(config, behavior);
                behavior.setBottomSheetCallback(callback);
            }
        }
        DialogUtils.adjustDialogSize(dialog, this.config);
        // Removing itself after the first pass keeps later layouts from resizing the window again
        // or replacing the sheet callback.
        dialog.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
