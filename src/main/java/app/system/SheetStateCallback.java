package app.system;

import android.view.View;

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
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    /**
     * When the sheet is hidden, the dialog is dismissed without the config null check and
     * the behavior is set back to STATE_COLLAPSED.
     */
    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            DialogUtils.dismissDialog(config, false);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
