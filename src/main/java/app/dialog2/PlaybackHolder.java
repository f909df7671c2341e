package app.dialog2;

import ui.dialog.DialogInitializer;

/**
 * Base of DialogManager: the builders for the dialog kinds that do not use an AlertDialog, handed
 * to DialogInitializer.
 */
public abstract class PlaybackHolder {

    /**
     * Types 2, 3, 4 and 16 when the context is not an Activity (an AlertDialog needs one): the
     * plain dialog with DialogHolder content.
     */
    public static void showContextFallback(DialogManager manager) {
        new DialogInitializer().setupMessageView(manager);
    }

    /**
     * Types 5, 6 and 9: PickerView content in the plain dialog that createDialog made.
     */
    public static void showSimpleDialog(DialogManager manager) {
        // Expects createDialog to have already made manager.dialog.
        new DialogInitializer().setupAltContent(manager);
    }

    /**
     * Types 12 (list) and 13 (grid): the full-height bottom sheet.
     */
    public static void showLoadingDialog(DialogManager manager) {
        new DialogInitializer().setupBottomSheet(manager);
    }
}
