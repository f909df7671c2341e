/*
 * Generated ButterKnife binding that looks up the toolbar and segment list of PageDetailActivity
 * by id and sets them on the activity; findRequiredViewAsType throws if a view is missing or has
 * the wrong type.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class PageDetailActivity_ViewBinding implements Unbinder {
  public PageDetailActivity target;

  @UiThread
  public PageDetailActivity_ViewBinding(PageDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.mRvSegmentList = Utils.findRequiredViewAsType(source, R.id.rv_segment_list, "field 'mRvSegmentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PageDetailActivity target = this.target;
    // A second unbind throws; the fields are cleared only after target has been detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRvSegmentList = null;
  }
}
