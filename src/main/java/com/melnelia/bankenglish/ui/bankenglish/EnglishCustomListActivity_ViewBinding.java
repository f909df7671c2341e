/*
 * Binds the toolbar and list fields of EnglishCustomListActivity to views in its layout, and sets
 * both back to null on unbind.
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

public class EnglishCustomListActivity_ViewBinding implements Unbinder {
    public EnglishCustomListActivity target;

    @UiThread
    public EnglishCustomListActivity_ViewBinding(com.melnelia.bankenglish.ui.bankenglish.EnglishCustomListActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has another type, naming the field in its
        // message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'm_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        EnglishCustomListActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.m_recyclerView = null;
    }
}
