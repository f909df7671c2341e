/*
 * Builds the content of a DialogManager's dialog in one of three ways and stores the content
 * holder back on the manager as contentView. setupBottomSheet creates its own full-height sheet
 * dialog. setupAltContent needs manager.dialog to be set already. setupMessageView calls
 * DialogUtils.createDialog before it uses manager.dialog.
 */
package ui.dialog;

import app.config.SheetConfig;
import app.config.SheetStyle;
import app.dialog2.DialogConfig;
import app.dialog2.DialogManager;
import app.dialog2.PickerView;
import app.dialog3.DialogHolder;
import app.sheet.FullHeightSheetDialog;
import app.sheet.SheetContentHolder;
import app.system.DialogUtils;

public class DialogInitializer {
    public final void setupBottomSheet(final DialogManager manager) {
        final FullHeightSheetDialog dialog = new FullHeightSheetDialog(
                manager.context
        );

        manager.dimStartAlpha = 1f;
        manager.dialog = dialog;
        // A manager with no config gets one built from an empty builder, so later code finds
        // config non-null.
        if (manager.config == null) {
            final DialogConfig.Builder builder = new DialogConfig.Builder();
            manager.config = new DialogConfig(builder);
        }
        final SheetContentHolder contentHolder = new SheetContentHolder(
                manager.context
        );
        // The sheet shows the manager's type (12 list, 13 grid) in this dialog and reports to its
        // selection wrapper.
        final SheetConfig sheetConfig = new SheetConfig();
        sheetConfig.context = manager.context;
        sheetConfig.type = manager.dialogType;
        sheetConfig.dialog = dialog;
        sheetConfig.style = new SheetStyle();
        sheetConfig.callback = manager.dialogWrapper;
        // The negative button text becomes the sheet's single action label.
        sheetConfig.actionText = manager.negativeText;
        // Binding runs before contentHolder.view is handed to the dialog.
        contentHolder.bindView(manager.context, sheetConfig);
        manager.contentView = contentHolder;
        dialog.setContentView(contentHolder.view);
    }

    /**
     * Returns the same manager so calls can be chained.
     */
    public final DialogManager setupAltContent(final DialogManager manager) {
        final PickerView view = new PickerView(manager.context);

        manager.contentView = view;
        // Unlike setupBottomSheet, this creates no dialog, so manager.dialog must be non-null on
        // entry.
        manager.dialog.setContentView(view.view);
        // Here the view is attached to the dialog before binding, the reverse of
        // setupBottomSheet's order.
        view.bindView(manager.context, manager);
        // Runs only after binding, with the root view and its title, list and button parts.
        DialogUtils.measureTotalHeight(
                view.view, view.titleView, view.listView, view.buttonContainer
        );
        return manager;
    }

    public final void setupMessageView(final DialogManager manager) {
        // Runs first because manager.dialog is used at the end of this method.
        DialogUtils.createDialog(manager);
        final DialogHolder dialogHolder = new DialogHolder(manager.context);

        manager.contentView = dialogHolder;
        dialogHolder.bindView(manager.context, manager);
        manager.dialog.setContentView(dialogHolder.view);
    }
}
