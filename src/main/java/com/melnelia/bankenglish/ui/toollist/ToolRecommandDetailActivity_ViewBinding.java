/*
 * Fills ToolRecommandDetailActivity's toolbar and segment list fields from its layout and releases
 * them on unbind. Both ids are required: if either is missing or has another widget type,
 * ButterKnife's lookup throws and names the field. loadTool reads both fields, so this binding has
 * to exist before it runs.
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

public class ToolRecommandDetailActivity_ViewBinding implements Unbinder {
    public ToolRecommandDetailActivity target;

    @UiThread
    public ToolRecommandDetailActivity_ViewBinding(ToolRecommandDetailActivity toolRecommandDetailActivity, View view) {
        this.target = toolRecommandDetailActivity;
        toolRecommandDetailActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        toolRecommandDetailActivity.mRvSegmentList = Utils.findRequiredViewAsType(view, R.id.m_RvSegmentList, "field 'mRvSegmentList'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        ToolRecommandDetailActivity toolRecommandDetailActivity = this.target;
        if (toolRecommandDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a second unbind call fails the check above instead of
        // clearing the fields twice.
        this.target = null;
        toolRecommandDetailActivity.toolbar = null;
        toolRecommandDetailActivity.mRvSegmentList = null;
    }
}
