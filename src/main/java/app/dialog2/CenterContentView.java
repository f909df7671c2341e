package app.dialog2;

import android.content.Context;

import com.melnelia.bankenglish.R;

/**
 * Type 8 content: the list dialog in the middle of the screen.
 */
public final class CenterContentView extends ListContentView {

    public CenterContentView(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutRes() {
        // The layout must hold the ids that ListContentView.initViews looks up.
        return R.layout.dialog_center_list;
    }
}
