/*
 * Finds the detail activity's toolbar, segment list and continue button in the given root view and
 * assigns them to its fields, then clears them again on unbind.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class EnglishTrainDetailWordActivity_ViewBinding implements Unbinder {
  public EnglishTrainDetailWordActivity target;

  @UiThread
  public EnglishTrainDetailWordActivity_ViewBinding(EnglishTrainDetailWordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRvSegmentList = Utils.findRequiredViewAsType(source, R.id.rvSegmentList, "field 'mRvSegmentList'", RecyclerView.class);
    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    EnglishTrainDetailWordActivity target = this.target;
    // A second unbind throws, because the target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRvSegmentList = null;
    target.mBtnContinue = null;
  }
}
