/*
 * Binds the activity's toolbar and recycler view fields to views under a given root, and clears
 * them again on unbind, using ButterKnife's binding helpers.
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

public class EnglishAlphabetListActivity_ViewBinding implements Unbinder
{
    public EnglishAlphabetListActivity target;

    @UiThread
    public EnglishAlphabetListActivity_ViewBinding(EnglishAlphabetListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type; the message
        // names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'm_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        EnglishAlphabetListActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.m_recyclerView = null;
    }
}
