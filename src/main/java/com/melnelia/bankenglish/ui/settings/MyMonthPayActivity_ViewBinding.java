/*
 * Binds MyMonthPayActivity's four view fields from a root view by id and clears them again on
 * unbind.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.tablayout.SegmentTabLayout;

public class MyMonthPayActivity_ViewBinding implements Unbinder {
  public MyMonthPayActivity target;

  @UiThread
  public MyMonthPayActivity_ViewBinding(MyMonthPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRvSegmentList = Utils.findRequiredViewAsType(source, R.id.im_segment_list, "field 'mRvSegmentList'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mBtnGuanLi = Utils.findRequiredViewAsType(source, R.id.btn_guanli, "field 'mBtnGuanLi'", Button.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MyMonthPayActivity target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so a repeated call fails at the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.mRvSegmentList = null;
    target.mTabLayout = null;
    target.mBtnGuanLi = null;
  }
}
