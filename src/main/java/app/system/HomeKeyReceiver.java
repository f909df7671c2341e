/*
 * Handles the system broadcast sent when system dialogs are asked to close, and acts only when the
 * reason extra is "homekey". On a home press it may hide the keyboard, may mark the dialog window
 * as not showing, and then unregisters itself. It works on the DialogManager and Window passed in
 * at construction.
 */
package app.system;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.dialog.DialogHelper;
import app.dialog2.DialogManager;

public final class HomeKeyReceiver extends BroadcastReceiver {
    public final DialogManager host;
    public final Window window;

    public HomeKeyReceiver(DialogManager host, Window window) {
        this.host = host;
        this.window = window;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // String.equals is called on the action, so an intent that has a null action would throw
        // here rather than be skipped.
        if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
            String reason = intent.getStringExtra("reason");
            if (reason != null && reason.equals("homekey")) {
                // mode 9 hides the soft keyboard when the home key is pressed
                if(host.dialogType == 9)
                {
                    Window window = this.window;
                    // The input method service is fetched through the static DialogHelper.context,
                    // not through the context passed to onReceive, so that field must be set when
                    // this branch runs.
                    InputMethodManager imm = (InputMethodManager) DialogHelper.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
                }
                // The showing flag is cleared only when the host's context is not an Activity.
                if(!(host.context instanceof Activity)){
                    WindowHelper.setShowing(host, false);
                }
                // The receiver removes itself after the first home press, so it must be registered
                // again before it can react to the next one.
                context.unregisterReceiver(this);
            }
        }
    }
}
