/*
 * Opens a fixed web page from the About screen with an ACTION_VIEW intent.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melnelia.bankenglish.ui.settings.AboutActivity;

public final class BeianLinkClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public BeianLinkClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent localIntent = new Intent();
        localIntent.setData(Uri.parse("https://beian.miit.gov.cn/"));
        localIntent.setAction("android.intent.action.VIEW");
        // The intent names no target app. If nothing on the device handles it, startActivity
        // throws ActivityNotFoundException, and nothing here catches it.
        activity.activity.startActivity(localIntent);
    }
}
