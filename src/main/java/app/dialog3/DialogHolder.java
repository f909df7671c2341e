/*
 * Binds a DialogManager to the alert layout: the title, one body chosen by dialogType, and two
 * buttons. Type 16 adds an InputHolder to the message container. Types 3 and 4 hide the scroll
 * area and add a ListView through showListItems, and any other type shows the plain message. The
 * negative button dismisses with false. The positive button gets a ConfirmClickListener, except
 * for type 4, where showListItems has already given it a CheckedItemsClickListener. bindView
 * relies on the views that initViews looked up.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.adapter.ItemHolder;
import app.adapter.ListAdapter;
import app.dialog2.ChoiceItem;
import app.dialog2.DialogManager;
import app.system.DialogUtils;

import com.melnelia.bankenglish.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DialogHolder extends ItemHolder<DialogManager> {

    public TextView titleView;
    public TextView messageView;
    public LinearLayout messageContainer;
    public LinearLayout listContainer;
    public ScrollView scrollView;
    public Button positiveButton;
    public Button negativeButton;

    /**
     * Created only when bindView handles type 16 and null otherwise; ConfirmClickListener reads
     * the typed texts from it.
     */
    public InputHolder inputHolder;

    public DialogHolder(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_alert_holder;
    }

    @Override
    public final void initViews() {
        LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.material_background);
        listContainer = (LinearLayout) view.findViewById(R.id.dialog_list_container);
        titleView = (TextView) view.findViewById(R.id.title);

        scrollView = (ScrollView) view.findViewById(R.id.scroll_message);
        messageContainer = (LinearLayout) view.findViewById(R.id.scroll_message_container);
        messageView = (TextView) view.findViewById(android.R.id.message);

        positiveButton = (Button) view.findViewById(R.id.btn_positive);
        LinearLayout customPositiveContainer = (LinearLayout) view.findViewById(R.id.btn_positive_container);
        negativeButton = (Button) view.findViewById(R.id.btn_negative);
    }

    @Override
    public final void bindView(Context context, @Nullable DialogManager data) {

        // A null manager returns at once and leaves every view as the layout inflated it.
        if (data == null) {
            return;
        }

        // handle title
        if (TextUtils.isEmpty(data.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(data.title);
            // Only a positive value is used, as a colour resource passed to getColorSafe; zero or
            // a negative value keeps the layout's title colour.
            if (data.backgroundColor > 0) {
                titleView.setTextColor(DialogUtils.getColorSafe(data.context, data.backgroundColor));
            }

            titleView.setTextSize(17);
        }

        // handle message
        if (data.dialogType == 16) {
            // Input dialog: the message text view is hidden, and a new InputHolder is inflated,
            // stretched to full width, added to the message container and then bound, with
            // hasContent set true before binding.
            messageView.setVisibility(View.GONE);
            inputHolder = new InputHolder(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inputHolder.view.setLayoutParams(layoutParams);
            messageContainer.addView(inputHolder.view);
            data.hasContent = true;
            inputHolder.bindView(context, data);
        } else if (data.dialogType == 3) {
            // Single choice takes the same path as type 4 below; showListItems picks the adapter
            // and choice mode from dialogType.
            messageView.setVisibility(View.GONE);
            showListItems(context, data);
        } else if (data.dialogType == 4) {
            messageView.setVisibility(View.GONE);
            showListItems(context, data);
        } else if (TextUtils.isEmpty(data.message)) {
            // Other types with an empty or null message hide the text view; otherwise the message
            // is shown at size 14 in the dark dialog text colour.
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(data.message);
            messageView.setTextSize(14);
            messageView.setTextColor(DialogUtils.getColorSafe(data.context, R.color.dialog_text_dark));
        }

        // handle negative button
        if (TextUtils.isEmpty(data.negativeText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(data.negativeText);
            negativeButton.setTextColor(DialogUtils.getColorSafe(data.context, R.color.dialog_btn_negative));
            // The negative button dismisses with false whatever the type.
            negativeButton.setOnClickListener(new DismissClickListener(data));
        }

        // handle positive button
        if (TextUtils.isEmpty(data.positiveText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(data.positiveText);
            positiveButton.setTextColor(DialogUtils.getColorSafe(data.context, R.color.dialog_btn_positive));

            // For type 4, showListItems already ran while the body was handled above and set
            // CheckedItemsClickListener on this button; skipping here keeps that listener from
            // being replaced.
            if (data.dialogType != 4) {
                positiveButton.setOnClickListener(new ConfirmClickListener(this, data));
            }
        }


    }

    /**
     * Used only for types 3 and 4: any other type leaves adapter null, and requireNonNull then
     * throws NullPointerException. The adapter is built with the manager's context, not the
     * context argument.
     */
    public final void showListItems(Context context, DialogManager data) {
        scrollView.setVisibility(View.GONE);
        ListView listView = new ListView(context);
        listView.setDivider(null);
        ListAdapter adapter = null;
        if (data.dialogType == 3) {
            adapter = new SingleChoiceAdapter(data.context, data);
        } else if (data.dialogType == 4) {
            adapter = new MultiChoiceAdapter(data.context, data);
        }
        listView.setAdapter(adapter);
        Objects.requireNonNull(adapter);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(layoutParams);
        // Inserts the list as the second child of listContainer; addView throws if the container
        // has no child yet.
        listContainer.addView(listView, 1);
        if (data.dialogType == 3) {
            // Single choice: a row tap reports its position and dismisses through
            // ListItemClickListener, while the positive button keeps the ConfirmClickListener from
            // bindView.
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            listView.setSelection(0);
            listView.setOnItemClickListener(new ListItemClickListener(data));
        } else {
            // Multiple choice lets rows toggle independently, and the positive button's listener
            // set here reads their checked positions when clicked.
            listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            positiveButton.setOnClickListener(new CheckedItemsClickListener(listView, data));
        }
    }

    /**
     * Handles a tap on a single choice row: the wrapper is told the row, then the dialog is
     * dismissed with false. DialogSession has no members, so a session is not told.
     */
    public static final class ListItemClickListener implements AdapterView.OnItemClickListener {

        public final DialogManager manager;

        public ListItemClickListener(DialogManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // A null wrapper only skips the callback; the dialog is still dismissed.
            if (manager.dialogWrapper != null) {
                manager.dialogWrapper.onSelected(pos);
            }
            DialogUtils.dismissDialog(manager, false);
        }

    }

    /**
     * The positive button of a multiple choice list: dismisses with true, as DialogClickListener
     * does for type 4. No callback takes the checked rows.
     */
    public static final class CheckedItemsClickListener implements View.OnClickListener {

        public final ListView listView;
        public final DialogManager manager;

        public CheckedItemsClickListener(ListView listView, DialogManager manager) {
            this.listView = listView;
            this.manager = manager;
        }

        @Override
        public final void onClick(final View v) {
            SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
            List<ChoiceItem> keys = new ArrayList<>(checkedItems.size());
            List<String> values = new ArrayList<>(checkedItems.size());
            DialogUtils.dismissDialog(manager, true);
        }

    }
}
