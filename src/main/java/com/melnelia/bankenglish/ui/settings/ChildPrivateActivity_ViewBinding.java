/*
 * Binds only the toolbar of a ChildPrivateActivity, and unbind clears it again. Calling unbind a
 * second time throws.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import com.melnelia.bankenglish.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChildPrivateActivity_ViewBinding implements Unbinder {
    public ChildPrivateActivity target;

    @UiThread
    public ChildPrivateActivity_ViewBinding(ChildPrivateActivity activity, View source) {
        this.target = activity;
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_private, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildPrivateActivity activity = this.target;
        if (activity != null) {
            // Clearing the target first ensures any later unbind call reaches the exception.
            this.target = null;
            activity.toolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
