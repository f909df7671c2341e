package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import java.util.List;

import app.callback.SelectCallback;
import app.dialog2.DialogManager;

/**
 * The list pickers of the add and list screens, built on the dialog library (app.dialog2): each
 * call returns a DialogManager whose show() opens it; the picked index goes to the SelectCallback.
 */
public final class DialogHelper {
    /**
     * The screen the next picker opens on; callers set it before and clear it after a pick.
     */
    public static Context context;
    /**
     * Used for createChoiceDialog's callers, and whenever context is not set.
     */
    public static Activity hostActivity;

    /**
     * Bottom list of items; onSelected(index) on a tap, onCancel() on the cancel button, back or a
     * touch outside.
     */
    public static DialogManager createPicker(List<String> items, SelectCallback callback) {
        // No hints, so every row is text only.
        return createList(7, items, null, callback);
    }

    /**
     * As createPicker, with the drawable named hints.get(i) as the icon of items.get(i).
     */
    public static DialogManager createPickerWithHints(List<String> items, List<String> hints, SelectCallback callback) {
        // Rows past the end of hints get no icon.
        return createList(7, items, hints, callback);
    }

    /**
     * The same list as a dialog in the middle of the screen.
     */
    public static DialogManager createChoiceDialog(List<String> items, SelectCallback callback) {
        return createList(8, items, null, callback);
    }

    /**
     * Type 7 is the bottom list (BottomContentView), type 8 the centred one (CenterContentView).
     */
    private static DialogManager createList(int dialogType, List<String> items, List<String> hints, SelectCallback callback) {
        DialogManager manager = new DialogManager();
        // context takes precedence, and hostActivity covers pickers opened while no screen is set.
        manager.context = context != null ? context : hostActivity;
        manager.dialogType = dialogType;
        manager.items = items;
        manager.itemLabels = hints;
        // The SelectCallback is stored as dialogWrapper; ListContentView reads it on a tap or a
        // cancel.
        manager.dialogWrapper = callback;
        manager.cancelOnTouchOutside = true;
        // Only the bottom list is pinned to the bottom; type 8 keeps the manager's default
        // gravity.
        if (dialogType == 7) {
            manager.gravity = Gravity.BOTTOM;
        }
        // A list taller than 70% of the screen is cut to that height and scrolls.
        manager.dimEndAlpha = 0.7f;
        return manager;
    }
}
