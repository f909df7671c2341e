/*
 * Activity whose back-press and destroy steps use the DialogManager placed in the public
 * dialogConfig field. On destroy, it unregisters that manager's close receiver when one is
 * present.
 */
package com.melnelia.bankenglish.dialog.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.dialog2.DialogManager;

import java.util.Objects;

public class DialogUtil_DialogActivity extends Activity {

    public DialogManager dialogConfig;

    @Override
    public final void onBackPressed() {
        DialogManager dialogConfig2 = this.dialogConfig;
        // Back navigation throws NullPointerException if dialogConfig was never assigned, so it
        // must be set before the user can press back.
        Objects.requireNonNull(dialogConfig2);
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DialogManager dialogConfig2 = this.dialogConfig;
        if (dialogConfig2 != null && dialogConfig2.closeReceiver != null) {
            try {
                unregisterReceiver(dialogConfig2.closeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }
}
