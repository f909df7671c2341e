/*
 * Looks up the toolbar and m_recyclerView in the given root view and stores them in
 * EnglishHotListActivity. A missing view or one of the wrong type makes findRequiredViewAsType
 * fail. unbind nulls both fields and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class EnglishHotListActivity_ViewBinding implements Unbinder {
  public EnglishHotListActivity target;

  @UiThread
  public EnglishHotListActivity_ViewBinding(EnglishHotListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'm_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishHotListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.m_recyclerView = null;
  }
}
