// Stand-in for the Umeng share helper (com.umeng.socialize.utils.SocializeUtils).
package com.umeng.socialize.utils;

import android.app.Dialog;

public final class SocializeUtils {
    private SocializeUtils() {
    }

    /** Dismisses the dialog when there is one on screen; a null or hidden dialog is left alone. */
    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
