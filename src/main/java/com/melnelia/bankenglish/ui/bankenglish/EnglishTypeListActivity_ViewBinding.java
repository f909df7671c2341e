/*
 * ButterKnife binding for EnglishTypeListActivity. The constructor looks up the toolbar and the
 * recycler view in the source view by id and stores them in the activity's fields, and each lookup
 * requires the view to exist with that type. unbind nulls those fields and the target.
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

public class EnglishTypeListActivity_ViewBinding implements Unbinder {
  public EnglishTypeListActivity target;

  @UiThread
  public EnglishTypeListActivity_ViewBinding(EnglishTypeListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'm_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    EnglishTypeListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.m_recyclerView = null;
  }
}
