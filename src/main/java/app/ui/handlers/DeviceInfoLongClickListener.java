/*
 * On long press of the About screen, shows the config manager's app info string as a toast.
 */
package app.ui.handlers;

import android.view.View;

import app.util.LoanCalculator;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.settings.AboutActivity;

public final class DeviceInfoLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;

    public DeviceInfoLongClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Errors from getAppInfo or the toast are printed and swallowed. false marks the long
        // click as not consumed.
        try {
            CommonConfigManager manager = CommonConfigManager.InstanceHolder.INSTANCE;
            LoanCalculator.showToast(this.activity.activity, manager.getAppInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
