package app.dialog3;

import android.content.Context;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;

import com.melnelia.bankenglish.R;

import app.adapter.ItemHolder;
import app.dialog2.ChoiceItem;

import java.util.Objects;

public final class SingleChoiceHolder extends ItemHolder<ChoiceItem> {
    public CheckedTextView checkedView;

    public SingleChoiceHolder(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_single_choice_item;
    }

    @Override
    public final void initViews() {
        // Unlike MultiChoiceHolder, this row's CheckedTextView is a child found by id, not the
        // root.
        checkedView = (CheckedTextView) view.findViewById(R.id.checked_text);
    }

    @Override
    public final void bindView(Context context, @Nullable ChoiceItem data) {
        // nothing to bind here; the text is set in refresh
    }

    public final void refresh(Context context, ChoiceItem data) {
        // A null item throws here. bindView accepts null only because it does nothing.
        Objects.requireNonNull(data);
        checkedView.setText(data.text);
    }

}
