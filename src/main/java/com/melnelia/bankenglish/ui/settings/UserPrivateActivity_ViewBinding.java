/*
 * Binds UserPrivateActivity's toolbar field to the toolbar_private view and releases it. The
 * constructor requires the view under the given root to exist and be a Toolbar. unbind clears the
 * target and the field. Calling unbind twice throws IllegalStateException, since the target is
 * null by then.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import com.melnelia.bankenglish.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserPrivateActivity_ViewBinding implements Unbinder {
    public UserPrivateActivity target;

    @UiThread
    public UserPrivateActivity_ViewBinding(UserPrivateActivity userPrivateActivity, View view) {
        target = userPrivateActivity;
        userPrivateActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_private, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        UserPrivateActivity userPrivateActivity = target;
        if (userPrivateActivity != null) {
            target = null;
            userPrivateActivity.toolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
