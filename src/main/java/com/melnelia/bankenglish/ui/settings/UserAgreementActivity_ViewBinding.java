/*
 * Links UserAgreementActivity's toolbar field to the toolbar_agreement view and clears the link
 * again. The constructor looks the view up under the given root and fails if it is missing or not
 * a Toolbar. unbind nulls both the target and the field. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import com.melnelia.bankenglish.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    public UserAgreementActivity target;

    @UiThread
    public UserAgreementActivity_ViewBinding(UserAgreementActivity userAgreementActivity, View view) {
        target = userAgreementActivity;
        userAgreementActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_agreement, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        UserAgreementActivity userAgreementActivity = target;
        if (userAgreementActivity != null) {
            target = null;
            userAgreementActivity.toolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
