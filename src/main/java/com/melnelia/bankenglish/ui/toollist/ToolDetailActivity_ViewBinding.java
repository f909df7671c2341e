/*
 * Fills ToolDetailActivity's toolbar and segment list fields from its layout and clears them on
 * unbind. The constructor must run before loadTool, which uses both fields. A second unbind throws
 * because target is already null.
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

public class ToolDetailActivity_ViewBinding implements Unbinder {
    public ToolDetailActivity target;

    @UiThread
    public ToolDetailActivity_ViewBinding(ToolDetailActivity toolDetailActivity, View view) {
        this.target = toolDetailActivity;
        toolDetailActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        toolDetailActivity.mRvSegmentList = Utils.findRequiredViewAsType(view, R.id.m_RvSegmentList, "field 'mRvSegmentList'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        ToolDetailActivity toolDetailActivity = this.target;
        if (toolDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first marks this binding as used, so the check above catches a repeated
        // unbind.
        this.target = null;
        toolDetailActivity.toolbar = null;
        toolDetailActivity.mRvSegmentList = null;
    }
}
