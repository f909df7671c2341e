package com.melnelia.bankenglish.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of AdviseActivity; any id missing from the layout makes construction throw.
 */
public class AdviseActivity_ViewBinding implements Unbinder {
    public AdviseActivity target;

    @UiThread
    public AdviseActivity_ViewBinding(AdviseActivity target2, View source) {
        this.target = target2;
        target2.toolbar = Utils.findRequiredViewAsType(source, 2131298809, "field 'toolbar'", Toolbar.class);
        target2.mSubmitBtn = Utils.findRequiredViewAsType(source, 2131296377, "field 'mSubmitBtn'", Button.class);
        target2.mLayoutSubmitBlock = Utils.findRequiredViewAsType(source, 2131296376, "field 'mLayoutSubmitBlock'", ViewGroup.class);
        target2.mLayoutFinishBlock = Utils.findRequiredViewAsType(source, 2131296375, "field 'mLayoutFinishBlock'", ViewGroup.class);
        target2.mInputTxt = Utils.findRequiredViewAsType(source, 2131296378, "field 'mInputTxt'", EditText.class);
        target2.mInputPhone = Utils.findRequiredViewAsType(source, 2131296379, "field 'mInputPhone'", EditText.class);
    }

    /**
     * Nulls all six bound fields, and throws if called after bindings are already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdviseActivity target2 = this.target;
        if (target2 != null) {
            // Cleared before the fields so a repeated unbind fails instead of running again.
            this.target = null;
            target2.toolbar = null;
            target2.mSubmitBtn = null;
            target2.mLayoutSubmitBlock = null;
            target2.mLayoutFinishBlock = null;
            target2.mInputTxt = null;
            target2.mInputPhone = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
