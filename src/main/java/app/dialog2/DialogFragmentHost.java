package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Fragment that hosts the dialog a DialogManager built (showFragment), so it survives with the
 * activity's fragment manager.
 */
public final class DialogFragmentHost extends DialogFragment {
    /**
     * Set by the code that shows the fragment; it is not kept in savedInstanceState.
     */
    public DialogManager manager;
    /**
     * Decor view of the hosted dialog.
     */
    public View view;

    /**
     * Hands out the manager's own dialog (the plain one first, as DialogManager does).
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (manager != null) {
            if (manager.dialog != null) {
                // Returning the manager's own dialog keeps the content and listeners it already
                // set up.
                return manager.dialog;
            }
            if (manager.alertDialog != null) {
                return manager.alertDialog;
            }
        }
        // With no manager or no dialog built, the framework's default dialog is used.
        return super.onCreateDialog(savedInstanceState);
    }
}
