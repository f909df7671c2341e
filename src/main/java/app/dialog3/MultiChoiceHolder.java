/*
 * Row holder for multiple-choice lists: the inflated row view is itself the CheckedTextView, and
 * bindView shows the ChoiceItem's text in it.
 */
package app.dialog3;

import android.content.Context;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;

import com.melnelia.bankenglish.R;

import app.adapter.ItemHolder;
import app.dialog2.ChoiceItem;

import java.util.Objects;

public final class MultiChoiceHolder extends ItemHolder<ChoiceItem> {

    public CheckedTextView checkedView;

    public MultiChoiceHolder(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_multi_choice_item;
    }

    @Override
    public final void initViews() {
        checkedView = (CheckedTextView) view;
    }

    @Override
    public final void bindView(Context context, @Nullable ChoiceItem data) {
        // A null item throws NullPointerException despite the Nullable annotation.
        Objects.requireNonNull(data);
        checkedView.setText(data.text);
    }
}
