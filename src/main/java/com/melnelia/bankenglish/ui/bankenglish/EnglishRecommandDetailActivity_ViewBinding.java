/*
 * Connects EnglishRecommandDetailActivity's toolbar and mRvSegmentList fields to views under a
 * given root view, and releases them. The constructor looks up both views by id and type. unbind
 * sets them to null and throws if it is called again after clearing.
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

public class EnglishRecommandDetailActivity_ViewBinding implements Unbinder {
    public EnglishRecommandDetailActivity target;

    @UiThread
    public EnglishRecommandDetailActivity_ViewBinding(EnglishRecommandDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is missing or
        // the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRvSegmentList = Utils.findRequiredViewAsType(source, R.id.m_rvSegmentList, "field 'mRvSegmentList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        EnglishRecommandDetailActivity target = this.target;
        // target becomes null on the first unbind, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mRvSegmentList = null;

    }
}
