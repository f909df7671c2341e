/*
 * Maps settings row positions to screens: 0 opens the user agreement, 1 opens the privacy screen,
 * and 2 opens About. Each logs an event first.
 */
package app.ui.handlers;

import com.melnelia.bankenglish.ui.settings.AboutActivity;
import com.melnelia.bankenglish.ui.settings.SettingsFragment;
import com.melnelia.bankenglish.ui.settings.UserAgreementActivity;
import com.melnelia.bankenglish.ui.settings.UserPrivateActivity;

import app.listener.OnItemClickListener;

public final class SettingsItemClickListener implements OnItemClickListener {
    public final SettingsFragment fragment;

    public SettingsItemClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int item) {
        // Any position other than 0, 1 or 2 does nothing, including NO_POSITION (-1), which
        // AdapterItemClickListener can pass.
        if(item == 0) {
            fragment.logEvent("setting_clk_user_agreement");
            // The event is logged before the launch, and each screen gets the same id string
            // "sss".
            fragment.startActivityWithId(UserAgreementActivity.class, "sss");
        } else if(item == 1) {
            fragment.logEvent("setting_clk_private");
            fragment.startActivityWithId(UserPrivateActivity.class, "sss");
        } else if(item == 2) {
            fragment.logEvent("setting_clk_about");
            fragment.startActivityWithId(AboutActivity.class, "sss");
        }
    }
}
