/*
 * Connects EnglishNewListActivity's toolbar and m_recyclerView fields to views under a given root
 * view, and releases them again. The constructor looks up each view by id and type. unbind sets
 * both fields to null, and a second call throws.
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

/**
 * butterknife.Unbinder 的实现类
 * 作用：绑定和释放控件,ui控件与layout中的控件一一对应，让控件可以灵活使用
 */
public class EnglishNewListActivity_ViewBinding implements Unbinder {
    public EnglishNewListActivity target;

    @UiThread
    public EnglishNewListActivity_ViewBinding(EnglishNewListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'toolbar'", Toolbar.class);

        target.m_recyclerView = Utils.findRequiredViewAsType(source,
                R.id.m_recyclerView, "field 'm_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        EnglishNewListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are cleared, so any repeated unbind call fails the
        // check above.
        this.target = null;
        target.toolbar = null;
        target.m_recyclerView = null;
    }
}
