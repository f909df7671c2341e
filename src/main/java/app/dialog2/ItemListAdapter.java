/*
 * Supplies the rows of the list dialogs. ListContentView fills this adapter's items with
 * ChoiceItems, and createHolder makes one RowHolder per row. Each RowHolder inflates
 * dialog_list_item, finds its text and icon views once in initViews, and fills them in bindView.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelia.bankenglish.R;

import app.adapter.ItemHolder;
import app.adapter.ListAdapter;

/**
 * Rows of the list dialogs (ListContentView): one ChoiceItem per row, the icon its hint names
 * beside the text.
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
     * One row; the icon is hidden when the hint names no drawable.
     */
    public static final class RowHolder extends ItemHolder<ChoiceItem> {
        public TextView textView;
        public ImageView iconView;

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
            iconView = (ImageView) view.findViewById(R.id.itemIconView);
        }

        @Override
        public final void bindView(Context context, ChoiceItem item) {
            if (item == null) {
                return;
            }
            textView.setText(item.text);
            // The hint is read as the name of a drawable in the app's own package. getIdentifier
            // returns 0 when no drawable has that name, as it does for an empty hint. Either way
            // the icon is hidden, and setImageResource(0) leaves it with no image.
            int icon = TextUtils.isEmpty(item.hint) ? 0
                    : context.getResources().getIdentifier(item.hint.toString(), "drawable", context.getPackageName());
            iconView.setVisibility(icon == 0 ? View.GONE : View.VISIBLE);
            iconView.setImageResource(icon);
        }
    }
}
