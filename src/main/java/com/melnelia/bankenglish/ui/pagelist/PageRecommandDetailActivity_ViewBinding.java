/*
 * Generated ButterKnife binding for PageRecommandDetailActivity. The constructor finds the toolbar
 * and segment list in the source view and assigns them to the activity's fields, and unbind sets
 * those fields to null again.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.bankenglish.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PageRecommandDetailActivity_ViewBinding implements Unbinder {
  public PageRecommandDetailActivity target;

  @UiThread
  public PageRecommandDetailActivity_ViewBinding(PageRecommandDetailActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRvSegmentList = Utils.findRequiredViewAsType(source, R.id.m_RvSegmentList, "field 'mRvSegmentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PageRecommandDetailActivity target = this.target;
    // unbind can run only once. A second call finds target already null and throws
    // IllegalStateException.
    if (target != null) {
      this.target = null;
      target.toolbar = null;
      target.mRvSegmentList = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
