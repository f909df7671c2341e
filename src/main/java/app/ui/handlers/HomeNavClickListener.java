/*
 * Returns from the About screen to the main activity when the bound view is clicked.
 */
package app.ui.handlers;

import android.view.View;

import com.melnelia.bankenglish.MainActivity;
import com.melnelia.bankenglish.ui.settings.AboutActivity;

public final class HomeNavClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public HomeNavClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An empty id string is passed, since this navigation needs no id.
        activity.startActivityWithId(MainActivity.class, "");
    }
}
