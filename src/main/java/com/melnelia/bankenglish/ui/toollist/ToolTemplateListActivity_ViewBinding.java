/*
 * Binds ToolTemplateListActivity's toolbar and recycler view for ButterKnife. The constructor
 * finds both views by id in the source view and assigns them to the activity's fields. Lookup
 * fails when either view is absent or of the wrong type. unbind clears both fields and drops the
 * target.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class ToolTemplateListActivity_ViewBinding implements Unbinder {
  public ToolTemplateListActivity target;

  @UiThread
  public ToolTemplateListActivity_ViewBinding(ToolTemplateListActivity target, View source) {
    this.target = target;

    // The quoted field description is what the ButterKnife error message names if the view is
    // missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'm_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ToolTemplateListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.m_recyclerView = null;
  }
}
