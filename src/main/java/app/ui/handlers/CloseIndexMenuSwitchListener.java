/*
 * Writes the settings row switch state to the "CloseIndexMenu" config key as "1" or "0".
 */
package app.ui.handlers;

import android.view.View;

import com.melnelia.bankenglish.data.CommonConfigManager;

public final class CloseIndexMenuSwitchListener implements View.OnClickListener {
    public final SettingsAdapter.SettingsViewHolder holder;

    public CloseIndexMenuSwitchListener(SettingsAdapter.SettingsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A Switch toggles itself before its click listener runs, so isChecked is already the new
        // state. SettingsAdapter reads the same key back.
        boolean checked = holder.checkSwitch.isChecked();
        CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
        config.putConfig("CloseIndexMenu", checked ? "1" : "0");
    }
}
