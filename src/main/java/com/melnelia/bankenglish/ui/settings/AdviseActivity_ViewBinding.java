/*
 * Binds the advice screen's toolbar, submit button, the submit and finish containers, and the two
 * text inputs into an AdviseActivity. unbind nulls those same six fields. Each lookup fails
 * immediately if its id is missing from the layout or has the wrong view type.
 */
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

public class AdviseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind call.
     */
    public AdviseActivity target;

    /**
     * Assigns every field that AdviseActivity.updateBlocks and the submit handler read, so all six
     * ids must exist in the inflated layout.
     */
    @UiThread
    public AdviseActivity_ViewBinding(AdviseActivity activity, View source) {
        this.target = activity;
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_advise, "field 'toolbar'", Toolbar.class);
        activity.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.advise_submit_btn, "field 'mSubmitBtn'", Button.class);
        activity.mLayoutSubmitBlock = Utils.findRequiredViewAsType(source, R.id.advise_submit_block, "field 'mLayoutSubmitBlock'", ViewGroup.class);
        activity.mLayoutFinishBlock = Utils.findRequiredViewAsType(source, R.id.advise_finish_block, "field 'mLayoutFinishBlock'", ViewGroup.class);
        activity.mInputTxt = Utils.findRequiredViewAsType(source, R.id.advise_input_text, "field 'mInputTxt'", EditText.class);
        activity.mInputPhone = Utils.findRequiredViewAsType(source, R.id.advise_input_phone, "field 'mInputPhone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdviseActivity activity = this.target;
        if (activity != null) {
            // Nulling the target first makes a repeated unbind fall through to the exception
            // below.
            this.target = null;
            activity.toolbar = null;
            activity.mSubmitBtn = null;
            activity.mLayoutSubmitBlock = null;
            activity.mLayoutFinishBlock = null;
            activity.mInputTxt = null;
            activity.mInputPhone = null;
            return;
        }
        // Signals a second unbind on the same binding object.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
