/*
 * ButterKnife binding for the credit form. The constructor resolves each of the thirteen annotated
 * views from the source tree and writes it into the activity's public field, and unbind nulls them
 * all. The constructor is marked for the UI thread, and each binding object can be unbound only
 * once.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class AddCreditActivity_ViewBinding implements Unbinder {
  public AddCreditActivity target;

  @UiThread
  public AddCreditActivity_ViewBinding(AddCreditActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or the view has another type, so the layout and the field types must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSubmitBtn'", Button.class);
    target.mInputMonthPay = Utils.findRequiredViewAsType(source, R.id.edtPayment, "field 'mInputMonthPay'", EditText.class);
    target.mInputTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'mInputTitle'", EditText.class);
    target.mInputCardNum = Utils.findRequiredViewAsType(source, R.id.edtCardNum, "field 'mInputCardNum'", EditText.class);
    target.mChooseBank = Utils.findRequiredViewAsType(source, R.id.choosePayBank, "field 'mChooseBank'", ViewGroup.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tvPayBank, "field 'mTvBankName'", TextView.class);
    target.mImgBank = Utils.findRequiredViewAsType(source, R.id.imgPayBank, "field 'mImgBank'", ImageView.class);
    target.mChooseDate = Utils.findRequiredViewAsType(source, R.id.chooseBeginDate, "field 'mChooseDate'", ViewGroup.class);
    target.mTvBeginDate = Utils.findRequiredViewAsType(source, R.id.tvBeginDate, "field 'mTvBeginDate'", TextView.class);
    // Bound as a LinearLayout here, while the loan form binds its reminder row as a ViewGroup, so
    // the view with this id must be a LinearLayout.
    target.mChooseTipDay = Utils.findRequiredViewAsType(source, R.id.chooseTipDay, "field 'mChooseTipDay'", LinearLayout.class);
    target.mTvTipDay = Utils.findRequiredViewAsType(source, R.id.tvTipDay, "field 'mTvTipDay'", TextView.class);
    target.mSwitchTipDay = Utils.findRequiredViewAsType(source, R.id.switchTip, "field 'mSwitchTipDay'", Switch.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    AddCreditActivity target = this.target;
    // Guards against a second unbind; the reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSubmitBtn = null;
    target.mInputMonthPay = null;
    target.mInputTitle = null;
    target.mInputCardNum = null;
    target.mChooseBank = null;
    target.mTvBankName = null;
    target.mImgBank = null;
    target.mChooseDate = null;
    target.mTvBeginDate = null;
    target.mChooseTipDay = null;
    target.mTvTipDay = null;
    target.mSwitchTipDay = null;
  }
}
