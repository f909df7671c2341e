/*
 * Click handler that makes a view act as a back button by passing each tap to the held activity's
 * back-press handling.
 */
package app.vip;

import android.view.View;

import com.melnelia.bankenglish.ui.open_vip.OpenVIPActivity;

public final class BackClickListener implements View.OnClickListener {
    public final  OpenVIPActivity activity;

    public BackClickListener(OpenVIPActivity openVIPActivity) {
        activity = openVIPActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
