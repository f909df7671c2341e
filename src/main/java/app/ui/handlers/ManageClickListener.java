package app.ui.handlers;

import android.view.View;

import com.melnelia.bankenglish.ui.settings.MyMonthPayActivity;

/**
 * The "管理" button of the loan/credit-card list: toggles manage mode (edit and delete buttons on
 * every row) and redraws the list, whose button then reads "关闭".
 */
public final class ManageClickListener implements View.OnClickListener {
    public final MyMonthPayActivity activity;

    public ManageClickListener(MyMonthPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mManageMode = !activity.mManageMode;
        // This must follow the toggle, because the rows' edit and delete buttons and the button
        // text are redrawn from mManageMode.
        activity.refreshList();
    }
}
