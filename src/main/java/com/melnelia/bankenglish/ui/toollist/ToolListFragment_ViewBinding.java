/*
 * Binds ToolListFragment's only recycler view field from the fragment's view and clears it on
 * unbind. Until binding runs, m_recyclerView stays null, and refreshList checks for that.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class ToolListFragment_ViewBinding implements Unbinder {
    public ToolListFragment target;

    @UiThread
    public ToolListFragment_ViewBinding(ToolListFragment toolListFragment, View view) {
        this.target = toolListFragment;
        toolListFragment.m_recyclerView = Utils.findRequiredViewAsType(view, R.id.m_recyclerView, "field 'm_recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        ToolListFragment toolListFragment = this.target;
        if (toolListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // With the field null again, later refreshList calls do nothing instead of touching a
        // released list.
        toolListFragment.m_recyclerView = null;
    }
}
