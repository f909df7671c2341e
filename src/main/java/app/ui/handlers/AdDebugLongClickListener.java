/*
 * On long press of the About screen, flips a switch in the shared config and shows a toast naming
 * the new state.
 */
package app.ui.handlers;

import android.view.View;

import app.util.LoanCalculator;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.settings.AboutActivity;

public final class AdDebugLongClickListener implements View.OnLongClickListener {

    public final AboutActivity activity;

    public AdDebugLongClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        try {
            CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
            // The new state is the opposite of what isSwitchOn reports now. It is then written to
            // str2 as "1" (on) or "0" (off).
            boolean open = !config.isSwitchOn();
            config.str2 = open ? "1" : "0";
            String tip = open ? "打开AD调试模式" : "关闭AD调试模式";
            LoanCalculator.showToast(this.activity.activity, tip);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The long click is reported as not consumed.
        return false;
    }
}
