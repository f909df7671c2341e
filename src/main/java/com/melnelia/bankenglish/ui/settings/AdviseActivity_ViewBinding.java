package com.melnelia.bankenglish.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import com.melnelia.bankenglish.R;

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
        target2.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_advise, "field 'toolbar'", Toolbar.class);
        target2.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.advise_submit_btn, "field 'mSubmitBtn'", Button.class);
        target2.mLayoutSubmitBlock = Utils.findRequiredViewAsType(source, R.id.advise_submit_block, "field 'mLayoutSubmitBlock'", ViewGroup.class);
        target2.mLayoutFinishBlock = Utils.findRequiredViewAsType(source, R.id.advise_finish_block, "field 'mLayoutFinishBlock'", ViewGroup.class);
        target2.mInputTxt = Utils.findRequiredViewAsType(source, R.id.advise_input_text, "field 'mInputTxt'", EditText.class);
        target2.mInputPhone = Utils.findRequiredViewAsType(source, R.id.advise_input_phone, "field 'mInputPhone'", EditText.class);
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
