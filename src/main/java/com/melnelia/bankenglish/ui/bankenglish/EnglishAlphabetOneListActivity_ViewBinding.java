/*
 * Connects the toolbar and list fields of EnglishAlphabetOneListActivity to views in its layout,
 * and clears them again on unbind. The constructor must run before the activity touches either
 * field.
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

public class EnglishAlphabetOneListActivity_ViewBinding implements Unbinder {
    public com.melnelia.bankenglish.ui.bankenglish.EnglishAlphabetOneListActivity target;

    @UiThread
    public EnglishAlphabetOneListActivity_ViewBinding(com.melnelia.bankenglish.ui.bankenglish.EnglishAlphabetOneListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // names the field in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'm_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        com.melnelia.bankenglish.ui.bankenglish.EnglishAlphabetOneListActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.m_recyclerView = null;
    }
}
