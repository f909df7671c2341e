/*
 * Tap handler that asks the shared pay manager singleton to send a prepay request with the flag
 * set to true.
 */
package app.vip;

import android.view.View;

import com.melnelia.bankenglish.ui.open_vip.OpenVIPActivity;

import app.pay.PayManager;

public final class VipClickListener implements View.OnClickListener {
    public final OpenVIPActivity activity;

    public VipClickListener(OpenVIPActivity openVIPActivity) {
        activity = openVIPActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = OpenVIPActivity.defaultIndex;
        PayManager payManager = PayManager.InstanceHolder.instance;
        payManager.sendPrepay(true);
    }
}
