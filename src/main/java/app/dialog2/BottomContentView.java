package app.dialog2;

import android.content.Context;

import com.melnelia.bankenglish.R;

/**
 * Type 7 content: the list sheet at the bottom of the screen, cancel footer below the rows.
 */
public final class BottomContentView extends ListContentView {

    public BottomContentView(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutRes() {
        // Binding is shared with CenterContentView in ListContentView; only the layout differs.
        return R.layout.dialog_bottom_list;
    }
}
