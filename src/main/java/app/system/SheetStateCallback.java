package app.system;

import app.dialog2.DialogManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final DialogManager config;
    public final BottomSheetBehavior behavior;

    public SheetStateCallback(DialogManager config, BottomSheetBehavior f) {
        this.config = config;
        this.behavior = f;
    }

    @Override
    public final void a() {
    }

    /**
     * When the sheet is hidden, the dialog is dismissed without the config null check and
     * behavior.k receives STATE_COLLAPSED.
     */
    @Override
    public final void b(int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            DialogUtils.dismissDialog(config, false);
            behavior.k(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
