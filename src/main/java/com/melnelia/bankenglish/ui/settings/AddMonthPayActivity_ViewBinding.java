/*
 * Wires the add-month-pay screen's toolbar, save button, four text inputs, four selection rows
 * with their value labels, a bank icon and a reminder switch into the matching fields of an
 * AddMonthPayActivity. The constructor fills every field from the given root view, and unbind
 * later clears them. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * fails at bind time if an id is absent or the view is not of the requested class. The quoted
 * field name is used only to make that failure message readable.
 */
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

import com.melnelia.bankenglish.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddMonthPayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. Null means the bindings are already cleared,
     * which is the state unbind checks for.
     */
    public AddMonthPayActivity target;

    /**
     * Must run on the UI thread because it touches views. The target is stored first so that
     * unbind can clear the same activity's fields later.
     */
    @UiThread
    public AddMonthPayActivity_ViewBinding(AddMonthPayActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_loan, "field 'toolbar'", Toolbar.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_save_loan, "field 'mSubmitBtn'", Button.class);
        target.mInputMonthPay = Utils.findRequiredViewAsType(source, R.id.edtPayment_loan, "field 'mInputMonthPay'", EditText.class);
        target.mInputTotalLoan = Utils.findRequiredViewAsType(source, R.id.edtLoanValue, "field 'mInputTotalLoan'", EditText.class);
        target.mInputTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle_loan, "field 'mInputTitle'", EditText.class);
        target.mInputCardNum = Utils.findRequiredViewAsType(source, R.id.edtCardNum_loan, "field 'mInputCardNum'", EditText.class);
        // Each "choose" row is bound only as a ViewGroup container. The TextView bound right after
        // it holds that row's shown value: bank name, pay mode, the FenQi count, begin date or tip
        // day.
        target.mChooseBank = Utils.findRequiredViewAsType(source, R.id.choosePayBank_loan, "field 'mChooseBank'", ViewGroup.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tvPayBank_loan, "field 'mTvBankName'", TextView.class);
        target.mImgBank = Utils.findRequiredViewAsType(source, R.id.imgPayBank_loan, "field 'mImgBank'", ImageView.class);
        target.mChoosePayMode = Utils.findRequiredViewAsType(source, R.id.choosePayMode, "field 'mChoosePayMode'", ViewGroup.class);
        target.mTvPayMode = Utils.findRequiredViewAsType(source, R.id.tvPayMode, "field 'mTvPayMode'", TextView.class);
        target.mChooseFenQi = Utils.findRequiredViewAsType(source, R.id.chooseFenQi, "field 'mChooseFenQi'", ViewGroup.class);
        target.mTvFenQiNum = Utils.findRequiredViewAsType(source, R.id.tvFenQi, "field 'mTvFenQiNum'", TextView.class);
        target.mChooseDate = Utils.findRequiredViewAsType(source, R.id.chooseBeginDate_loan, "field 'mChooseDate'", ViewGroup.class);
        target.mTvBeginDate = Utils.findRequiredViewAsType(source, R.id.tvBeginDate_loan, "field 'mTvBeginDate'", TextView.class);
        target.mChooseTipDay = Utils.findRequiredViewAsType(source, R.id.chooseTipDay_loan, "field 'mChooseTipDay'", ViewGroup.class);
        target.mTvTipDay = Utils.findRequiredViewAsType(source, R.id.tvTipDay_loan, "field 'mTvTipDay'", TextView.class);
        target.mSwitchTipDay = Utils.findRequiredViewAsType(source, R.id.switchTip_loan, "field 'mSwitchTipDay'", Switch.class);
    }

    /**
     * Subclasses overriding this must call super so these fields are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddMonthPayActivity activity = this.target;
        if (activity != null) {
            // Clearing the target before the fields means a second unbind call finds null and
            // throws instead of silently running twice.
            this.target = null;
            activity.toolbar = null;
            activity.mSubmitBtn = null;
            activity.mInputMonthPay = null;
            activity.mInputTotalLoan = null;
            activity.mInputTitle = null;
            activity.mInputCardNum = null;
            activity.mChooseBank = null;
            activity.mTvBankName = null;
            activity.mImgBank = null;
            activity.mChoosePayMode = null;
            activity.mTvPayMode = null;
            activity.mChooseFenQi = null;
            activity.mTvFenQiNum = null;
            activity.mChooseDate = null;
            activity.mTvBeginDate = null;
            activity.mChooseTipDay = null;
            activity.mTvTipDay = null;
            activity.mSwitchTipDay = null;
            return;
        }
        // Reached only when unbind is called again after a successful call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
