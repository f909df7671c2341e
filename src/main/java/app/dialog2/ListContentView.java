/*
 * Builds the body of a list dialog from a DialogManager. bindView shows or hides the title and
 * copies items and itemLabels into a fresh ItemListAdapter. It then wires a row listener, plus a
 * cancel footer when negativeText is set. Both listeners read manager.dialogWrapper at click time
 * and call it first. They then close the dialog through DialogUtils.dismissDialog, passing true
 * after a pick and false after a cancel. Subclasses only choose the layout, and PickerView also
 * looks up a button container.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnelia.bankenglish.R;

import app.adapter.ItemHolder;
import app.callback.SelectCallback;
import app.system.DialogUtils;

/**
 * Content of the list dialogs: title, the rows of DialogManager.items (icons named by itemLabels) and
 * a cancel footer. A tapped row is reported to dialogWrapper and closes the dialog.
 */
public abstract class ListContentView extends ItemHolder<DialogManager> {
    public TextView titleView;
    public ListView listView;
    public TextView footer;

    public ListContentView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // bindView calls these three views without null checks, so every subclass layout must
        // contain all three ids.
        titleView = (TextView) view.findViewById(R.id.dialogTitleView);
        listView = (ListView) view.findViewById(R.id.dialogListView);
        footer = (TextView) view.findViewById(R.id.dialogFooterView);
    }

    @Override
    public void bindView(Context context, @Nullable DialogManager manager) {
        if (manager == null) {
            return;
        }
        if (TextUtils.isEmpty(manager.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(manager.title);
        }

        // Row i shows items[i] with the icon named itemLabels[i] when there is one.
        ItemListAdapter adapter = new ItemListAdapter(context);
        if (manager.items != null) {
            for (int i = 0; i < manager.items.size(); i++) {
                CharSequence hint = null;
                // itemLabels may be null or shorter than items, and rows past its end get a null
                // hint and no icon. For example, three items and one label can give an icon only
                // on row 0.
                if (manager.itemLabels != null && i < manager.itemLabels.size()) {
                    hint = manager.itemLabels.get(i);
                }
                adapter.items.add(new ChoiceItem(manager.items.get(i), hint));
            }
        }
        // A new adapter is built on every bindView, so binding the same manager again replaces the
        // rows rather than appending to them.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemPickListener(manager));

        // The footer is the cancel button, captioned with negativeText.
        if (TextUtils.isEmpty(manager.negativeText)) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setVisibility(View.VISIBLE);
            footer.setText(manager.negativeText);
            footer.setOnClickListener(new CancelClickListener(manager));
        }
    }

    /**
     * Reports the tapped row's index, then dismisses.
     */
    public static final class ItemPickListener implements AdapterView.OnItemClickListener {
        public final DialogManager manager;

        public ItemPickListener(DialogManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The callback is read at click time and called before the dismiss, so a null
            // dialogWrapper still lets the row close the dialog.
            SelectCallback callback = manager.dialogWrapper;
            if (callback != null) {
                // Rows were added in the order of manager.items, so the ListView position is also
                // the index into manager.items.
                callback.onSelected(position);
            }
            DialogUtils.dismissDialog(manager, true);
        }
    }

    /**
     * Reports a cancel, then dismisses.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public final DialogManager manager;

        public CancelClickListener(DialogManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onClick(View v) {
            SelectCallback callback = manager.dialogWrapper;
            if (callback != null) {
                callback.onCancel();
            }
            // false here, against true after a pick, is the only thing that tells dismissDialog
            // this close was a cancel.
            DialogUtils.dismissDialog(manager, false);
        }
    }
}
