/*
 * List adapter for the multiple-choice dialog (type 4); each row holder is a MultiChoiceHolder
 * made with the dialog's context, not the context passed to createHolder.
 */
package app.dialog3;

import android.content.Context;

import app.adapter.ItemHolder;
import app.adapter.ListAdapter;
import app.dialog2.DialogManager;

public final class MultiChoiceAdapter extends ListAdapter {

    public final DialogManager dialog;

    public MultiChoiceAdapter(Context context, DialogManager dialog) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public final ItemHolder createHolder(Context context) {
        return new MultiChoiceHolder(dialog.context);
    }
}
