/*
 * Closes the ad slot in a page list row. A tap marks the row's ListItem as closed, then hides the
 * ad view and, where the layout has them, its frame and group containers.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.view.View;

import app.util.ListItem;

public final class DismissClickListener implements android.view.View.OnClickListener {
    public final PageListFragment.PageAdapter.ItemViewHolder holder;
    public final ListItem state;

    public DismissClickListener(ListItem state, PageListFragment.PageAdapter.ItemViewHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The flag is kept on the list item rather than on the view holder, which is reused across
        // rows.
        state.adClosed = true;
        holder.adView.setVisibility(android.view.View.GONE);
        // adFrame and adGroup may be absent from the layout, so they are checked. adView is not
        // checked.
        if (holder.adFrame != null) {
            holder.adFrame.setVisibility(android.view.View.GONE);
        }
        if (holder.adGroup != null) {
            holder.adGroup.setVisibility(android.view.View.GONE);
        }
    }
}
