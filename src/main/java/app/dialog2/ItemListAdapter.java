package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnelia.bankenglish.R;

import app.adapter.ItemHolder;
import app.adapter.ListAdapter;

/**
 * Rows of the list dialogs (ListContentView): one ChoiceItem per row, text with its hint below.
 */
public final class ItemListAdapter extends ListAdapter {

    public ItemListAdapter(Context context) {
        super(context);
    }

    @Override
    public final ItemHolder createHolder(Context context) {
        return new RowHolder(context);
    }

    /**
     * One row; the hint view is hidden when the item has no hint.
     */
    public static final class RowHolder extends ItemHolder<ChoiceItem> {
        public TextView textView;
        public TextView hintView;

        public RowHolder(Context context) {
            super(context);
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.dialog_list_item;
        }

        @Override
        public final void initViews() {
            textView = (TextView) view.findViewById(R.id.itemTextView);
            hintView = (TextView) view.findViewById(R.id.itemHintView);
        }

        @Override
        public final void bindView(Context context, ChoiceItem item) {
            if (item == null) {
                return;
            }
            textView.setText(item.text);
            if (TextUtils.isEmpty(item.hint)) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(item.hint);
            }
        }
    }
}
