/*
 * Binds the views of MyMonthPayDetailActivity's layout to its public fields, and clears them
 * again. The constructor looks up each view by resource id under the given root view. It casts
 * each one to its field's type through Butter Knife's Utils.findRequiredViewAsType, which throws
 * if the view is missing or has the wrong class and names the field in the message. unbind() then
 * drops the target and nulls every field so the views can be released. The constructor must run
 * before the fields are read, and unbind() may be called only once.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.bootstrap.BootstrapProgressBar;

public class MyMonthPayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind() sets it to null, and that null is how a
   * second unbind() is detected.
   */
  public MyMonthPayDetailActivity target;

  @UiThread
  public MyMonthPayDetailActivity_ViewBinding(MyMonthPayDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once on a missing id or a mismatched view class, so the layout and
    // these field types must be changed together; the quoted string appears only in that error
    // message.
    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.month_pay_recycler, "field 'm_recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_id, "field 'toolbar'", Toolbar.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.icon_info, "field 'mImage'", ImageView.class);
    target.mTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTvDetailTitle'", TextView.class);
    target.mLayoutWaitPay = Utils.findRequiredViewAsType(source, R.id.layout_wait_pay, "field 'mLayoutWaitPay'", LinearLayout.class);
    target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", LinearLayout.class);
    target.mTvWaitPayNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_num, "field 'mTvWaitPayNum'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTvCardNumber'", TextView.class);
    target.mTvLastPayDate = Utils.findRequiredViewAsType(source, R.id.tv_last_pay_date, "field 'mTvLastPayDate'", TextView.class);
    target.mTvFirstPayDate = Utils.findRequiredViewAsType(source, R.id.tv_first_repay_date, "field 'mTvFirstPayDate'", TextView.class);
    target.mTvTotalLoan = Utils.findRequiredViewAsType(source, R.id.tv_total_loan, "field 'mTvTotalLoan'", TextView.class);
    target.mTvFenQiNum = Utils.findRequiredViewAsType(source, R.id.tv_fenqi_num, "field 'mTvFenQiNum'", TextView.class);
    target.mTvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'mTvPayMode'", TextView.class);
    target.mTvBankEnglishTxt = Utils.findRequiredViewAsType(source, R.id.tv_bankenglish_txt, "field 'mTvBankEnglishTxt'", TextView.class);
    target.mTvTipDate = Utils.findRequiredViewAsType(source, R.id.tv_tip_date, "field 'mTvTipDate'", TextView.class);
    target.mTvTipDayNum = Utils.findRequiredViewAsType(source, R.id.tv_tip_day_num, "field 'mTvTipDayNum'", TextView.class);
    target.mTvTipDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_day_title, "field 'mTvTipDayTitle'", TextView.class);
    target.mLayoutTipDayNum = Utils.findRequiredViewAsType(source, R.id.layout_tip_day_num, "field 'mLayoutTipDayNum'", LinearLayout.class);
    // BootstrapProgressBar is an app view class, so the layout must declare progress_bar with that
    // class or a subclass for the cast to succeed.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", BootstrapProgressBar.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mCopyBtn = Utils.findRequiredViewAsType(source, R.id.copy_btn, "field 'mCopyBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The target is read into a local and the field cleared before any field is nulled, so any
    // later call finds null and throws below.
    MyMonthPayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added there needs a
    // matching line here.
    target.m_recyclerView = null;
    target.toolbar = null;
    target.mImage = null;
    target.mTvDetailTitle = null;
    target.mLayoutWaitPay = null;
    target.mLayoutDetail = null;
    target.mTvWaitPayNum = null;
    target.mTvCardNumber = null;
    target.mTvLastPayDate = null;
    target.mTvFirstPayDate = null;
    target.mTvTotalLoan = null;
    target.mTvFenQiNum = null;
    target.mTvPayMode = null;
    target.mTvBankEnglishTxt = null;
    target.mTvTipDate = null;
    target.mTvTipDayNum = null;
    target.mTvTipDayTitle = null;
    target.mLayoutTipDayNum = null;
    target.mProgressBar = null;
    target.mTvPercent = null;
    target.mCopyBtn = null;
  }
}
