/*
 * Forwards a tap on a page list row to the adapter's item click listener. The row index is read
 * from the holder at click time, not fixed when the listener is built.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.view.View;

public final class AdapterItemClickListener implements android.view.View.OnClickListener {
    public final PageListFragment.PageAdapter adapter;
    public final PageListFragment.PageAdapter.ItemViewHolder holder;

    public AdapterItemClickListener(PageListFragment.PageAdapter adapter, PageListFragment.PageAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The position is read again on each click, so a row that moved after binding reports its
        // current index. RecyclerView gives NO_POSITION (-1) while an update is pending, and that
        // value is passed on as is.
        int adapterPosition = holder.getAdapterPosition();
        adapter.itemClickListener.onItemClick(adapterPosition);
    }
}
