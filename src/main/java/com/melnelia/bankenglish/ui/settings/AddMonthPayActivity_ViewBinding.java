package com.melnelia.bankenglish.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of AddMonthPayActivity to its fields; every lookup is required, so a missing
 * view or a view of the wrong type fails here when the binding is built.
 */
public class AddMonthPayActivity_ViewBinding implements Unbinder {
    public AddMonthPayActivity target;

    @UiThread
    public AddMonthPayActivity_ViewBinding(AddMonthPayActivity target, View source) {
        this.target = target;
        // Each call finds the view by id in source, checks it against the given class, and uses
        // the quoted field name in the error when it is absent.
        target.toolbar = Utils.findRequiredViewAsType(source, 2131298804, "field 'toolbar'", Toolbar.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, 2131296366, "field 'mSubmitBtn'", Button.class);
        target.mInputMonthPay = Utils.findRequiredViewAsType(source, 2131296369, "field 'mInputMonthPay'", EditText.class);
        target.mInputTotalLoan = Utils.findRequiredViewAsType(source, 2131296370, "field 'mInputTotalLoan'", EditText.class);
        target.mInputTitle = Utils.findRequiredViewAsType(source, 2131296368, "field 'mInputTitle'", EditText.class);
        target.mInputCardNum = Utils.findRequiredViewAsType(source, 2131296367, "field 'mInputCardNum'", EditText.class);
        target.mChooseBank = Utils.findRequiredViewAsType(source, 2131296360, "field 'mChooseBank'", ViewGroup.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, 2131296357, "field 'mTvBankName'", TextView.class);
        target.mImgBank = Utils.findRequiredViewAsType(source, 2131296356, "field 'mImgBank'", ImageView.class);
        target.mChoosePayMode = Utils.findRequiredViewAsType(source, 2131296363, "field 'mChoosePayMode'", ViewGroup.class);
        target.mTvPayMode = Utils.findRequiredViewAsType(source, 2131296371, "field 'mTvPayMode'", TextView.class);
        target.mChooseFenQi = Utils.findRequiredViewAsType(source, 2131296362, "field 'mChooseFenQi'", ViewGroup.class);
        target.mTvFenQiNum = Utils.findRequiredViewAsType(source, 2131296374, "field 'mTvFenQiNum'", TextView.class);
        target.mChooseDate = Utils.findRequiredViewAsType(source, 2131296361, "field 'mChooseDate'", ViewGroup.class);
        target.mTvBeginDate = Utils.findRequiredViewAsType(source, 2131296359, "field 'mTvBeginDate'", TextView.class);
        target.mChooseTipDay = Utils.findRequiredViewAsType(source, 2131296364, "field 'mChooseTipDay'", ViewGroup.class);
        target.mTvTipDay = Utils.findRequiredViewAsType(source, 2131296373, "field 'mTvTipDay'", TextView.class);
        target.mSwitchTipDay = Utils.findRequiredViewAsType(source, 2131296365, "field 'mSwitchTipDay'", Switch.class);
    }

    /**
     * Clears every bound field so the activity holds no view references after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and this.target is cleared first, so a second call takes the throw
        // branch.
        AddMonthPayActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.toolbar = null;
            target2.mSubmitBtn = null;
            target2.mInputMonthPay = null;
            target2.mInputTotalLoan = null;
            target2.mInputTitle = null;
            target2.mInputCardNum = null;
            target2.mChooseBank = null;
            target2.mTvBankName = null;
            target2.mImgBank = null;
            target2.mChoosePayMode = null;
            target2.mTvPayMode = null;
            target2.mChooseFenQi = null;
            target2.mTvFenQiNum = null;
            target2.mChooseDate = null;
            target2.mTvBeginDate = null;
            target2.mChooseTipDay = null;
            target2.mTvTipDay = null;
            target2.mSwitchTipDay = null;
            return;
        }
        // Unbinding twice is treated as a caller error rather than ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
