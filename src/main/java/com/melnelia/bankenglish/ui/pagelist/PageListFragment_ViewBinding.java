/*
 * Generated ButterKnife binding that looks up the fragment's list view by id and sets it on the
 * fragment; a missing or wrongly typed view throws during binding.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class PageListFragment_ViewBinding implements Unbinder {
  public PageListFragment target;

  @UiThread
  public PageListFragment_ViewBinding(PageListFragment target, View source) {
    this.target = target;

    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'm_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PageListFragment target = this.target;
    // Unbinding twice throws; afterwards m_recyclerView is null, and onRefresh checks for that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_recyclerView = null;
  }
}
